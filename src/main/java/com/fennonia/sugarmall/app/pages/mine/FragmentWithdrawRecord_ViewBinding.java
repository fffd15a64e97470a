/*
 * Connects FragmentWithdrawRecord's three view fields to views found by id under the given root
 * view. unbind sets them back to null. Any missing id or wrong view type makes the constructor
 * throw through Utils.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class FragmentWithdrawRecord_ViewBinding implements Unbinder {
  private FragmentWithdrawRecord target;

  @UiThread
  public FragmentWithdrawRecord_ViewBinding(FragmentWithdrawRecord target, View source) {
    // Kept so unbind knows which fragment to clear.
    this.target = target;

    target.withdrawList = Utils.findRequiredViewAsType(source, R.id.withdrawList, "field 'withdrawList'", RecyclerView.class);
    target.withdrawContainer = Utils.findRequiredViewAsType(source, R.id.withdrawContainer, "field 'withdrawContainer'", SmartRefreshLayout.class);
    target.withdrawRecordList = Utils.findRequiredViewAsType(source, R.id.withdrawRecordList, "field 'withdrawRecordList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWithdrawRecord target = this.target;
    // target is cleared next, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.withdrawList = null;
    target.withdrawContainer = null;
    target.withdrawRecordList = null;
  }
}
