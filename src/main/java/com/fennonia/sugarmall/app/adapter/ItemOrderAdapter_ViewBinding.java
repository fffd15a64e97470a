/*
 * Generated ButterKnife binding that fills ItemOrderAdapter's itemOrderCopyBtn field from a row
 * view and clears it again on unbind.
 */
package com.fennonia.sugarmall.app.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class ItemOrderAdapter_ViewBinding implements Unbinder {
  private ItemOrderAdapter target;

  @UiThread
  public ItemOrderAdapter_ViewBinding(ItemOrderAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks this id or the view is not a RoundTextView.
    target.itemOrderCopyBtn = Utils.findRequiredViewAsType(source, R.id.itemOrderCopyBtn, "field 'itemOrderCopyBtn'", RoundTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemOrderAdapter target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrderCopyBtn = null;
  }
}
