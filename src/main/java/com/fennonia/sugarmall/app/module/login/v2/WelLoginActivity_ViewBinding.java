/*
 * Connects six views in a WelLoginActivity layout to the activity's OnViewClicked method and later
 * disconnects them. The constructor finds each view by id under a root view, stores it in a field
 * and gives it a debouncing click listener that passes the clicked view to the activity. unbind
 * clears the activity reference first, then removes each listener and drops each stored view.
 * Construction must come before unbind, and unbind can succeed only once.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class WelLoginActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind runs; unbind uses null here to mean the bindings are already
     * gone.
     */
    private WelLoginActivity target;

    private View view7f080927;

    private View view7f080926;

    private View view7f080338;

    private View view7f080929;

    private View view7f08092a;

    private View view7f080928;

    @UiThread
    public WelLoginActivity_ViewBinding(WelLoginActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelLoginActivity_ViewBinding(final WelLoginActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the handler, and ButterKnife puts it in the error it raises
        // when the id is not under the root.
        view = Utils.findRequiredView(source, R.id.v2_tv_reg, "method 'OnViewClicked'");
        view7f080927 = view;
        // ButterKnife's debouncing listener drops a click that arrives before an earlier click
        // from any such listener has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six views call the same method, so OnViewClicked must use p0's id to tell
                // them apart.
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_phonelogin, "method 'OnViewClicked'");
        view7f080926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "method 'OnViewClicked'");
        view7f080338 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_wechat, "method 'OnViewClicked'");
        view7f080929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'OnViewClicked'");
        view7f08092a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'OnViewClicked'");
        view7f080928 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind fails here instead of calling setOnClickListener on fields that are
        // already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The listeners capture the final target parameter, so removing them stops the views from
        // keeping the activity reachable.
        view7f080927.setOnClickListener(null);
        view7f080927 = null;
        view7f080926.setOnClickListener(null);
        view7f080926 = null;
        view7f080338.setOnClickListener(null);
        view7f080338 = null;
        view7f080929.setOnClickListener(null);
        view7f080929 = null;
        view7f08092a.setOnClickListener(null);
        view7f08092a = null;
        view7f080928.setOnClickListener(null);
        view7f080928 = null;
    }
}
