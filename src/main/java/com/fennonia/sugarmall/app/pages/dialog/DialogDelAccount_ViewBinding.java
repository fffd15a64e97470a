/*
 * Wires the sure, cancel and close views of DialogDelAccount's layout to its click method through
 * debouncing listeners. The target has no bound fields, so these views are held here only so that
 * unbind can detach their listeners. A missing id makes the constructor throw
 * IllegalStateException, as does calling unbind after the bindings are cleared.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class DialogDelAccount_ViewBinding implements Unbinder {
  private DialogDelAccount target;

  private View delAccountSureView;

  private View delAccountCancelView;

  private View delAccountCloseView;

  @UiThread
  public DialogDelAccount_ViewBinding(final DialogDelAccount target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.delAccountSure, "method 'click'");
    delAccountSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delAccountCancel, "method 'click'");
    delAccountCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delAccountClose, "method 'click'");
    delAccountCloseView = view;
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
    DialogDelAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nothing on the target is nulled, because this binding assigned no fields to it. Clearing
    // target alone marks the binding as spent, so the next unbind throws.
    this.target = null;


    delAccountSureView.setOnClickListener(null);
    delAccountSureView = null;
    delAccountCancelView.setOnClickListener(null);
    delAccountCancelView = null;
    delAccountCloseView.setOnClickListener(null);
    delAccountCloseView = null;
  }
}
