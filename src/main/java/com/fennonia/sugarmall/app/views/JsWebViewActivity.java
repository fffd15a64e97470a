package com.fennonia.sugarmall.app.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.utils.jsbridge.NativeBridge;

import wendu.dsbridge.DWebView;

/**
 * Web page screen for the app's own H5 pages (extras "title" and "url"): the page reaches the app
 * through DSBridge, whose calls go to NativeBridge (token, title, settings, profile, saving
 * pictures, opening screens); scripts of the page may change the title through tvTitle. Links stay
 * in the page only on the host of the "url" it was opened with; others open in the browser, away
 * from the bridge.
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
        String host = Uri.parse(String.valueOf(getIntent().getStringExtra("url"))).getHost();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.equals(host, Uri.parse(url).getHost())) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException none) {
                    // nothing on the device opens that link
                }
                return true;
            }
        });
    }
}
