/*
 * Connects RetrievePasswordActivity's seven view fields and its ViewOnClicked handler to the
 * inflated layout through ButterKnife. The constructor looks up every id in the given root and
 * casts the views that are stored on the target. It attaches a debouncing click listener that
 * forwards to ViewOnClicked on tv_code, btn_action, img_back, v2_tv_xieyi and v2_tv_shengming, the
 * same ids listed in the activity's @OnClick. unbind reverses this once: it clears the target,
 * nulls the fields and removes the five listeners.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; any later call finds null and throws.
   */
  private RetrievePasswordActivity target;

  /**
   * The five clicked views are held here so their listeners can be detached, even for views the
   * target has no field for.
   */
  private View tvCodeView;
  private View btnActionView;
  private View imgBackView;
  private View xieyiView;
  private View shengmingView;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // The window's decor view is the search root, so setContentView must already have run, as it
    // does in initUI before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the given description, so the layout must
    // contain every id looked up below.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'ViewOnClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'btnAction' and method 'ViewOnClicked'");
    target.btnAction = Utils.castView(view, R.id.btn_action, "field 'btnAction'", Button.class);
    btnActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    target.llCoce = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCoce'", LinearLayout.class);
    target.etYzm = Utils.findRequiredViewAsType(source, R.id.et_yzm, "field 'etYzm'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // The two password fields are bound like the other plain fields, and the activity's code
    // watcher toggles their visibility.
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    target.etPswTwo = Utils.findRequiredViewAsType(source, R.id.et_pswtwo, "field 'etPswTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
    shengmingView = view;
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
    RetrievePasswordActivity target = this.target;
    // Guards against a second unbind after the target reference has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.btnAction = null;
    target.llCoce = null;
    target.etYzm = null;
    target.etPhone = null;
    target.etPsw = null;
    target.etPswTwo = null;

    // Removing each listener drops the anonymous class that captured the activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnActionView.setOnClickListener(null);
    btnActionView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
    shengmingView.setOnClickListener(null);
    shengmingView = null;
  }
}
