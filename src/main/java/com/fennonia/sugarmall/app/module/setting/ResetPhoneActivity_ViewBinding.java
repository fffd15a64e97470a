/*
 * Binds ResetPhoneActivity's title bar, three input fields and three clickable text views, sending
 * each click to onViewClicked. The constructor finds every required view under the root, writes
 * the activity fields and attaches debouncing listeners, keeping the clickable views so unbind can
 * detach them. Unbind nulls all eight fields and the four listeners, and a second call throws.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

/**
 * @see ResetPhoneActivity
 */
public class ResetPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a repeat call is detected.
     */
    private ResetPhoneActivity target;

    private View tvLeftView;
    private View tvSetpsdView;
    private View getOldSmsView;
    private View getNewSmsView;

    @UiThread
    public ResetPhoneActivity_ViewBinding(ResetPhoneActivity target) {
        // Searches from the decor view, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPhoneActivity_ViewBinding(final ResetPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing tv_left makes this lookup fail, and the description names both the field and
        // the click method that need it.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'");
        target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are only stored on the activity and get no listener.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_oldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'et_oldpsd'", EditText.class);
        target.et_newpsd_sure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'et_newpsd_sure'", EditText.class);
        target.et_newpsd_sure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'et_newpsd_sure1'", EditText.class);
        // tv_setpsd, getOldSms and getNewSms follow the same pattern as tv_left: field, kept view
        // and listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_setpsd, "field 'tv_setpsd' and method 'onViewClicked'");
        target.tv_setpsd = Utils.castView(view, R.id.tv_setpsd, "field 'tv_setpsd'", TextView.class);
        tvSetpsdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_old_sms, "field 'getOldSms' and method 'onViewClicked'");
        target.getOldSms = Utils.castView(view, R.id.get_old_sms, "field 'getOldSms'", TextView.class);
        getOldSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.get_new_sms, "field 'getNewSms' and method 'onViewClicked'");
        target.getNewSms = Utils.castView(view, R.id.get_new_sms, "field 'getNewSms'", TextView.class);
        getNewSmsView = view;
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
        ResetPhoneActivity target = this.target;
        // Throws on a repeat call because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.et_oldpsd = null;
        target.et_newpsd_sure = null;
        target.et_newpsd_sure1 = null;
        target.tv_setpsd = null;
        target.getOldSms = null;
        target.getNewSms = null;

        // Detaching each kept view's listener stops the views from holding the activity through
        // the anonymous listeners.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
        tvSetpsdView.setOnClickListener(null);
        tvSetpsdView = null;
        getOldSmsView.setOnClickListener(null);
        getOldSmsView = null;
        getNewSmsView.setOnClickListener(null);
        getNewSmsView = null;
    }
}
