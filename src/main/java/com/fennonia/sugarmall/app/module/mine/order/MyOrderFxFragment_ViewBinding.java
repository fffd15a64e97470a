/*
 * Connects MyOrderFxFragment's recyclerView and refreshLayout fields to the views with those ids
 * inside the inflated layout. unbind nulls them again, and the fragment does this from onDestroy
 * through its Unbinder.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class MyOrderFxFragment_ViewBinding implements Unbinder {
  private MyOrderFxFragment target;



  @UiThread
  public MyOrderFxFragment_ViewBinding(MyOrderFxFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another type. The quoted text
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFxFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;


  }
}
