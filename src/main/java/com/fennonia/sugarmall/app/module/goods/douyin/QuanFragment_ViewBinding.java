/*
 * Connects QuanFragment's annotated fields to the refresh layout and the list in its inflated
 * layout. unbind nulls both fields and the target, and a second call throws IllegalStateException.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class QuanFragment_ViewBinding implements Unbinder {
  private QuanFragment target;

  @UiThread
  public QuanFragment_ViewBinding(QuanFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment checks refreshLayout for null in its callbacks, which covers responses that
    // arrive after this point.
    target.refreshLayout = null;
    target.rlView = null;
  }
}
