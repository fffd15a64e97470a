/*
 * Binds ProtocolActivity's four fields to views under a root view and routes taps on the agree and
 * decline buttons through debouncing listeners to onViewClick. unbind clears those fields,
 * detaches both listeners and can be called only once.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class ProtocolActivity_ViewBinding implements Unbinder {
  private ProtocolActivity target;

  private View protocolNotAccessView;

  private View protocolAccessView;

  @UiThread
  public ProtocolActivity_ViewBinding(ProtocolActivity target) {
    // Searches from the window's decor view, so setContentView must run first, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolActivity_ViewBinding(final ProtocolActivity target, View source) {
    this.target = target;

    View view;
    // The WebView and the button box are only looked up and cast; a missing id or a wrong type
    // fails with the description given here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.protocolWeb, "field 'webView'", WebView.class);
    target.protocolBtnBox = Utils.findRequiredViewAsType(source, R.id.protocolBtnBox, "field 'protocolBtnBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.protocolNotAccess, "field 'protocolNotAccess' and method 'onViewClick'");
    target.protocolNotAccess = Utils.castView(view, R.id.protocolNotAccess, "field 'protocolNotAccess'", RoundTextView.class);
    protocolNotAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolAccess, "field 'protocolAccess' and method 'onViewClick'");
    target.protocolAccess = Utils.castView(view, R.id.protocolAccess, "field 'protocolAccess'", RoundTextView.class);
    protocolAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolActivity target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.protocolBtnBox = null;
    target.protocolNotAccess = null;
    target.protocolAccess = null;

    // Listeners are removed through the views saved at bind time, because the activity's own
    // fields were cleared just above.
    protocolNotAccessView.setOnClickListener(null);
    protocolNotAccessView = null;
    protocolAccessView.setOnClickListener(null);
    protocolAccessView = null;
  }
}
