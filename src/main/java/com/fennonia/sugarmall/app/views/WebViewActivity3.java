package com.fennonia.sugarmall.app.views;

/**
 * Web page screen of the platform activities (Tmall supermarket, Fliggy, …); same extras "title"
 * and "url" as WebViewActivity.
 */
public class WebViewActivity3 extends WebViewActivity {
}
