/*
 * Binds CompleteInviteCodeActivity's views and sends clicks on the submit button, the fixed-code
 * text and the close button to onViewClicked. Each clickable view is kept in a view7f… field so
 * unbind can detach its debouncing listener. unbind also sets the three bound fields to null and
 * refuses a second call.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.fennonia.sugarmall.app.R;

public class CompleteInviteCodeActivity_ViewBinding implements Unbinder {
  private CompleteInviteCodeActivity target;

  private View view7f080198;

  private View view7f0800e6;

  private View view7f080197;

  @UiThread
  public CompleteInviteCodeActivity_ViewBinding(CompleteInviteCodeActivity target) {
    // Searches from the window's decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInviteCodeActivity_ViewBinding(final CompleteInviteCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing required view throws at bind time, with a message naming the field and the method.
    view = Utils.findRequiredView(source, R.id.completeInviteCodeSubmit, "field 'completeInviteCodeSubmit' and method 'onViewClicked'");
    target.completeInviteCodeSubmit = Utils.castView(view, R.id.completeInviteCodeSubmit, "field 'completeInviteCodeSubmit'", RoundLinearLayout.class);
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoAdditionInviteCode, "field 'autoAdditionInviteCode' and method 'onViewClicked'");
    target.autoAdditionInviteCode = Utils.castView(view, R.id.autoAdditionInviteCode, "field 'autoAdditionInviteCode'", TextView.class);
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // input_code gets no click listener; its text is read on submit and watched to set the button
    // color.
    target.input_code = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'input_code'", EditText.class);
    // The close button is looked up only for its listener and has no field in the activity, so
    // onViewClicked sees it only through its id.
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
    CompleteInviteCodeActivity target = this.target;
    // target doubles as the cleared marker: once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeInviteCodeSubmit = null;
    target.autoAdditionInviteCode = null;
    target.input_code = null;

    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
  }
}
