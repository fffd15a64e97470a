package com.fennonia.sugarmall.app.pages;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Web page opened through ARouter: the title comes in "topTitleStr", the address in "url".
 */
@Route(path = "/app/WebViewActivity")
public class WebViewActivity extends com.fennonia.sugarmall.app.views.WebViewActivity {

    @Override
    protected String titleExtra() {
        return "topTitleStr";
    }
}
