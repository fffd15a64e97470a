/*
 * Connects FootPrintActivity's fields to the views of its layout and routes clicks on tv_right and
 * go_see to onViewClicked(View); unbind() clears the fields and detaches those two listeners. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * whatever root it is given.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FootPrintActivity's views by id and routes their clicks; unbind() reverses it.
 */
public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  /**
   * The two views that get a click listener are kept here only so unbind() can remove their
   * listeners.
   */
  private View goSeeView;
  private View tvRightView;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws, with a message naming this field and method, if the id is missing
    // from the layout, so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    // castView then checks that the found view is a TextView before assigning it.
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and it passes the clicked view on so onViewClicked can tell tv_right from go_see.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLeft is bound but gets no listener here.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerViewJd = Utils.findRequiredViewAsType(source, R.id.recyclerView_jd, "field 'recyclerViewJd'", MyRecyclerView.class);
    target.recyclerViewPdd = Utils.findRequiredViewAsType(source, R.id.recyclerView_pdd, "field 'recyclerViewPdd'", MyRecyclerView.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", MyRecyclerView.class);
    target.diy_empty = Utils.findRequiredViewAsType(source, R.id.diy_empty, "field 'diy_empty'", View.class);
    // go_see gets a listener but has no field on the activity.
    view = Utils.findRequiredView(source, R.id.go_see, "method 'onViewClicked'");
    goSeeView = view;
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
    FootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() throw instead of running twice.
    this.target = null;

    target.refreshLayout = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tvLeft = null;
    target.rgType = null;
    target.recyclerView = null;
    target.recyclerViewJd = null;
    target.recyclerViewPdd = null;
    target.recyclerViewVip = null;
    target.diy_empty = null;

    // Removing the listeners drops their references to the activity.
    goSeeView.setOnClickListener(null);
    goSeeView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
