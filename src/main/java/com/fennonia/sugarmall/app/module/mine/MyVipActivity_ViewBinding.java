/*
 * Connects MyVipActivity to its views: the constructors find tv_left and tv_title in a source
 * view, store them in the activity's fields and send clicks on tv_left to onViewClicked, while
 * unbind undoes each step. A binding can be cleared once; a second unbind call throws because
 * target is already null.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class MyVipActivity_ViewBinding implements Unbinder {
    private MyVipActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's own tvLeft field has
     * been nulled.
     */
    private View tvLeftView;

    @UiThread
    public MyVipActivity_ViewBinding(MyVipActivity target) {
        // With no source given, lookups search the whole window's decor view, so the activity's
        // content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyVipActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;

        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
