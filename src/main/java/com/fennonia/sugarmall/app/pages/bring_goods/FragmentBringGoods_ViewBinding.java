/*
 * Connects the five @BindView fields of FragmentBringGoods to views found by id in the inflated
 * layout, and clears them again in unbind. The constructor has to run on the UI thread before the
 * fragment touches those fields. unbind works once per binding.
 */
package com.fennonia.sugarmall.app.pages.bring_goods;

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

public class FragmentBringGoods_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null state marks the binding as cleared.
     */
    private FragmentBringGoods target;

    @UiThread
    public FragmentBringGoods_ViewBinding(FragmentBringGoods target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with a message naming the field if the id is absent or the
        // view is of another type, so a layout mismatch shows up here rather than as a null later.
        target.bringGoodsList = Utils.findRequiredViewAsType(source, R.id.bringGoodsList, "field 'bringGoodsList'", RecyclerView.class);
        target.bringGoodsRefreshList = Utils.findRequiredViewAsType(source, R.id.bringGoodsRefreshList, "field 'bringGoodsRefreshList'", SmartRefreshLayout.class);
        target.bringGoodsContainer = Utils.findRequiredViewAsType(source, R.id.bringGoodsContainer, "field 'bringGoodsContainer'", LinearLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentBringGoods target = this.target;
        // A second call throws, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field so the fragment no longer references the old view hierarchy.
        target.bringGoodsList = null;
        target.bringGoodsRefreshList = null;
        target.bringGoodsContainer = null;
        target.topBar = null;
        target.topTitle = null;
    }
}
