/*
 * Binds the views of a PHBFragment. The constructor looks up four required views in the source
 * layout and stores them in the fragment's fields. It also wires a click on the right icon to the
 * fragment's onViewClicked. unbind reverses this exactly once: it nulls those fields and detaches
 * the listener.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class PHBFragment_ViewBinding implements Unbinder {
  private PHBFragment target;

  /**
   * Keeps the right-icon view so that unbind can remove the click listener the constructor set on
   * it.
   */
  private View view7f080609;

  @UiThread
  public PHBFragment_ViewBinding(final PHBFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup supplies both the rightIcon field and the click target, and castView then checks
    // that this view is an ImageView.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view7f080609 = view;
    // Clicks pass through DebouncingOnClickListener, which filters rapid repeat taps before
    // onViewClicked receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabBarMy = Utils.findRequiredViewAsType(source, R.id.tabBar_my, "field 'tabBarMy'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PHBFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rightIcon = null;
    target.tabBarMy = null;

    view7f080609.setOnClickListener(null);
    view7f080609 = null;
  }
}
