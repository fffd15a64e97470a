package com.fennonia.sugarmall.app.views;

import android.content.Context;
import android.content.Intent;

/**
 * Article page (agreements, FAQ answers): a web page with a title.
 */
public class NewsActivity extends WebViewActivity {

    public static void actionStart(Context context, String url, String title) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
