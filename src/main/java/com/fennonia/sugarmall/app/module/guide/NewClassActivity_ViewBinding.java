/*
 * Binds NewClassActivity's header layout, title texts, list and refresh layout to views under a
 * root, which is the activity's decor view by default. Only the left text view gets a debounced
 * click listener, which calls the activity's no-argument onViewClicked. unbind nulls the fields,
 * removes that listener and clears target, and throws IllegalStateException if it is called again.
 */
package com.fennonia.sugarmall.app.module.guide;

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

public class NewClassActivity_ViewBinding implements Unbinder {
  private NewClassActivity target;

  /**
   * Kept separately so unbind can remove the listener after target.tvLeft has been nulled.
   */
  private View tvLeftClickView;

  @UiThread
  public NewClassActivity_ViewBinding(NewClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewClassActivity_ViewBinding(NewClassActivity target, View source) {
    this.target = target;

    View view;
    target.bg_head = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'bg_head'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument form, so the handler is not told which view was clicked; only this
        // one view uses it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg_head = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference from the view back to the activity.
    tvLeftClickView.setOnClickListener(null);
    tvLeftClickView = null;
  }
}
