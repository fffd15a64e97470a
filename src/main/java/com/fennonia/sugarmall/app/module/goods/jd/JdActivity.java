package com.fennonia.sugarmall.app.module.goods.jd;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * JD goods page (legacy).
 */
public class JdActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("京东");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
