package com.fennonia.sugarmall.app.module.goods.share;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Share page of a converted link (legacy). Of the extras TransFormLinkModel hands over, the page
 * shows the share text: "name", "after_price" and the Taobao code "kouling".
 */
public class NewShareActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("分享");
        String shareText = getIntent().getStringExtra("name")
                + "\n券后价:" + getIntent().getStringExtra("after_price")
                + "\n" + getIntent().getStringExtra("kouling");
        ((TextView) findViewById(R.id.titlePageContent)).setText(shareText);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
