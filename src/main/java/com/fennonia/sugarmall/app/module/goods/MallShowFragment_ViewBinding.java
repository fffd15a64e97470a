/*
 * Connects the arg_ok view of a MallShowFragment to its onViewClicked method through a debounced
 * click listener; unbind removes that listener and drops both references.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class MallShowFragment_ViewBinding implements Unbinder {
    private MallShowFragment target;

    private View view2131230926;

    @UiThread
    public MallShowFragment_ViewBinding(final MallShowFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if source has no arg_ok view.
        view = Utils.findRequiredView(source, R.id.arg_ok, "method 'onViewClicked'");
        view2131230926 = view;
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
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131230926.setOnClickListener(null);
        view2131230926 = null;
    }
}
