package com.fennonia.sugarmall.app.module.goods.freebuy;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Zero-price purchase page (legacy).
 */
public class ZeroBuyActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("0元购");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
