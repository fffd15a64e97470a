/*
 * Binds the customer-service screen's views into KfActivity and routes clicks on the left text
 * view and the add button to its onViewClicked. The constructor looks up each required view under
 * the given root, writes the fields and attaches debouncing click listeners; unbind later nulls
 * those fields and detaches the listeners, and may run only once.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

/**
 * @see KfActivity
 */
public class KfActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private KfActivity target;

    private View tvLeftView;
    private View btnAddWxView;

    @UiThread
    public KfActivity_ViewBinding(KfActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KfActivity_ViewBinding(final KfActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the tvLeft field and the click listener, and the view is kept in
        // tvLeftView so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        // The add button has no field in the activity; its view is kept only so unbind can clear
        // its listener.
        view = Utils.findRequiredView(source, R.id.btn_add_wx, "method 'onViewClicked'");
        btnAddWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KfActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.ivQrCode = null;

        // Removing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer reference it.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        btnAddWxView.setOnClickListener(null);
        btnAddWxView = null;
    }
}
