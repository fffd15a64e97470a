/*
 * Binds the views of a TqgNewActivity layout to the activity's fields and sends clicks on the
 * tv_left view and the six box views to the activity's onViewClicked; unbind undoes all of it. The
 * constructor looks up each view by id. It keeps its own references to the seven clickable views
 * so that unbind can later detach their listeners. unbind may be called only once. Afterwards
 * every view field it set on the activity is null.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class TqgNewActivity_ViewBinding implements Unbinder {
  /**
   * This is the bound activity. unbind sets it to null, and that null is how a second unbind call
   * is detected.
   */
  private TqgNewActivity target;

  /**
   * Holds the tv_left view only so that unbind can remove its click listener; the activity also
   * keeps this view as tvLeft.
   */
  private View view7f08081e;

  /**
   * This field and the five after it hold the tv_box_1 to tv_box_6 views in that order. The
   * activity has no field for these views, so these references exist only to clear their
   * listeners.
   */
  private View view7f0807ef;

  private View view7f0807f0;

  private View view7f0807f1;

  private View view7f0807f2;

  private View view7f0807f3;

  private View view7f0807f4;

  @UiThread
  public TqgNewActivity_ViewBinding(TqgNewActivity target) {
    // The window's decor view is used as the search root, so every id is looked up in the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TqgNewActivity_ViewBinding(final TqgNewActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's Utils throws an IllegalStateException carrying this description if the id is
    // not found, so a layout without tv_left fails here.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    view7f08081e = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A view whose type does not match TextView makes the cast fail with an exception that names
    // the field, rather than failing later when the field is used.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_time_1 = Utils.findRequiredViewAsType(source, R.id.tv_time_1, "field 'tv_time_1'", TextView.class);
    target.tv_state_1 = Utils.findRequiredViewAsType(source, R.id.tv_state_1, "field 'tv_state_1'", TextView.class);
    target.tv_time_2 = Utils.findRequiredViewAsType(source, R.id.tv_time_2, "field 'tv_time_2'", TextView.class);
    target.tv_state_2 = Utils.findRequiredViewAsType(source, R.id.tv_state_2, "field 'tv_state_2'", TextView.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.tv_state_3 = Utils.findRequiredViewAsType(source, R.id.tv_state_3, "field 'tv_state_3'", TextView.class);
    target.tv_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tv_time_4'", TextView.class);
    target.tv_state_4 = Utils.findRequiredViewAsType(source, R.id.tv_state_4, "field 'tv_state_4'", TextView.class);
    target.tv_time_5 = Utils.findRequiredViewAsType(source, R.id.tv_time_5, "field 'tv_time_5'", TextView.class);
    target.tv_state_5 = Utils.findRequiredViewAsType(source, R.id.tv_state_5, "field 'tv_state_5'", TextView.class);
    target.tv_time_6 = Utils.findRequiredViewAsType(source, R.id.tv_time_6, "field 'tv_time_6'", TextView.class);
    target.tv_state_6 = Utils.findRequiredViewAsType(source, R.id.tv_state_6, "field 'tv_state_6'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The box views are looked up only to attach listeners. Every clickable view here shares
    // onViewClicked, so that method must tell them apart using the id of v.
    view = Utils.findRequiredView(source, R.id.tv_box_1, "method 'onViewClicked'");
    view7f0807ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_2, "method 'onViewClicked'");
    view7f0807f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_3, "method 'onViewClicked'");
    view7f0807f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_4, "method 'onViewClicked'");
    view7f0807f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_5, "method 'onViewClicked'");
    view7f0807f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_box_6, "method 'onViewClicked'");
    view7f0807f4 = view;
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
    TqgNewActivity target = this.target;
    // A second call finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so any failure below still leaves this binder
    // marked as unbound.
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.tv_time_1 = null;
    target.tv_state_1 = null;
    target.tv_time_2 = null;
    target.tv_state_2 = null;
    target.tv_time_3 = null;
    target.tv_state_3 = null;
    target.tv_time_4 = null;
    target.tv_state_4 = null;
    target.tv_time_5 = null;
    target.tv_state_5 = null;
    target.tv_time_6 = null;
    target.tv_state_6 = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity. The field is nulled right after.
    view7f08081e.setOnClickListener(null);
    view7f08081e = null;
    view7f0807ef.setOnClickListener(null);
    view7f0807ef = null;
    view7f0807f0.setOnClickListener(null);
    view7f0807f0 = null;
    view7f0807f1.setOnClickListener(null);
    view7f0807f1 = null;
    view7f0807f2.setOnClickListener(null);
    view7f0807f2 = null;
    view7f0807f3.setOnClickListener(null);
    view7f0807f3 = null;
    view7f0807f4.setOnClickListener(null);
    view7f0807f4 = null;
  }
}
