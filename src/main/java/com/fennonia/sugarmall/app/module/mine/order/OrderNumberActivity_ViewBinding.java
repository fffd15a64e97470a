/*
 * Connects OrderNumberActivity's five view fields by id and sends clicks on tv_left and btn_login
 * to ViewOnClicked. Both clicks go through ButterKnife's DebouncingOnClickListener. The views
 * holding listeners are kept so that unbind can detach them. unbind then nulls every field it set.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class OrderNumberActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run. A second unbind checks this and throws.
   */
  private OrderNumberActivity target;

  /**
   * The views that carry listeners, kept only so unbind can remove them.
   */
  private View tvLeftView;
  private View btnLoginView;

  @UiThread
  public OrderNumberActivity_ViewBinding(OrderNumberActivity target) {
    // The window's decor view is the root of the lookup, so it covers all of the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderNumberActivity_ViewBinding(final OrderNumberActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_left is missing. The text names the field and the method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'ViewOnClicked'");
    // Checks that the view found is a TextView before assigning it.
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    // ButterKnife's debouncing drops a click that follows another one too quickly. ClickUtil
    // checks again inside ViewOnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_psd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'et_psd'", EditText.class);
    // Same steps as tv_left: required lookup, type check, the view kept for unbind, and a
    // debounced click that goes to ViewOnClicked.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'ViewOnClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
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
    OrderNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvTitle = null;
    target.et_account = null;
    target.et_psd = null;
    target.btnLogin = null;

    // Removing the listeners keeps these views from still calling into the activity after unbind.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
