package com.fennonia.sugarmall.app.views;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Web page screen: shows the extra "title" in the top bar and loads the extra "url"; links stay
 * inside the page.
 */
public class WebViewActivity extends BaseActivity {
    public TextView tvTitle;
    protected WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initUI() {
        setContentView(layout());
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.protocolWebPage);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        tvTitle.setText(getIntent().getStringExtra(titleExtra()));
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }

    /** The page's layout: a top bar (tv_left, tv_title) over the web view protocolWebPage. */
    protected int layout() {
        return R.layout.protocol_web_page;
    }

    /** Name of the extra holding the title. */
    protected String titleExtra() {
        return "title";
    }
}
