/*
 * Shows one JD goods item handed over by the caller: its image, name, price and coupon discount.
 * All the work is in initUI. Without the "goods" bundle or its entry the page keeps the layout's
 * empty views.
 */
package com.fennonia.sugarmall.app.module.goods.jd;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

import java.text.DecimalFormat;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * JD goods detail (legacy). Callers put the GoodsResp as "goods" into a Bundle that travels as the
 * extra "goods"; the page shows its image, name, price and coupon.
 */
public class JdDetailsActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_jd_details);
        ((TextView) findViewById(R.id.tv_title)).setText("商品详情");
        // A missing extra gives null, and the goods is then taken as null rather than read from
        // the bundle.
        Bundle bundle = getIntent().getBundleExtra("goods");
        GoodsResp goods = bundle == null ? null : (GoodsResp) bundle.getSerializable("goods");
        if (goods != null) {
            // The pattern 0.00 always gives two decimals, so 59.9 shows as 59.90 and 5 as 5.00.
            DecimalFormat df = new DecimalFormat("0.00");
            GlideApp.with(this).load(goods.getImageUrl()).into((ImageView) findViewById(R.id.iv));
            ((TextView) findViewById(R.id.title_tv)).setText(goods.getSkuName());
            ((TextView) findViewById(R.id.price_tv)).setText("¥" + df.format(goods.getPrice()));
            ((TextView) findViewById(R.id.txt_coupon)).setText(getString(R.string.coupon) + "¥" + df.format(goods.getCouponDiscount()));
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
