/*
 * Connects an ActivityOrderSearch to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches debouncing click listeners to the back and
 * search buttons that forward to the activity's click method. unbind reverses this by nulling
 * those fields and detaching both listeners, and may run only once.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class ActivityOrderSearch_ViewBinding implements Unbinder {
    private ActivityOrderSearch target;

    private View view2;
    private View view3;

    @UiThread
    public ActivityOrderSearch_ViewBinding(ActivityOrderSearch target) {
        // With no explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityOrderSearch_ViewBinding(final ActivityOrderSearch target, View source) {
        this.target = target;

        View view;
        // Required lookups fail during binding when an id is missing from the layout or has
        // another view type, so a layout change surfaces here rather than later.
        target.fragmentOrderList = Utils.findRequiredViewAsType(source, R.id.fragmentOrderList, "field 'fragmentOrderList'", RecyclerView.class);
        target.fragmentOrderBox = Utils.findRequiredViewAsType(source, R.id.fragmentOrderBox, "field 'fragmentOrderBox'", SmartRefreshLayout.class);

        target.topView = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
        target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
        // The button is kept here so unbind can remove its listener after the activity's field is
        // cleared.
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);

            }
        });
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
        target.topSearchCenterView = Utils.findRequiredViewAsType(source, R.id.topSearchCenterView, "field 'topSearchCenterView'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'topRight' and method 'click'");
        target.topRight = Utils.castView(view, R.id.tv_right, "field 'topRight'", TextView.class);
        view3 = view;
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
        ActivityOrderSearch target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of touching the fields again.
        this.target = null;

        target.fragmentOrderList = null;
        target.fragmentOrderBox = null;

        target.topView = null;
        target.backBtn = null;
        target.topTitle = null;
        target.topSearchCenterView = null;
        target.topRight = null;

        view2.setOnClickListener(null);
        view2 = null;

        view3.setOnClickListener(null);
        view3 = null;

    }
}
