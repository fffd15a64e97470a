/*
 * Binds a HomeFragment to its layout. The constructor finds each view by id under a root view,
 * fills the fragment's fields and routes clicks on two views to onViewClicked. unbind clears the
 * fields and listeners and may run only once.
 */
package com.fennonia.sugarmall.app.pages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundRelativeLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, which uses it as the guard against clearing
   * twice.
   */
  private HomeFragment target;

  private View homePermissionViewBtnView;

  private View tvTitleContent2View;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has another type, so a layout mismatch fails at bind time.
    target.homePermissionView = Utils.findRequiredViewAsType(source, R.id.homePermissionView, "field 'homePermissionView'", RoundRelativeLayout.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homePermissionViewIcon = Utils.findRequiredViewAsType(source, R.id.homePermissionViewIcon, "field 'homePermissionViewIcon'", CircleImageView.class);
    target.homePermissionViewText = Utils.findRequiredViewAsType(source, R.id.homePermissionViewText, "field 'homePermissionViewText'", TextView.class);
    // The view is found once and then cast, so the same View both fills the field and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.homePermissionViewBtn, "field 'homePermissionViewBtn' and method 'onViewClicked'");
    target.homePermissionViewBtn = Utils.castView(view, R.id.homePermissionViewBtn, "field 'homePermissionViewBtn'", TextView.class);
    homePermissionViewBtnView = view;
    // The debouncing listener drops any click that arrives before the reset posted by the previous
    // accepted click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeTabs = Utils.findRequiredViewAsType(source, R.id.homeTabs, "field 'homeTabs'", TabLayout.class);
    target.homeTopSearch = Utils.findRequiredViewAsType(source, R.id.homeTopSearch, "field 'homeTopSearch'", LinearLayout.class);
    // This view is bound only for clicks. Both listeners call the same onViewClicked, so that
    // method must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_title_content2, "method 'onViewClicked'");
    tvTitleContent2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePermissionView = null;
    target.homeRecyclerView = null;
    target.refreshLayout = null;
    target.homePermissionViewIcon = null;
    target.homePermissionViewText = null;
    target.homePermissionViewBtn = null;
    target.homeTabs = null;
    target.homeTopSearch = null;

    // The listener captures the fragment, so detaching it keeps a view that survives unbind from
    // holding the fragment.
    homePermissionViewBtnView.setOnClickListener(null);
    homePermissionViewBtnView = null;

    tvTitleContent2View.setOnClickListener(null);
    tvTitleContent2View = null;
  }
}
