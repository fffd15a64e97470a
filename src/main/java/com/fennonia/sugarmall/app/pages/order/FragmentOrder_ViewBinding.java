/*
 * Binds the four layout views FragmentOrder needs into its fields from the given root view. unbind
 * sets them back to null and throws if called a second time.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class FragmentOrder_ViewBinding implements Unbinder {
    private FragmentOrder target;

    @UiThread
    public FragmentOrder_ViewBinding(FragmentOrder target, View source) {
        this.target = target;

        // Each lookup fails during binding if the id is missing from the fragment's layout or has
        // a different view type.
        target.fragmentOrderList = Utils.findRequiredViewAsType(source, R.id.fragmentOrderList, "field 'fragmentOrderList'", RecyclerView.class);
        target.fragmentOrderBox = Utils.findRequiredViewAsType(source, R.id.fragmentOrderBox, "field 'fragmentOrderBox'", SmartRefreshLayout.class);
        target.orderContainer = Utils.findRequiredViewAsType(source, R.id.orderContainer, "field 'orderContainer'", LinearLayout.class);
        target.orderEmpty = Utils.findRequiredViewAsType(source, R.id.orderEmpty, "field 'orderEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOrder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw.
        this.target = null;

        target.fragmentOrderList = null;
        target.fragmentOrderBox = null;
        target.orderContainer = null;
        target.orderEmpty = null;
    }
}
