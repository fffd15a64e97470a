/*
 * Binds the balance-record screen's views by id into the screen's fields and routes clicks on the
 * back view to its click method. unbind then reverses every step, so the binding must be created
 * after the layout is set and unbound only once.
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

public class BalanceChangeRecord_ViewBinding implements Unbinder {
  private BalanceChangeRecord target;

  /**
   * Keeps the back view that got the click listener, so unbind can detach the listener even after
   * the screen's field is cleared.
   */
  private View view7f08081e;

  @UiThread
  public BalanceChangeRecord_ViewBinding(BalanceChangeRecord target) {
    // With no root given, the views are looked up in the activity's decor view, which only holds
    // them after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceChangeRecord_ViewBinding(final BalanceChangeRecord target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups fail if the id is missing from the layout or the view has
    // another type.
    target.balanceChangeRecordBox = Utils.findRequiredViewAsType(source, R.id.balanceChangeRecordBox, "field 'balanceChangeRecordBox'", SmartRefreshLayout.class);
    target.balanceChangeRecordList = Utils.findRequiredViewAsType(source, R.id.balanceChangeRecordList, "field 'balanceChangeRecordList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    view7f08081e = view;
    // Butter Knife's debouncing listener drops repeated clicks in quick succession before they
    // reach the click method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceChangeRecord target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.balanceChangeRecordBox = null;
    target.balanceChangeRecordList = null;
    target.backBtn = null;
    target.topTitle = null;

    view7f08081e.setOnClickListener(null);
    view7f08081e = null;
  }
}
