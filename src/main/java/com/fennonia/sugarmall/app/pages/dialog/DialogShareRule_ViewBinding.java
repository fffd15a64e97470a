/*
 * Binds DialogShareRule's rule WebView and share button to its fields, and sends share button
 * clicks to the dialog's click(View) method; unbind drops these references and the listener.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogShareRule_ViewBinding implements Unbinder {
  private DialogShareRule target;

  private View view7f0801ef;

  @UiThread
  public DialogShareRule_ViewBinding(DialogShareRule target, View source) {
    this.target = target;

    View view;
    // This typed lookup fails at once, with this description, if the id is missing or the view is
    // not a WebView.
    target.shareRuleContent = Utils.findRequiredViewAsType(source, R.id.shareRuleContent, "field 'shareRuleContent'", WebView.class);
    view = Utils.findRequiredView(source, R.id.dialogShareBtn, "field 'dialogShareBtn' and method 'click'");
    target.dialogShareBtn = Utils.castView(view, R.id.dialogShareBtn, "field 'dialogShareBtn'", RoundTextView.class);
    // Kept only so unbind can remove the listener from this same view.
    view7f0801ef = view;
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
    DialogShareRule target = this.target;
    // A second unbind throws here, because the first call nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareRuleContent = null;
    target.dialogShareBtn = null;

    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;
  }
}
