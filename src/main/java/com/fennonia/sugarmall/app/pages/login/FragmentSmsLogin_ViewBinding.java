/*
 * Binds FragmentSmsLogin's eight view fields from the inflated root. Six of them get debouncing
 * click listeners that forward to onViewClicked, including both text inputs; the protocol text and
 * the toggle are only looked up by type. Each clicked view is kept in its own field so unbind can
 * detach it later. unbind nulls target first and throws if called again.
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

public class FragmentSmsLogin_ViewBinding implements Unbinder {
  private FragmentSmsLogin target;

  /**
   * These six fields mirror the six clickable views; they exist only so unbind can reach them.
   */
  private View mobileLoginBackView;
  private View mobileLoginToOneKeyLoginView;
  private View inputMobileView;
  private View inputInviteCodeView;
  private View getSmsCodeView;
  private View mobileLoginBtnView;

  @UiThread
  public FragmentSmsLogin_ViewBinding(final FragmentSmsLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView gives a failure message naming both the field and the
    // method when the id is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.mobileLoginBack, "field 'mobileLoginBack' and method 'onViewClicked'");
    target.mobileLoginBack = Utils.castView(view, R.id.mobileLoginBack, "field 'mobileLoginBack'", ImageView.class);
    mobileLoginBackView = view;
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
    // input_mobile gets a listener even though onViewClicked has no case for its id, so taps on it
    // end in the switch without effect.
    view = Utils.findRequiredView(source, R.id.input_mobile, "field 'input_mobile' and method 'onViewClicked'");
    target.input_mobile = Utils.castView(view, R.id.input_mobile, "field 'input_mobile'", EditText.class);
    inputMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same applies to input_invite_code: it is bound for clicks that onViewClicked ignores.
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
    getSmsCodeView = view;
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
    // No listener is set here. The protocol text gets its span clicks from the LinkMovementMethod
    // set in protocolClick, and the toggle's state is read only when the login button is pressed.
    target.mobileLoginProtocol = Utils.findRequiredViewAsType(source, R.id.mobileLoginProtocol, "field 'mobileLoginProtocol'", TextView.class);
    target.protocolCheckToggle = Utils.findRequiredViewAsType(source, R.id.protocolCheckToggle, "field 'protocolCheckToggle'", ToggleButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSmsLogin target = this.target;
    // Calling unbind twice throws, because the first call nulls target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of them in the fragment, such as a late timer tick,
    // would hit null.
    target.mobileLoginBack = null;
    target.mobileLoginToOneKeyLogin = null;
    target.input_mobile = null;
    target.input_invite_code = null;
    target.get_sms_code = null;
    target.mobileLoginBtn = null;
    target.mobileLoginProtocol = null;
    target.protocolCheckToggle = null;

    // Each anonymous listener captures target, so detaching it releases the fragment from the
    // views.
    mobileLoginBackView.setOnClickListener(null);
    mobileLoginBackView = null;
    mobileLoginToOneKeyLoginView.setOnClickListener(null);
    mobileLoginToOneKeyLoginView = null;
    inputMobileView.setOnClickListener(null);
    inputMobileView = null;
    inputInviteCodeView.setOnClickListener(null);
    inputInviteCodeView = null;
    getSmsCodeView.setOnClickListener(null);
    getSmsCodeView = null;
    mobileLoginBtnView.setOnClickListener(null);
    mobileLoginBtnView = null;
  }
}
