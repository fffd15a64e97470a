/*
 * Binds DialogSourceAuthTip's agree button, icon, title and content views to its fields, and sends
 * clicks from both the agree and close buttons to its click(View) method. The close button is
 * looked up only to attach its listener, so the fragment has no field for it. unbind nulls the
 * four fields, detaches both listeners, and may run only once.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogSourceAuthTip_ViewBinding implements Unbinder {
  private DialogSourceAuthTip target;

  private View view7f08067e;

  private View view7f080681;

  @UiThread
  public DialogSourceAuthTip_ViewBinding(DialogSourceAuthTip target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sourceAuthAgree, "field 'sourceAuthAgree' and method 'click'");
    target.sourceAuthAgree = Utils.castView(view, R.id.sourceAuthAgree, "field 'sourceAuthAgree'", RoundTextView.class);
    view7f08067e = view;
    // The listener is debounced, so a quick double tap on agree invokes click, and with it the
    // callback, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three views are bound without listeners, and the lookup fails if a view is missing or
    // has another type.
    target.sourceAuthIcon = Utils.findRequiredViewAsType(source, R.id.sourceAuthIcon, "field 'sourceAuthIcon'", ImageView.class);
    target.sourceAuthTitle = Utils.findRequiredViewAsType(source, R.id.sourceAuthTitle, "field 'sourceAuthTitle'", TextView.class);
    target.sourceAuthContent = Utils.findRequiredViewAsType(source, R.id.sourceAuthContent, "field 'sourceAuthContent'", TextView.class);
    // This view is required but has no field, which is why the description names only the method;
    // it is kept in view7f080681 just so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.sourceAuthTipClose, "method 'click'");
    view7f080681 = view;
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
    DialogSourceAuthTip target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws here instead
    // of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sourceAuthAgree = null;
    target.sourceAuthIcon = null;
    target.sourceAuthTitle = null;
    target.sourceAuthContent = null;

    view7f08067e.setOnClickListener(null);
    view7f08067e = null;
    view7f080681.setOnClickListener(null);
    view7f080681 = null;
  }
}
