/*
 * Binds DouKindActivity's views by id from its window. Each lookup is required and type-checked,
 * and tv_left's clicks are routed to onViewClicked through a debouncing listener. unbind nulls the
 * fields, detaches that listener, and can succeed only once.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class DouKindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private DouKindActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View tvLeftView;

  @UiThread
  public DouKindActivity_ViewBinding(DouKindActivity target) {
    // Looks views up from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouKindActivity_ViewBinding(final DouKindActivity target, View source) {
    this.target = target;

    View view;
    // Throws when tv_left is absent. The description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // The debouncing listener drops rapid repeat clicks, so onViewClicked is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouKindActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.gridView = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
