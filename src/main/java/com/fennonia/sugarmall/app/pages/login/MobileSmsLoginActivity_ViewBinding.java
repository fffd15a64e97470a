/*
 * Connects MobileSmsLoginActivity to its layout. The constructors look up each required view under
 * a root view, cast it into the activity's field, and give six of those views a debouncing click
 * listener that forwards to onViewClicked. The view references held in this class's private fields
 * exist so that unbind can detach those listeners later. unbind also clears the activity's fields,
 * and it can succeed only once.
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

public class MobileSmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses this to detect a second call.
   */
  private MobileSmsLoginActivity target;

  /**
   * Each …View field holds the same view as the matching activity field, kept here so unbind can
   * still remove its listener after the activity fields are cleared.
   */
  private View mobileLoginBackView;

  private View mobileLoginToOneKeyLoginView;

  private View inputMobileView;

  private View inputInviteCodeView;

  private View smsCodeView;

  private View mobileLoginBtnView;

  @UiThread
  public MobileSmsLoginActivity_ViewBinding(MobileSmsLoginActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as initUI
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MobileSmsLoginActivity_ViewBinding(final MobileSmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing, and castView fails
    // if the view is not the named type, so the layout and the field types must agree.
    view = Utils.findRequiredView(source, R.id.mobileLoginBack, "field 'mobileLoginBack' and method 'onViewClicked'");
    target.mobileLoginBack = Utils.castView(view, R.id.mobileLoginBack, "field 'mobileLoginBack'", ImageView.class);
    mobileLoginBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after another one; the
    // activity's own ClickUtil.isFastClick check runs after this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileLoginToOneKeyLogin, "field 'mobileLoginToOneKeyLogin' and method 'onViewClicked'");
    target.mobileLoginToOneKeyLogin = Utils.castView(view, R.id.mobileLoginToOneKeyLogin, "field 'mobileLoginToOneKeyLogin'", TextView.class);
    mobileLoginToOneKeyLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get the same forwarding listener, although onViewClicked has no case for
    // their ids.
    view = Utils.findRequiredView(source, R.id.input_mobile, "field 'input_mobile' and method 'onViewClicked'");
    target.input_mobile = Utils.castView(view, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    inputMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_invite_code, "field 'input_invite_code' and method 'onViewClicked'");
    target.input_invite_code = Utils.castView(view, R.id.input_invite_code, "field 'input_invite_code'", EditText.class);
    inputInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_sms_code, "field 'get_sms_code' and method 'onViewClicked'");
    target.get_sms_code = Utils.castView(view, R.id.get_sms_code, "field 'get_sms_code'", TextView.class);
    smsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobileLoginBtn, "field 'mobileLoginBtn' and method 'onViewClicked'");
    target.mobileLoginBtn = Utils.castView(view, R.id.mobileLoginBtn, "field 'mobileLoginBtn'", RoundLinearLayout.class);
    mobileLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound without listeners; taps on mobileLoginProtocol are handled by its
    // spans instead.
    target.mobileLoginProtocol = Utils.findRequiredViewAsType(source, R.id.mobileLoginProtocol, "field 'mobileLoginProtocol'", TextView.class);
    target.protocolCheckToggle = Utils.findRequiredViewAsType(source, R.id.protocolCheckToggle, "field 'protocolCheckToggle'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MobileSmsLoginActivity target = this.target;
    // A second unbind throws here instead of failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, and the listeners are then removed through the views
    // held locally, so the views no longer hold references back to the activity.
    target.mobileLoginBack = null;
    target.mobileLoginToOneKeyLogin = null;
    target.input_mobile = null;
    target.input_invite_code = null;
    target.get_sms_code = null;
    target.mobileLoginBtn = null;
    target.mobileLoginProtocol = null;
    target.protocolCheckToggle = null;

    mobileLoginBackView.setOnClickListener(null);
    mobileLoginBackView = null;
    mobileLoginToOneKeyLoginView.setOnClickListener(null);
    mobileLoginToOneKeyLoginView = null;
    inputMobileView.setOnClickListener(null);
    inputMobileView = null;
    inputInviteCodeView.setOnClickListener(null);
    inputInviteCodeView = null;
    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    mobileLoginBtnView.setOnClickListener(null);
    mobileLoginBtnView = null;
  }
}
