/*
 * Binds DialogUpdateVersion's cancel button, update button and notes text to its fields, with both
 * buttons calling its click(View) method, which picks the action by view id. unbind nulls the
 * three fields and detaches both debounced listeners. Like the other bindings, it throws on a
 * second call.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogUpdateVersion_ViewBinding implements Unbinder {
  private DialogUpdateVersion target;

  private View view7f080917;

  private View view7f080916;

  @UiThread
  public DialogUpdateVersion_ViewBinding(DialogUpdateVersion target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.updateVersionCancel, "field 'updateVersionCancel' and method 'click'");
    target.updateVersionCancel = Utils.castView(view, R.id.updateVersionCancel, "field 'updateVersionCancel'", RoundTextView.class);
    // Kept only so unbind can clear the listener on this view.
    view7f080917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.updateVersion, "field 'updateVersion' and method 'click'");
    target.updateVersion = Utils.castView(view, R.id.updateVersion, "field 'updateVersion'", RoundTextView.class);
    view7f080916 = view;
    // The debouncing stops a double tap on update from launching the download intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The notes text is bound without a listener; because it is required, a missing id fails here
    // rather than later in onCreateView's setText.
    target.versionContentTv = Utils.findRequiredViewAsType(source, R.id.versionContentTv, "field 'versionContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogUpdateVersion target = this.target;
    // target is cleared first, so a repeated unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateVersionCancel = null;
    target.updateVersion = null;
    target.versionContentTv = null;

    view7f080917.setOnClickListener(null);
    view7f080917 = null;
    view7f080916.setOnClickListener(null);
    view7f080916 = null;
  }
}
