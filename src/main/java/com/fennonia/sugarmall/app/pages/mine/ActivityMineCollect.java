package com.fennonia.sugarmall.app.pages.mine;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.pages.collect.CollectFragment;

/**
 * My collected products as a screen of its own: hosts the collect tab's CollectFragment.
 */
@Route(path = "/app/ActivityMineCollect")
public class ActivityMineCollect extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_mine_collect);
        if (getSupportFragmentManager().findFragmentById(R.id.mineCollectContainer) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mineCollectContainer, new CollectFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
