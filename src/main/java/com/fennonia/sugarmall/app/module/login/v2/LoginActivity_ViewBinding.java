/*
 * Finds LoginActivity's account, password and login views and routes clicks on six views (login,
 * back, agreement, privacy, register and forgot-password) to ViewOnClicked through debouncing
 * listeners. The clickable views are kept so unbind can remove their listeners and null the
 * activity's fields. unbind is valid once, and the next call throws IllegalStateException.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here means the bindings are already cleared.
   */
  private LoginActivity target;

  private View btnLoginView;
  private View imgBackView;
  private View v2TvXieyiView;
  private View v2TvShengmingView;
  private View tvRegisterView;
  private View tvForgotView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so setContentView must already have run, as initUI does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the layout lacks the id or the view has another type.
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    // The login button is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // Every listener calls the single ViewOnClicked, which switches on the view id to pick the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
    v2TvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
    v2TvShengmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    // Register and forgot-password are click-only targets; the activity has no field for them, so
    // only this class keeps these views.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'ViewOnClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'ViewOnClicked'");
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails on a second call instead of dereferencing views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_psd = null;
    target.btnLogin = null;

    // Detaching each listener drops the reference to target that the anonymous listener held.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    v2TvXieyiView.setOnClickListener(null);
    v2TvXieyiView = null;
    v2TvShengmingView.setOnClickListener(null);
    v2TvShengmingView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
  }
}
