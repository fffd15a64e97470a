/*
 * Binds the fragment's account input and commit button to their fields and clears both in unbind,
 * which throws if called a second time.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;

public class ApplyOrderFragment_ViewBinding implements Unbinder {
  private ApplyOrderFragment target;

  @UiThread
  public ApplyOrderFragment_ViewBinding(ApplyOrderFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here at bind time, so the fields are never
    // left null.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", AutoClearEditText.class);
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.tv_commit = null;
  }
}
