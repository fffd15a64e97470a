package com.fennonia.sugarmall.app.module.goods.jd;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * JD search results (legacy); the extra "key" is the search text, shown on the page.
 */
public class JdSearchRestultActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("京东搜索");
        ((TextView) findViewById(R.id.titlePageContent)).setText(getIntent().getStringExtra("key"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
