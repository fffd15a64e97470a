/*
 * Wires FragmentProtocol's four view fields from the inflated root and routes clicks on the two
 * buttons to onViewClick. The constructor uses required lookups, so a missing id or a wrong view
 * type fails at bind time with the quoted field description. unbind reverses everything and may
 * run only once.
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

public class FragmentProtocol_ViewBinding implements Unbinder {
  private FragmentProtocol target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View protocolNotAccessView;
  private View protocolAccessView;

  @UiThread
  public FragmentProtocol_ViewBinding(final FragmentProtocol target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.protocolWeb, "field 'webView'", WebView.class);
    target.protocolBtnBox = Utils.findRequiredViewAsType(source, R.id.protocolBtnBox, "field 'protocolBtnBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.protocolNotAccess, "field 'protocolNotAccess' and method 'onViewClick'");
    target.protocolNotAccess = Utils.castView(view, R.id.protocolNotAccess, "field 'protocolNotAccess'", RoundTextView.class);
    protocolNotAccessView = view;
    // The anonymous listener captures target, so it holds the fragment until unbind clears it.
    // onViewClick still applies its own fast-click check on top of this listener.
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
    FragmentProtocol target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.protocolBtnBox = null;
    target.protocolNotAccess = null;
    target.protocolAccess = null;

    // Detaching the listeners drops their captured reference to the fragment.
    protocolNotAccessView.setOnClickListener(null);
    protocolNotAccessView = null;
    protocolAccessView.setOnClickListener(null);
    protocolAccessView = null;
  }
}
