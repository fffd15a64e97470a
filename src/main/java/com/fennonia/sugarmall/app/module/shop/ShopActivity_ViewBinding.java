/*
 * Connects ShopActivity's annotated view fields to the views found by id under a root view and
 * sends taps on tv_left to onViewClicked; unbind later clears those fields. The required lookups
 * fail when an id is missing from the layout, so the layout has to be set before binding, as
 * initUI does before ButterKnife.bind.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.view.View;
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
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View tvLeftView;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Uses the activity window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Kept only so unbind can remove the click listener it attaches.
    tvLeftView = view;
    // The debouncing listener collapses rapid repeat taps, so one burst finishes the activity
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.activityShopProductListBoxView = Utils.findRequiredViewAsType(source, R.id.activityShopProductListBoxView, "field 'activityShopProductListBoxView'", SmartRefreshLayout.class);
    target.activityShopProductListView = Utils.findRequiredViewAsType(source, R.id.activityShopProductListView, "field 'activityShopProductListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first marks the binding as cleared before the fields are released.
    this.target = null;

    target.topBar = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.tvRight = null;
    target.activityShopProductListBoxView = null;
    target.activityShopProductListView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
