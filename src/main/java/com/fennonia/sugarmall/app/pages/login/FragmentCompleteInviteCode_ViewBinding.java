/*
 * Connects FragmentCompleteInviteCode to its layout by assigning the submit button and the code
 * field. Clicks on the submit and close views go to onViewClicked through debouncing listeners.
 * The two kept view references let unbind remove those listeners; unbind throws if it runs twice.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.fennonia.sugarmall.app.R;

public class FragmentCompleteInviteCode_ViewBinding implements Unbinder {
  private FragmentCompleteInviteCode target;

  private View view7f080198;

  private View view7f080197;

  @UiThread
  public FragmentCompleteInviteCode_ViewBinding(final FragmentCompleteInviteCode target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.completeInviteCodeSubmit, "field 'completeInviteCodeSubmit' and method 'onViewClicked'");
    target.completeInviteCodeSubmit = Utils.castView(view, R.id.completeInviteCodeSubmit, "field 'completeInviteCodeSubmit'", RoundLinearLayout.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    // The close view has no field on the target; it is looked up only to attach the listener, so
    // the reference kept here is the only one.
    view = Utils.findRequiredView(source, R.id.completeInviteCodeClose, "method 'onViewClicked'");
    view7f080197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCompleteInviteCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInviteCodeSubmit = null;
    target.input_code = null;

    // Both listeners are cleared after the target's fields, using the stored views.
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
  }
}
