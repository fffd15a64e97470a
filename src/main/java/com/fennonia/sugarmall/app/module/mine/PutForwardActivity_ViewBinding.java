/*
 * Connects PutForwardActivity to its layout: the constructors fill nine view fields of the
 * activity from a source view and send clicks on get_old_sms to onViewClicked, and unbind nulls
 * those fields and detaches that listener. A binding can be cleared once; calling unbind again
 * throws IllegalStateException because target was already set to null.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class PutForwardActivity_ViewBinding implements Unbinder {
    private PutForwardActivity target;

    /**
     * Holds the get_old_sms view, which is not stored in any activity field, so this is the only
     * reference unbind has for removing its click listener.
     */
    private View getOldSmsView;

    @UiThread
    public PutForwardActivity_ViewBinding(PutForwardActivity target) {
        // Searches the window's decor view, so every required id must exist in the content already
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PutForwardActivity_ViewBinding(final PutForwardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception if the id is absent from source or the view cannot
        // be cast to the class given, and the quoted field name identifies which one failed.
        target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
        target.txtRule = Utils.findRequiredViewAsType(source, R.id.txt_rule, "field 'txtRule'", TextView.class);
        target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.edt_money = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edt_money'", TextView.class);
        target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        target.etOldpsd = Utils.findRequiredViewAsType(source, R.id.et_oldpsd, "field 'etOldpsd'", EditText.class);
        target.etNewpsdSure = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure, "field 'etNewpsdSure'", EditText.class);
        target.etNewpsdSure1 = Utils.findRequiredViewAsType(source, R.id.et_newpsd_sure1, "field 'etNewpsdSure1'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_old_sms, "method 'onViewClicked'");
        getOldSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PutForwardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bg_head = null;
        target.txtRule = null;
        target.tv_left = null;
        target.tv_title = null;
        target.edt_money = null;
        target.tv_commit = null;
        target.etOldpsd = null;
        target.etNewpsdSure = null;
        target.etNewpsdSure1 = null;

        getOldSmsView.setOnClickListener(null);
        getOldSmsView = null;
    }
}
