/*
 * Shows the membership screen: initUI inflates the layout, binds views through ButterKnife and
 * adds a VIPFragment into fragment_container, initData then makes the back text visible and sets
 * the title, and a tap on tv_left finishes the activity.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPFragment;
import com.fennonia.sugarmall.app.utils.ClickUtil;

public class MyVipActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_vip);
        // Binding has to follow setContentView because tvLeft and tvTitle are looked up in the
        // layout it inflates, and initData dereferences both, so it relies on initUI having run
        // first.
        ButterKnife.bind(this);
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new VIPFragment()).commit();
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("会员中心");
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        if (ClickUtil.isFastClick()) return;
        finish();
    }
}
