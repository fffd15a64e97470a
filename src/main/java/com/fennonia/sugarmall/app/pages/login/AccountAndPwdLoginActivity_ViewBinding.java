/*
 * Binds the login screen's views to AccountAndPwdLoginActivity's fields and routes their clicks to
 * its onClick. The constructor looks up each view under the source root and casts it to the
 * field's type. For clickable views it also keeps a reference in a view7f… field and attaches a
 * debouncing listener. unbind clears every field and detaches those listeners, and may run only
 * once per binding.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.fennonia.sugarmall.app.R;

public class AccountAndPwdLoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private AccountAndPwdLoginActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners. accountLoginProtocol and
   * protocolCheckToggle have no listener and so no such field.
   */
  private View view7f080362;

  private View view7f0806f7;

  private View view7f080046;

  private View view7f080044;

  private View view7f080366;

  @UiThread
  public AccountAndPwdLoginActivity_ViewBinding(AccountAndPwdLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAndPwdLoginActivity_ViewBinding(final AccountAndPwdLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message. A
    // layout missing any of these views therefore fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.input_account, "field 'inputAccount' and method 'onClick'");
    target.inputAccount = Utils.castView(view, R.id.input_account, "field 'inputAccount'", TextView.class);
    view7f080362 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. It then forwards to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_pwd, "field 'inputPwd' and method 'onClick'");
    target.inputPwd = Utils.castView(view, R.id.input_pwd, "field 'inputPwd'", EditText.class);
    view7f080366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLoginBack, "field 'accountLoginBack' and method 'onClick'");
    target.accountLoginBack = Utils.castView(view, R.id.accountLoginBack, "field 'accountLoginBack'", ImageView.class);
    view7f080044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener: the agreement text handles taps through its own spans.
    target.accountLoginProtocol = Utils.findRequiredViewAsType(source, R.id.accountLoginProtocol, "field 'accountLoginProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toOneKeyLogin, "field 'toOneKeyLogin' and method 'onClick'");
    target.toOneKeyLogin = Utils.castView(view, R.id.toOneKeyLogin, "field 'toOneKeyLogin'", TextView.class);
    view7f0806f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.protocolCheckToggle = Utils.findRequiredViewAsType(source, R.id.protocolCheckToggle, "field 'protocolCheckToggle'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.accountLoginSubmit, "field 'accountLoginSubmit' and method 'onClick'");
    target.accountLoginSubmit = Utils.castView(view, R.id.accountLoginSubmit, "field 'accountLoginSubmit'", RoundLinearLayout.class);
    view7f080046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAndPwdLoginActivity target = this.target;
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputAccount = null;
    target.inputPwd = null;
    target.accountLoginBack = null;
    target.accountLoginProtocol = null;
    target.toOneKeyLogin = null;
    target.protocolCheckToggle = null;
    target.accountLoginSubmit = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    view7f080362.setOnClickListener(null);
    view7f080362 = null;
    view7f080366.setOnClickListener(null);
    view7f080366 = null;
    view7f080044.setOnClickListener(null);
    view7f080044 = null;
    view7f0806f7.setOnClickListener(null);
    view7f0806f7 = null;
    view7f080046.setOnClickListener(null);
    view7f080046 = null;
  }
}
