/*
 * Wires BindPhoneActivity's views. The constructor finds each view by id under the given root,
 * casts it and stores it in the activity's fields, throwing an exception if one is absent. The
 * code link, the action button and the back text each get a listener that passes the clicked view
 * to OnViewClicked, which branches on its id. unbind clears the fields and detaches the listeners,
 * and it may run only once.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View tvCodeView;
    private View btnActionView;
    private View tvLeftView;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Searches from the window's decor view, so setContentView must run first, as it does in
        // initUI.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'OnViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing p0 lets OnViewClicked tell which view fired.
                target.OnViewClicked(p0);
            }
        });
        target.etOne = Utils.findRequiredViewAsType(source, R.id.et_one, "field 'etOne'", EditText.class);
        target.etTwo = Utils.findRequiredViewAsType(source, R.id.et_two, "field 'etTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'OnViewClicked'");
        target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
        btnActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.llRow1 = Utils.findRequiredViewAsType(source, R.id.ll_row1, "field 'llRow1'", LinearLayout.class);
        target.etFour = Utils.findRequiredViewAsType(source, R.id.et_four, "field 'etFour'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'OnViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        // Guards against a second unbind, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.etOne = null;
        target.etTwo = null;
        target.btnAction = null;
        target.llRow1 = null;
        target.etFour = null;
        target.tvLeft = null;
        target.tvTitle = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnActionView.setOnClickListener(null);
        btnActionView = null;
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
