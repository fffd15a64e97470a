package com.fennonia.sugarmall.app.module.goods;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

/**
 * Free-shipping goods page (legacy): tab bar over a pager. Callers pass the list type as the extra
 * "type" ("1", "2", "4", "22"); no list is loaded yet.
 */
public class BaoYouActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bao_you);
        ButterKnife.bind(this);
        tvTitle.setText("包邮");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }
}
