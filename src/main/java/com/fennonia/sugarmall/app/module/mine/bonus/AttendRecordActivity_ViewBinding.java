/*
 * Binds AttendRecordActivity's annotated view fields to views found under a source view, which by
 * default is the window's decor view. It also routes tv_left clicks to onViewClicked. unbind
 * reverses all of this exactly once.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class AttendRecordActivity_ViewBinding implements Unbinder {
    private AttendRecordActivity target;

    private View tvLeftView;

    @UiThread
    public AttendRecordActivity_ViewBinding(AttendRecordActivity target) {
        // The activity's decor view is the root used to search for every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AttendRecordActivity_ViewBinding(final AttendRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; the description string only names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftView = view;
        // This listener drops clicks that arrive in quick succession, on top of the ClickUtil
        // check in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendRecordActivity target = this.target;
        // target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // The click listener is removed so the retained view no longer calls into the activity.
        tvLeftView.setOnClickListener(null);
        tvLeftView = null;
    }
}
