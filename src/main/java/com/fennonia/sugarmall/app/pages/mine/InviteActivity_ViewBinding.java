/*
 * Connects InviteActivity's view fields and its click method to views found by id. The
 * one-argument constructor uses the window's decor view as the root. Each of the three clickable
 * views gets a DebouncingOnClickListener that forwards to target.click, and is also kept in its
 * own field so unbind can detach the listener later. unbind nulls all the fields and listeners,
 * and a second call throws.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * These three references exist only so unbind can reach the clicked views after the activity's
   * fields have been nulled.
   */
  private View backBtnView;
  private View inviteBtnView;
  private View tvRightView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Requires setContentView to have run first, or the ids are not found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error message if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backBtnView = view;
    // The debouncing listener ignores a click that follows another too closely, before passing the
    // view on to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // Views without a click handler are only looked up and cast, with no stored reference.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'click'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.inviteQrCode = Utils.findRequiredViewAsType(source, R.id.inviteQrCode, "field 'inviteQrCode'", ImageView.class);
    target.inviteCodeView = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCodeView'", TextView.class);
    target.invitePoster = Utils.findRequiredViewAsType(source, R.id.invitePoster, "field 'invitePoster'", RelativeLayout.class);
    // The invite button uses the same click method. target.click tells the three views apart by
    // their ids.
    view = Utils.findRequiredView(source, R.id.inviteBtn, "field 'inviteBtn' and method 'click'");
    target.inviteBtn = Utils.castView(view, R.id.inviteBtn, "field 'inviteBtn'", RoundTextView.class);
    inviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind throws at the check above.
    this.target = null;

    target.backBtn = null;
    target.topTitle = null;
    target.tvRight = null;
    target.inviteQrCode = null;
    target.inviteCodeView = null;
    target.invitePoster = null;
    target.inviteBtn = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    inviteBtnView.setOnClickListener(null);
    inviteBtnView = null;
  }
}
