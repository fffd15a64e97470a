/*
 * Attaches debouncing click listeners to rb_1, rb_5 and toBringGoodsBtn, all of which call
 * MainActivity.click, and removes them on unbind. The constructor finds each view under the root
 * and stores it, so unbind can later clear the activity reference first and then detach every
 * listener. unbind must follow construction and can succeed only once.
 */
package com.fennonia.sugarmall.app.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    private View view7f0805d2;

    private View view7f0805d4;

    private View view7f0806f6;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the root, so the views must be in the activity's content by the time
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // rb_4 gets no listener here, so the mine tab never reaches click. These listeners exist
        // alongside the RadioGroup's checked-change listener, which is a separate callback.
        view = Utils.findRequiredView(source, R.id.rb_1, "method 'click'");
        view7f0805d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_5, "method 'click'");
        view7f0805d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toBringGoodsBtn, "method 'click'");
        view7f0806f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here instead of touching fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f0805d2.setOnClickListener(null);
        view7f0805d2 = null;
        view7f0805d4.setOnClickListener(null);
        view7f0805d4 = null;
        view7f0806f6.setOnClickListener(null);
        view7f0806f6 = null;
    }
}
