/*
 * Binds a RecommentFragment's list, refresh container and right-hand icon to views found under the
 * given root view, and sends clicks on the icon to the fragment's onViewClicked. The constructor
 * must run before unbind. unbind can run only once, because a second call finds target null and
 * throws.
 */
package com.fennonia.sugarmall.app.module.recomment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class RecommentFragment_ViewBinding implements Unbinder {
  private RecommentFragment target;

  /**
   * Kept so unbind can remove the icon's click listener after the fragment's own field has been
   * cleared.
   */
  private View view7f080609;

  @UiThread
  public RecommentFragment_ViewBinding(final RecommentFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    view7f080609 = view;
    // The debouncing listener drops rapid repeated clicks before doClick passes the clicked view
    // to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommentFragment target = this.target;
    // A null target marks the binding as spent, so a repeated unbind fails here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rightIcon = null;

    view7f080609.setOnClickListener(null);
    view7f080609 = null;
  }
}
