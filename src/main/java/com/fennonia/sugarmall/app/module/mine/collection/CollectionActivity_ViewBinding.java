/*
 * Binds CollectionActivity's title, lists, refresh layout and filter group by id under a root
 * view, and sends clicks on go_see to onViewClicked; unbind reverses this. Eight fields are typed
 * required lookups, go_see is both a field and a click source, and diy_empty is kept as a plain
 * View. unbind clears target first, so calling it twice throws IllegalStateException.
 */
package com.fennonia.sugarmall.app.module.mine.collection;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.SlideRecyclerView;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Held so unbind can detach the listener, which captures the activity.
   */
  private View goSeeClickView;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // The root is the decor view, so setContentView must already have run, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The three extra SlideRecyclerView lists sit next to recyclerView in the same layout, and
    // each must exist or construction fails.
    target.recyclerViewJd = Utils.findRequiredViewAsType(source, R.id.recyclerView_jd, "field 'recyclerViewJd'", SlideRecyclerView.class);
    target.recyclerViewPdd = Utils.findRequiredViewAsType(source, R.id.recyclerView_pdd, "field 'recyclerViewPdd'", SlideRecyclerView.class);
    target.recyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerView_vip, "field 'recyclerViewVip'", SlideRecyclerView.class);
    // go_see is looked up once as a View and cast to Button, so the field and the listener's host
    // are the same instance.
    view = Utils.findRequiredView(source, R.id.go_see, "field 'go_see' and method 'onViewClicked'");
    target.go_see = Utils.castView(view, R.id.go_see, "field 'go_see'", Button.class);
    goSeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This lookup has no type check, so diy_empty can be any View subclass.
    target.diy_empty = Utils.findRequiredView(source, R.id.diy_empty, "field 'diy_empty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // Reading and clearing target up front makes a repeated unbind fail fast instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvLeft = null;
    target.rgType = null;
    target.recyclerViewJd = null;
    target.recyclerViewPdd = null;
    target.recyclerViewVip = null;
    target.go_see = null;
    target.diy_empty = null;

    // Removing the listener drops the activity reference the button would otherwise keep.
    goSeeClickView.setOnClickListener(null);
    goSeeClickView = null;
  }
}
