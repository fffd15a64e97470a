/*
 * Binds ProtocolWebPageActivity's four view fields by id from a root view and routes back-button
 * clicks to onViewClick; unbind clears those fields and the listener again. Each lookup fails at
 * once if its id is missing or the view has the wrong type, and unbind may run only once.
 */
package com.fennonia.sugarmall.app.pages.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class ProtocolWebPageActivity_ViewBinding implements Unbinder {
  private ProtocolWebPageActivity target;

  private View topBackBtnView;

  @UiThread
  public ProtocolWebPageActivity_ViewBinding(ProtocolWebPageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as initUI does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProtocolWebPageActivity_ViewBinding(final ProtocolWebPageActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.protocolWebPage, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'topBackBtn' and method 'onViewClick'");
    target.topBackBtn = Utils.castView(view, R.id.tv_left, "field 'topBackBtn'", TextView.class);
    // Kept separately so unbind can still detach the listener after the target's field has been
    // nulled.
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.webViewProgressBar = Utils.findRequiredViewAsType(source, R.id.webViewProgressBar, "field 'webViewProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtocolWebPageActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.webViewProgressBar = null;

    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
