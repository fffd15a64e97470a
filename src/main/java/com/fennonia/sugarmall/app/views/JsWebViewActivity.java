package com.fennonia.sugarmall.app.views;

/**
 * Web page screen for the app's own H5 pages (extras "title" and "url"); scripts of the page may
 * change the title through tvTitle.
 */
public class JsWebViewActivity extends WebViewActivity {
}
