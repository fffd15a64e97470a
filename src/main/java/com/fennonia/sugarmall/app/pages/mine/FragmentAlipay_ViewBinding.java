/*
 * Connects FragmentAlipay to the views under a given root view and sends clicks on the verify
 * button, the bind button and the tip view to its single click method, which tells them apart by
 * view id. The constructor fills the fragment's fields and keeps each clickable view in a field of
 * its own, and unbind later clears both. The two must pair up one to one: unbind throws if it is
 * called a second time.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class FragmentAlipay_ViewBinding implements Unbinder {
  private FragmentAlipay target;

  /**
   * Kept only so that unbind can remove this view's click listener. Each of the three clickable
   * views has a field like this.
   */
  private View alipaySetVerifyBtnClickView;

  private View alipaySetBindBtnClickView;

  private View alipayTipClickView;

  @UiThread
  public FragmentAlipay_ViewBinding(final FragmentAlipay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description goes
    // into that error message. The same view then serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.alipaySetVerifyBtn, "field 'alipaySetVerifyBtn' and method 'click'");
    target.alipaySetVerifyBtn = Utils.castView(view, R.id.alipaySetVerifyBtn, "field 'alipaySetVerifyBtn'", RoundTextView.class);
    alipaySetVerifyBtnClickView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipaySetBindBtn, "field 'alipaySetBindBtn' and method 'click'");
    target.alipaySetBindBtn = Utils.castView(view, R.id.alipaySetBindBtn, "field 'alipaySetBindBtn'", RoundTextView.class);
    alipaySetBindBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.alipaySetMobile = Utils.findRequiredViewAsType(source, R.id.alipaySetMobile, "field 'alipaySetMobile'", TextView.class);
    target.alipayUserName = Utils.findRequiredViewAsType(source, R.id.alipayUserName, "field 'alipayUserName'", TextView.class);
    target.alipayUserAccount = Utils.findRequiredViewAsType(source, R.id.alipayUserAccount, "field 'alipayUserAccount'", TextView.class);
    target.alipaySetVerify = Utils.findRequiredViewAsType(source, R.id.alipaySetVerify, "field 'alipaySetVerify'", EditText.class);
    // The tip view is bound for clicks only, so no field of the fragment receives it.
    view = Utils.findRequiredView(source, R.id.alipayTip, "method 'click'");
    alipayTipClickView = view;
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
    FragmentAlipay target = this.target;
    // A null target means unbind already ran, so a second call fails here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipaySetVerifyBtn = null;
    target.alipaySetBindBtn = null;
    target.alipaySetMobile = null;
    target.alipayUserName = null;
    target.alipayUserAccount = null;
    target.alipaySetVerify = null;

    // Removing the listeners matters because each anonymous listener holds the fragment, and a
    // view that outlives the fragment would otherwise keep it alive.
    alipaySetVerifyBtnClickView.setOnClickListener(null);
    alipaySetVerifyBtnClickView = null;
    alipaySetBindBtnClickView.setOnClickListener(null);
    alipaySetBindBtnClickView = null;
    alipayTipClickView.setOnClickListener(null);
    alipayTipClickView = null;
  }
}
