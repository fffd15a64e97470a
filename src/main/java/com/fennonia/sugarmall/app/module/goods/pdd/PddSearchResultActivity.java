package com.fennonia.sugarmall.app.module.goods.pdd;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Pinduoduo search results (legacy); the extra "keyword" is the search text, shown on the page.
 */
public class PddSearchResultActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("拼多多搜索");
        ((TextView) findViewById(R.id.titlePageContent)).setText(getIntent().getStringExtra("keyword"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
