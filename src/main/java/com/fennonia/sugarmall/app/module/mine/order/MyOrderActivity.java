package com.fennonia.sugarmall.app.module.mine.order;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Legacy order list; the extra "se" is an order number to look up, shown on the page.
 */
public class MyOrderActivity extends BaseActivity {
    /** The order type shown (1: the user's own orders); the order rows hide the team column above 1. */
    public static int CURRENT_ORDER_TYPE = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        ((TextView) findViewById(R.id.titlePageContent)).setText(getIntent().getStringExtra("se"));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
