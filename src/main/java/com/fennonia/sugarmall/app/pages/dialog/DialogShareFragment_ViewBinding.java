/*
 * Wires the three share buttons in DialogShareFragment's inflated layout into the fragment's
 * fields and sends every click to its single onClick(View) method, which must tell the buttons
 * apart by view id. The constructor does all lookups and listener setup in one pass, and unbind
 * reverses it. Between those calls the binding holds the fragment and the three clicked views, so
 * unbind may run only once.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class DialogShareFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the bindings have
   * already been released.
   */
  private DialogShareFragment target;

  /**
   * Each of these view fields keeps a clickable view only so unbind can later detach the listener
   * from that same view.
   */
  private View view7f080659;

  private View view7f08064b;

  private View view7f08064a;

  @UiThread
  public DialogShareFragment_ViewBinding(DialogShareFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with the id. A
    // layout change that drops a button therefore fails at bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.shareWechatFriendBtn, "field 'shareWechatFriendBtn' and method 'onClick'");
    target.shareWechatFriendBtn = Utils.castView(view, R.id.shareWechatFriendBtn, "field 'shareWechatFriendBtn'", LinearLayout.class);
    view7f080659 = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFriendsCircleBtn, "field 'shareFriendsCircleBtn' and method 'onClick'");
    target.shareFriendsCircleBtn = Utils.castView(view, R.id.shareFriendsCircleBtn, "field 'shareFriendsCircleBtn'", LinearLayout.class);
    view7f08064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareDownloadBtn, "field 'shareDownloadBtn' and method 'onClick'");
    target.shareDownloadBtn = Utils.castView(view, R.id.shareDownloadBtn, "field 'shareDownloadBtn'", LinearLayout.class);
    view7f08064a = view;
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
    DialogShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWechatFriendBtn = null;
    target.shareFriendsCircleBtn = null;
    target.shareDownloadBtn = null;

    view7f080659.setOnClickListener(null);
    view7f080659 = null;
    view7f08064b.setOnClickListener(null);
    view7f08064b = null;
    view7f08064a.setOnClickListener(null);
    view7f08064a = null;
  }
}
