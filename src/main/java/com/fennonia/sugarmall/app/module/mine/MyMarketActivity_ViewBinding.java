/*
 * Binds MyMarketActivity's view fields and click handlers from a root view, the window's decor
 * view by default. Each required id is looked up and cast, then assigned to the activity's
 * package-visible fields. tv_left, lv_1 and lv_2 get debouncing listeners that all route to
 * onViewClicked, and those three views are kept here so unbind can detach their listeners. unbind
 * clears every bound field, so the activity must not touch them afterwards.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.CircleImageView;

/**
 * 必要的绑定定义
 */
public class MyMarketActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private MyMarketActivity target;

    /**
     * Kept only so unbind can remove the click listener; the lv_1 and lv_2 views are kept for the
     * same reason.
     */
    private View tvLeftView;
    private View lv1View;
    private View lv2View;

    @UiThread
    public MyMarketActivity_ViewBinding(MyMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyMarketActivity_ViewBinding(final MyMarketActivity target, View source) {
        this.target = target;

        View view;
        // tv_left is both a bound field and a click target, so it is looked up once and then
        // reused for the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_keyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tv_keyword'", AutoClearEditText.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.fans_num_today = Utils.findRequiredViewAsType(source, R.id.fans_num_today, "field 'fans_num_today'", TextView.class);
        target.fans_num_yesterday = Utils.findRequiredViewAsType(source, R.id.fans_num_yesterday, "field 'fans_num_yesterday'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
        target.daoshi = Utils.findRequiredView(source, R.id.daoshi, "field 'daoshi'");
        target.referrer_avatar = Utils.findRequiredViewAsType(source, R.id.referrer_avatar, "field 'referrer_avatar'", CircleImageView.class);
        target.referrer_nickname = Utils.findRequiredViewAsType(source, R.id.referrer_nickname, "field 'referrer_nickname'", TextView.class);
        target.referrer_phone = Utils.findRequiredViewAsType(source, R.id.referrer_phone, "field 'referrer_phone'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        // lv_1 and lv_2 have no fields; they are looked up only so their clicks reach
        // onViewClicked, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.lv_1, "method 'onViewClicked'");
        lv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.lv_2, "method 'onViewClicked'");
        lv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMarketActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.tv_search = null;
        target.tv_keyword = null;
        target.numTv = null;
        target.fans_num_today = null;
        target.fans_num_yesterday = null;
        target.mListView = null;
        target.daoshi = null;
        target.referrer_avatar = null;
        target.referrer_nickname = null;
        target.referrer_phone = null;
        target.refreshLayout = null;

        // Removing the listeners drops their references to the activity held by the anonymous
        // classes.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        lv1View.setOnClickListener(null);
        lv1View = null;
        lv2View.setOnClickListener(null);
        lv2View = null;
    }
}
