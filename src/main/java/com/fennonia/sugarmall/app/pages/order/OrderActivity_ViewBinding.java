/*
 * Connects an OrderActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and gives the back button and right icon click listeners
 * that forward to the activity's onClick. The binding keeps the target and those two clickable
 * views so that unbind can null the activity fields and detach the listeners. Construction comes
 * first, and unbind may run only once, because a second call finds target already null and throws.
 */
package com.fennonia.sugarmall.app.pages.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fennonia.sugarmall.app.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can still detach the listener after the activity's backBtn field has been
   * nulled.
   */
  private View backBtnView;

  private View tvRightIconView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.orderPage, "field 'viewPager2'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onClick'");
    // castView checks that the found view is a TextView, so one lookup serves both the field and
    // the listener.
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backBtnView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.topBox = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBox'", LinearLayout.class);
    target.topSearchCenterView = Utils.findRequiredViewAsType(source, R.id.topSearchCenterView, "field 'topSearchCenterView'", EditText.class);
    // Both clickable views route to the same onClick, which must tell them apart by the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.tv_right_icon, "field 'tv_right_icon' and method 'onClick'");
    target.tv_right_icon = Utils.castView(view, R.id.tv_right_icon, "field 'tv_right_icon'", FrameLayout.class);
    tvRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topBarRightIcon = Utils.findRequiredViewAsType(source, R.id.topBarRightIcon, "field 'topBarRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // This null check makes unbind single-use, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager2 = null;
    target.tabLayout = null;
    target.backBtn = null;
    target.topTitle = null;
    target.topBox = null;
    target.topSearchCenterView = null;
    target.tv_right_icon = null;
    target.topBarRightIcon = null;

    // Removing the listeners drops the anonymous classes' hold on the activity captured as target.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvRightIconView.setOnClickListener(null);
    tvRightIconView = null;
  }
}
