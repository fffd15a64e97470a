package com.fennonia.sugarmall.app.module.goods.taobao;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Taobao search results (legacy).
 */
public class TbSearchResultActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_title_page);
        ((TextView) findViewById(R.id.tv_title)).setText("淘宝搜索");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
