/*
 * Connects the five @BindView fields of CollectFragment to views found by id in the inflated
 * layout, and clears them again in unbind. The constructor has to run on the UI thread before the
 * fragment uses those fields. unbind works once per binding.
 */
package com.fennonia.sugarmall.app.pages.collect;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class CollectFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null state marks the binding as cleared.
     */
    private CollectFragment target;

    @UiThread
    public CollectFragment_ViewBinding(CollectFragment target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field if the id is missing from the layout
        // or the view is of another type.
        target.myCollectProducts = Utils.findRequiredViewAsType(source, R.id.myCollectProducts, "field 'myCollectProducts'", RecyclerView.class);
        target.collectContainer = Utils.findRequiredViewAsType(source, R.id.collectContainer, "field 'collectContainer'", LinearLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
        target.myCollectProductsBox = Utils.findRequiredViewAsType(source, R.id.myCollectProductsBox, "field 'myCollectProductsBox'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectFragment target = this.target;
        // A second call throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the fragment stops holding views from the old hierarchy.
        target.myCollectProducts = null;
        target.collectContainer = null;
        target.topBar = null;
        target.topTitle = null;
        target.myCollectProductsBox = null;
    }
}
