/*
 * Shows a ranking page with one tab per Taobao category. Each tab is backed by a PHBFragment that
 * receives its category id as an argument. initData asks KindTabs for the categories and passes
 * showKinds as the callback that builds the pager once they arrive; until then the pager has no
 * adapter.
 */
package com.fennonia.sugarmall.app.module.leaderboard;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.goods.KindTabs;
import com.fennonia.sugarmall.app.module.goods.PHBFragment;
import com.fennonia.sugarmall.app.views.MyViewPagerAdapter;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.widget.indicator.ViewPagerHelper;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods ranking page (legacy): one tab per Taobao category (TaobaoCat getTopCatList) over a pager
 * of PHBFragments, each the ranked goods of its category.
 */
public class PHBActivity extends BaseActivity {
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
        setContentView(R.layout.activity_phb);
        ButterKnife.bind(this);
        tvTitle.setText("排行榜");
    }

    @Override
    protected void initData() {
        // showKinds receives the category list when KindTabs has it.
        KindTabs.taobaoKinds(this, this::showKinds);
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    private void showKinds(List<ShopTabsChildBean> kinds) {
        List<String> names = new ArrayList<>();
        List<Fragment> pages = new ArrayList<>();
        // Names and fragments are added in the same order, so tab i opens the fragment for
        // category i.
        for (ShopTabsChildBean kind : kinds) {
            names.add(kind.getName());
            PHBFragment page = new PHBFragment();
            Bundle arguments = new Bundle();
            // Each PHBFragment gets its category through the cat_id argument.
            arguments.putString("cat_id", kind.cat_id);
            page.setArguments(arguments);
            pages.add(page);
        }
        viewpager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), pages));
        // Tapping a title moves the pager to that title's index.
        KindTabs.titles(tabBar, names, viewpager::setCurrentItem);
        ViewPagerHelper.bind(tabBar, viewpager);
    }
}
