/*
 * Binds DialogToWxFragment's image count text, close icon and action button to the fragment's
 * fields. Both the close icon and the button send clicks to its one click(View) method, which
 * tells them apart by id. The listeners are debounced and are removed by unbind, which clears the
 * target first and throws if it is called again.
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

public class DialogToWxFragment_ViewBinding implements Unbinder {
  private DialogToWxFragment target;

  private View view7f0801f1;

  private View view7f0801f0;

  @UiThread
  public DialogToWxFragment_ViewBinding(DialogToWxFragment target, View source) {
    this.target = target;

    View view;
    // The count text is bound without a listener, so unbind only nulls its field and keeps no view
    // reference for it.
    target.dialogToWxImageNum = Utils.findRequiredViewAsType(source, R.id.dialogToWxImageNum, "field 'dialogToWxImageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialogToWxClose, "field 'dialogToWxClose' and method 'click'");
    target.dialogToWxClose = Utils.castView(view, R.id.dialogToWxClose, "field 'dialogToWxClose'", ImageView.class);
    // Stored so unbind can detach the listener from this exact view.
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This is a required lookup, so a layout without this button fails while binding, with the
    // description naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.dialogToWxBtn, "field 'dialogToWxBtn' and method 'click'");
    target.dialogToWxBtn = Utils.castView(view, R.id.dialogToWxBtn, "field 'dialogToWxBtn'", RoundTextView.class);
    view7f0801f0 = view;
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
    DialogToWxFragment target = this.target;
    // target is null after the first unbind, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogToWxImageNum = null;
    target.dialogToWxClose = null;
    target.dialogToWxBtn = null;

    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
  }
}
