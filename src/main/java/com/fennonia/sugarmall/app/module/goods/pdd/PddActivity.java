package com.fennonia.sugarmall.app.module.goods.pdd;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Pinduoduo goods page (legacy).
 */
public class PddActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("拼多多");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
