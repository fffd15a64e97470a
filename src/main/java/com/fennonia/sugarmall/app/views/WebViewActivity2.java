package com.fennonia.sugarmall.app.views;

/**
 * Web page screen of the activity banners; same extras "title" and "url" as WebViewActivity.
 */
public class WebViewActivity2 extends WebViewActivity {
}
