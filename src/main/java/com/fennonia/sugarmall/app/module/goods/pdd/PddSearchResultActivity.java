package com.fennonia.sugarmall.app.module.goods.pdd;

import android.view.View;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;

/**
 * Pinduoduo search results (legacy): the Pinduoduo goods matching the extra "keyword" (Pdd
 * getGoodsList, 10 a page, more on load-more); a row opens PddDetailsActivity. The list is
 * PddActivity's, on the search results' layout.
 */
public class PddSearchResultActivity extends PddActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search);
        keyword = getIntent().getStringExtra("keyword");
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("搜索-" + keyword);
        showList();
    }
}
