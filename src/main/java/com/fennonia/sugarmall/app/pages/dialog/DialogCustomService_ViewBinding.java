/*
 * Binds DialogCustomService's customerServiceWx text field and routes clicks on the
 * addCustomerServiceWx view to its click method through a debouncing listener. unbind nulls the
 * field, removes that listener and throws IllegalStateException if it is called a second time.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class DialogCustomService_ViewBinding implements Unbinder {
  private DialogCustomService target;

  private View addCustomerServiceWxView;

  @UiThread
  public DialogCustomService_ViewBinding(final DialogCustomService target, View source) {
    this.target = target;

    View view;
    target.customerServiceWx = Utils.findRequiredViewAsType(source, R.id.customerServiceWx, "field 'customerServiceWx'", TextView.class);
    // This view is found but not cast, because the target has no field for it. It is kept here
    // only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.addCustomerServiceWx, "method 'click'");
    addCustomerServiceWxView = view;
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
    DialogCustomService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerServiceWx = null;

    addCustomerServiceWxView.setOnClickListener(null);
    addCustomerServiceWxView = null;
  }
}
