package com.fennonia.sugarmall.app.views;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.jsbridge.NativeBridge;

import wendu.dsbridge.DWebView;

/**
 * Web page screen for the app's own H5 pages (extras "title" and "url"): the page reaches the app
 * through DSBridge, whose calls go to NativeBridge (token, title, settings, profile, saving
 * pictures, opening screens); scripts of the page may change the title through tvTitle.
 */
public class JsWebViewActivity extends WebViewActivity {

    @Override
    protected int layout() {
        return R.layout.activity_js_web_view;
    }

    @Override
    protected void initUI() {
        super.initUI();
        ((DWebView) webView).addJavascriptObject(new NativeBridge(this), null);
    }
}
