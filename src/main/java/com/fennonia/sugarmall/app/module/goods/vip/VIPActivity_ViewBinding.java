/*
 * Binds VIPActivity's views for ButterKnife. The constructor looks up each required view by id,
 * casts it to its field's type and assigns it on the activity. It gives the left text view a
 * debounced click listener that calls onViewClicked(). unbind undoes this by nulling the fields
 * and removing the listener, and it may run only once.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

public class VIPActivity_ViewBinding implements Unbinder {
    private VIPActivity target;
    private View tvLeftView;

    @UiThread
    public VIPActivity_ViewBinding(VIPActivity activity) {
        // With no root view given, lookups run against the window's decor view, which covers the
        // activity's whole content.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VIPActivity_ViewBinding(final VIPActivity target, View view) {
        this.target = target;

        View leftView = Utils.findRequiredView(view, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(leftView, R.id.tv_left, "field 'tvLeft'", TextView.class);
        // The view is kept only so unbind can remove the listener set below.
        tvLeftView = leftView;
        // The anonymous listener captures the final target, so the activity stays reachable
        // through tvLeft until unbind clears the listener.
        leftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tv_search = Utils.findRequiredViewAsType(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tabBar = Utils.findRequiredViewAsType(view, R.id.magic_indicator, "field 'tabBar'", MagicIndicator.class);
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tv_title'", AutoClearEditText.class);
        target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VIPActivity target = this.target;
        // this.target is nulled before the fields, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tv_search = null;
        target.tabBar = null;
        target.tv_title = null;
        target.viewpager = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
