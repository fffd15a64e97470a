/*
 * Binds DialogRewardRules' dialogRewardClose field to its layout view and forwards debounced
 * clicks on it to the target's click method. unbind clears the field and the listener, and throws
 * if called twice.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogRewardRules_ViewBinding implements Unbinder {
  private DialogRewardRules target;

  private View view2131230937;

  @UiThread
  public DialogRewardRules_ViewBinding(final DialogRewardRules target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialogRewardClose, "field 'dialogRewardClose' and method 'click'");
    target.dialogRewardClose = Utils.castView(view, R.id.dialogRewardClose, "field 'dialogRewardClose'", RoundTextView.class);
    // Kept so unbind can remove the listener after the target field has already been cleared.
    view2131230937 = view;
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
    DialogRewardRules target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail on the check above.
    this.target = null;

    target.dialogRewardClose = null;

    view2131230937.setOnClickListener(null);
    view2131230937 = null;
  }
}
