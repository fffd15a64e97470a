/*
 * Binds ActivityProductViewHistory's four view fields and its click handler to views found under a
 * root view. Each lookup fails if the id is missing or the view has a different type. The tv_left
 * view gets a debouncing listener that calls target.click, and the view is kept so unbind can
 * detach that listener. unbind nulls every bound field and throws if it is called a second time.
 */
package com.fennonia.sugarmall.app.pages.mine;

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

public class ActivityProductViewHistory_ViewBinding implements Unbinder {
  private ActivityProductViewHistory target;

  private View view7f08081e;

  @UiThread
  public ActivityProductViewHistory_ViewBinding(ActivityProductViewHistory target) {
    // When only the activity is given, the window's decor view is used as the root for all
    // lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProductViewHistory_ViewBinding(final ActivityProductViewHistory target,
      View source) {
    this.target = target;

    View view;
    target.productViewHistoryProductList = Utils.findRequiredViewAsType(source, R.id.productViewHistoryProductList, "field 'productViewHistoryProductList'", RecyclerView.class);
    // tv_left is fetched once as a plain View because it is both cast into the tv_left field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'click'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view7f08081e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.productViewHistoryBox = Utils.findRequiredViewAsType(source, R.id.productViewHistoryBox, "field 'productViewHistoryBox'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProductViewHistory target = this.target;
    // target is cleared before the fields, so a repeated unbind stops here instead of calling into
    // a released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productViewHistoryProductList = null;
    target.tv_left = null;
    target.tv_title = null;
    target.productViewHistoryBox = null;

    view7f08081e.setOnClickListener(null);
    view7f08081e = null;
  }
}
