/*
 * Wires SetActivity's views and clicks for ButterKnife: the constructor finds each required view
 * in the layout, assigns the annotated fields and sends the listed views' clicks to onViewClicked.
 * unbind reverses this. Every view that gets a click listener is kept in a field of its own, so
 * unbind can detach that listener later.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class SetActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is what makes a second unbind call fail.
     */
    private SetActivity target;

    /**
     * Only views that get a click listener are stored here. tv_title and tv_yqm_box are assigned
     * to fields but have no listener, so they have no entry.
     */
    private View tvLeftView;
    private View tvTbView;
    private View tvNineView;
    private View tvAddressView;
    private View tvEightView;
    private View tvTenView;
    private View tvPhoneView;
    private View tvZfbView;
    private View tvXyView;
    private View tvZcView;
    private View tvYqmView;
    private View tvOpenNotifyView;
    private View tvUnbindAlibcView;

    @UiThread
    public SetActivity_ViewBinding(SetActivity target) {
        // With no source view given, the activity's decor view is searched, so the content view
        // must already be set, as SetActivity.initUI does before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field and method in that error. tv_left fills a field and also gets a
        // click handler, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // Each DebouncingOnClickListener forwards to the same onViewClicked, which then picks the
        // action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_title has no click handler, so the find and the type check are done in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tb, "field 'tvTb' and method 'onViewClicked'");
        target.tvTb = Utils.castView(view, R.id.tv_tb, "field 'tvTb'", TextView.class);
        tvTbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a plain View because the activity only changes its visibility.
        target.tv_yqm_box = Utils.findRequiredView(source, R.id.tv_yqm_box, "field 'tv_yqm_box'");
        view = Utils.findRequiredView(source, R.id.tv_nine, "field 'tvCheckVersion' and method 'onViewClicked'");
        target.tvCheckVersion = Utils.castView(view, R.id.tv_nine, "field 'tvCheckVersion'", TextView.class);
        tvNineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, the views are bound only for clicks; no SetActivity field receives them.
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eight, "method 'onViewClicked'");
        tvEightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ten, "method 'onViewClicked'");
        tvTenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zfb, "method 'onViewClicked'");
        tvZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xy, "method 'onViewClicked'");
        tvXyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_zc, "method 'onViewClicked'");
        tvZcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yqm, "method 'onViewClicked'");
        tvYqmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_open_notify gets a listener like the others, even though onViewClicked has no case
        // for its id.
        view = Utils.findRequiredView(source, R.id.tv_open_notify, "method 'onViewClicked'");
        tvOpenNotifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_unbind_alibc, "method 'onViewClicked'");
        tvUnbindAlibcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken into a local variable and the field is cleared before any other
        // cleanup, so a second call throws IllegalStateException instead of running the cleanup
        // again.
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops SetActivity from holding references to views after
        // unbinding.
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvTb = null;
        target.tv_yqm_box = null;
        target.tvCheckVersion = null;

        // Each listener is removed before its view reference is dropped; a view that has lost its
        // listener no longer calls back into the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvTbView.setOnClickListener(null);
        tvTbView = null;
        tvNineView.setOnClickListener(null);
        tvNineView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvEightView.setOnClickListener(null);
        tvEightView = null;
        tvTenView.setOnClickListener(null);
        tvTenView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        tvZfbView.setOnClickListener(null);
        tvZfbView = null;
        tvXyView.setOnClickListener(null);
        tvXyView = null;
        tvZcView.setOnClickListener(null);
        tvZcView = null;
        tvYqmView.setOnClickListener(null);
        tvYqmView = null;
        tvOpenNotifyView.setOnClickListener(null);
        tvOpenNotifyView = null;
        tvUnbindAlibcView.setOnClickListener(null);
        tvUnbindAlibcView = null;
    }
}
