/*
 * Shows the share_poster layout as this screen's content; its data and listener setup steps do
 * nothing.
 */
package com.fennonia.sugarmall.app.pages.share;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

public class SharePosterActivity extends BaseActivity {
    @Override
    protected void initUI() {
        setContentView(R.layout.share_poster);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
