package com.fennonia.sugarmall.app.module.goods.jd;

import android.os.Bundle;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * JD goods detail (legacy). Callers put the GoodsResp as "goods" into a Bundle that travels as the
 * extra "goods"; the page shows its sku id.
 */
public class JdDetailsActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        Bundle bundle = getIntent().getBundleExtra("goods");
        GoodsResp goods = bundle == null ? null : (GoodsResp) bundle.getSerializable("goods");
        if (goods != null) {
            ((TextView) findViewById(R.id.titlePageContent)).setText(String.valueOf(goods.getSkuId()));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
