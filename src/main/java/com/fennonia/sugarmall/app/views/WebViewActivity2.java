package com.fennonia.sugarmall.app.views;

import android.text.TextUtils;

import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetNewYearShoppingFestivalMsgResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

/**
 * Web page screen of the activity banners; same extras "title" and "url" as WebViewActivity. The
 * festival entries (年货节) hand no url: the page then loads the festival's link (tkl) it asks for.
 */
public class WebViewActivity2 extends WebViewActivity {

    @Override
    protected void initData() {
        super.initData();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) return;
        RxTools.setSubscribe(ApiManger.taokeApi().getNewYearShoppingFestivalMsg(SPUtils.get("token", "")),
                new DefaultObserver<GetNewYearShoppingFestivalMsgResponse>() {
                    @Override
                    public void onNext(GetNewYearShoppingFestivalMsgResponse response) {
                        if (0 == response.code) webView.loadUrl(response.data.tkl);
                    }
                });
    }
}
