/*
 * Looks up the four views OrderPickActivity needs in the given root, stores them in its fields and
 * sends clicks on the back text and the pick button to its onViewClicked; unbind() undoes both.
 * The one-argument constructor uses the activity's decor view as that root, so the content view
 * must already be set.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

/**
 * Binds OrderPickActivity's views by id and routes their clicks; unbind() reverses it.
 */
public class OrderPickActivity_ViewBinding implements Unbinder {
  private OrderPickActivity target;

  private View btnPickView;
  private View tvLeftView;

  @UiThread
  public OrderPickActivity_ViewBinding(OrderPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPickActivity_ViewBinding(final OrderPickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, with the quoted field and method names in its message, when the id
    // is not in the root.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_pick, "field 'btnPick' and method 'onViewClicked'");
    target.btnPick = Utils.castView(view, R.id.btn_pick, "field 'btnPick'", Button.class);
    btnPickView = view;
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
    OrderPickActivity target = this.target;
    // A second unbind() throws instead of silently passing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.etOrder = null;
    target.btnPick = null;

    // Listeners are removed through the kept view references, because the cleared fields no longer
    // reach the views.
    btnPickView.setOnClickListener(null);
    btnPickView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
