/*
 * Wires the withdrawApplySure button to FragmentWithdrawApplySuccess.click through a debounced
 * listener, and removes that wiring in unbind. No fields are assigned, since the fragment
 * annotates only the click method.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class FragmentWithdrawApplySuccess_ViewBinding implements Unbinder {
  private FragmentWithdrawApplySuccess target;

  private View withdrawApplySureView;

  @UiThread
  public FragmentWithdrawApplySuccess_ViewBinding(final FragmentWithdrawApplySuccess target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.withdrawApplySure, "method 'click'");
    withdrawApplySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because target is already null; no local copy is needed, since no
    // fragment fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    withdrawApplySureView.setOnClickListener(null);
    withdrawApplySureView = null;
  }
}
