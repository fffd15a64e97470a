/*
 * Binds the header indicator, the head layout, the right icon, the recycler view and the refresh
 * layout of a UWuFragment to its fields. It also sends clicks on tv_title_content2 to
 * onViewClicked, and unbind reverses all of it. There is only a constructor that takes an explicit
 * root view, so the caller must pass the fragment's inflated view.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

public class UWuFragment_ViewBinding implements Unbinder {
  private UWuFragment target;

  /**
   * Holds the tv_title_content2 view only so that unbind can remove its click listener.
   */
  private View view7f080861;

  @UiThread
  public UWuFragment_ViewBinding(final UWuFragment target, View source) {
    this.target = target;

    target.tabBar2 = Utils.findRequiredViewAsType(source, R.id.tabBar2, "field 'tabBar2'", MagicIndicator.class);
    target.bgHead2 = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'bgHead2'", ConstraintLayout.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // This view is not stored on the fragment; it is looked up only to attach the debounced click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    view7f080861 = view;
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
    UWuFragment target = this.target;
    // unbind may run only once, because it nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar2 = null;
    target.bgHead2 = null;
    target.rightIcon = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;

    // Clearing the listener stops the view from keeping the fragment reachable through the
    // anonymous listener.
    view7f080861.setOnClickListener(null);
    view7f080861 = null;
  }
}
