/*
 * Binds FragmentAccountLogin's annotated fields to views in an inflated layout, wires its click
 * handler, and undoes both in unbind. The constructor looks up each required view by id, casts it
 * to the field's type and stores it on the target. For the five views that take clicks, it also
 * keeps its own reference and sets a debouncing listener that forwards to target.onClick. unbind
 * may run once: it clears the target's fields, then removes the listeners through those kept
 * references.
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

public class FragmentAccountLogin_ViewBinding implements Unbinder {
  private FragmentAccountLogin target;

  /**
   * The five view fields hold the clickable views so unbind can remove their listeners after the
   * target's fields are nulled; their names follow the resource ids.
   */
  private View view7f080362;

  private View view7f080366;

  private View view7f080044;

  private View view7f080046;

  private View view7f0806f7;

  @UiThread
  public FragmentAccountLogin_ViewBinding(final FragmentAccountLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method for that failure.
    view = Utils.findRequiredView(source, R.id.input_account, "field 'inputAccount' and method 'onClick'");
    target.inputAccount = Utils.castView(view, R.id.input_account, "field 'inputAccount'", TextView.class);
    view7f080362 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the view to onClick,
    // which switches on its id.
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
    // The protocol text gets no listener, so it is only cast and assigned, as is the toggle below.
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
    FragmentAccountLogin target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so the binding is marked cleared even if a
    // later step throws.
    this.target = null;

    target.inputAccount = null;
    target.inputPwd = null;
    target.accountLoginBack = null;
    target.accountLoginProtocol = null;
    target.toOneKeyLogin = null;
    target.protocolCheckToggle = null;
    target.accountLoginSubmit = null;

    // Listeners are removed through the kept views, since the target's fields are already null at
    // this point.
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
