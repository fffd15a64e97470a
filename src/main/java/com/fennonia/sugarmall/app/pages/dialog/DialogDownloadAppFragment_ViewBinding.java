/*
 * Binding for DialogDownloadAppFragment, created with the fragment and its inflated root view. The
 * constructor finds each view by id, casts it and writes it into the fragment's fields. It also
 * puts a debouncing listener on the close view that forwards to the fragment's click. unbind
 * clears those fields and the listener; after that the object is spent, and a second unbind
 * throws.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

/**
 * Binds the close button, tag, tip title, target icon and rebate of a DialogDownloadAppFragment;
 * close calls its click.
 */
public class DialogDownloadAppFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field double as the "already unbound" flag.
   */
  private DialogDownloadAppFragment target;

  /**
   * The close view is kept apart from the target's fields so unbind can still remove its listener
   * after those fields are cleared.
   */
  private View viewDialogDownloadClose;

  @UiThread
  public DialogDownloadAppFragment_ViewBinding(DialogDownloadAppFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time with this description when the id is missing from the
    // layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.dialogDownloadClose, "field 'dialogDownloadClose' and method 'click'");
    target.dialogDownloadClose = Utils.castView(view, R.id.dialogDownloadClose, "field 'dialogDownloadClose'", LinearLayout.class);
    viewDialogDownloadClose = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so click is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Each of these views is required: a missing id fails the whole bind, and a wrong type fails
    // the cast.
    target.dialogDownloadTag = Utils.findRequiredViewAsType(source, R.id.dialogDownloadTag, "field 'dialogDownloadTag'", TextView.class);
    target.dialogDownloadAppTitle = Utils.findRequiredViewAsType(source, R.id.dialogDownloadAppTitle, "field 'dialogDownloadAppTitle'", TextView.class);
    target.dialogDownloadAppTargetIcon = Utils.findRequiredViewAsType(source, R.id.dialogDownloadAppTargetIcon, "field 'dialogDownloadAppTargetIcon'", ImageView.class);
    target.dialogDownloadAppRebate = Utils.findRequiredViewAsType(source, R.id.dialogDownloadAppRebate, "field 'dialogDownloadAppRebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDownloadAppFragment target = this.target;
    // Unbinding twice throws rather than clearing a fragment that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogDownloadClose = null;
    target.dialogDownloadTag = null;
    target.dialogDownloadAppTitle = null;
    target.dialogDownloadAppTargetIcon = null;
    target.dialogDownloadAppRebate = null;

    // Removing the listener means the close view no longer keeps a path to the fragment's click
    // after unbind.
    viewDialogDownloadClose.setOnClickListener(null);
    viewDialogDownloadClose = null;
  }
}
