/*
 * Connects FragmentSetting's annotated fields and click handler to the views under a given root
 * view. The constructor looks up each id and casts and assigns the eight annotated fields. It also
 * attaches a DebouncingOnClickListener that forwards to target.onClick on all eleven clickable
 * ids. Each clickable view is kept in its own field so that unbind can later remove its listener.
 * unbind clears the target's view fields and those listeners, and it can run only once per
 * instance.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class FragmentSetting_ViewBinding implements Unbinder {
  /**
   * Owning fragment, set in the constructor and nulled by unbind, which treats that null as its
   * already-unbound marker.
   */
  private FragmentSetting target;

  /**
   * Clickable views are kept here, including those with no matching field on the target, because
   * unbind needs them to detach listeners.
   */
  private View fragmentSettingImproveUserInfoView;

  private View fragmentSettingBindWechatView;

  private View fragmentSettingLoginOutView;

  private View fragmentSettingAlipayBoxView;

  private View userSettingMobileBoxView;

  private View fragmentSettingAboutUsView;

  private View settingGoodReviewsView;

  private View fragmentSettingProtocolUserView;

  private View fragmentSettingProtocolPrivacyView;

  private View settingMessagePushView;

  private View accountAndSecurityView;

  @UiThread
  public FragmentSetting_ViewBinding(final FragmentSetting target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragmentSettingImproveUserInfo, "field 'fragmentSettingImproveUserInfo' and method 'onClick'");
    // castView checks the found view against the declared field type before assignment and throws
    // when it does not match.
    target.fragmentSettingImproveUserInfo = Utils.castView(view, R.id.fragmentSettingImproveUserInfo, "field 'fragmentSettingImproveUserInfo'", RelativeLayout.class);
    fragmentSettingImproveUserInfoView = view;
    // DebouncingOnClickListener ignores further clicks, on this or any other such listener, until
    // a runnable it posts to the main thread re-enables them. This runs in addition to the
    // fragment's own ClickUtil checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener hands the clicked view to the single onClick, which dispatches on the
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSettingBindWechat, "field 'fragmentSettingBindWechat' and method 'onClick'");
    target.fragmentSettingBindWechat = Utils.castView(view, R.id.fragmentSettingBindWechat, "field 'fragmentSettingBindWechat'", RelativeLayout.class);
    fragmentSettingBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSettingLoginOut, "field 'fragmentSettingLoginOut' and method 'onClick'");
    target.fragmentSettingLoginOut = Utils.castView(view, R.id.fragmentSettingLoginOut, "field 'fragmentSettingLoginOut'", RoundTextView.class);
    fragmentSettingLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two labels get no click listener, so findRequiredViewAsType looks them up and casts them
    // in one step, and no view is retained for unbind.
    target.fragmentSettingAlipayTxt = Utils.findRequiredViewAsType(source, R.id.fragmentSettingAlipayTxt, "field 'fragmentSettingAlipayTxt'", TextView.class);
    target.fragmentSettingWxTxt = Utils.findRequiredViewAsType(source, R.id.fragmentSettingWxTxt, "field 'fragmentSettingWxTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragmentSettingAlipayBox, "field 'fragmentSettingAlipayBox' and method 'onClick'");
    target.fragmentSettingAlipayBox = Utils.castView(view, R.id.fragmentSettingAlipayBox, "field 'fragmentSettingAlipayBox'", RelativeLayout.class);
    fragmentSettingAlipayBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userSettingMobileBox, "field 'userSettingMobileBox' and method 'onClick'");
    target.userSettingMobileBox = Utils.castView(view, R.id.userSettingMobileBox, "field 'userSettingMobileBox'", RelativeLayout.class);
    userSettingMobileBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSettingAboutUs, "field 'fragmentSettingAboutUs' and method 'onClick'");
    target.fragmentSettingAboutUs = Utils.castView(view, R.id.fragmentSettingAboutUs, "field 'fragmentSettingAboutUs'", RelativeLayout.class);
    fragmentSettingAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five ids are click-only: nothing is assigned on the target, only a stored view and its
    // listener.
    view = Utils.findRequiredView(source, R.id.settingGoodReviews, "method 'onClick'");
    settingGoodReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSettingProtocolUser, "method 'onClick'");
    fragmentSettingProtocolUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentSettingProtocolPrivacy, "method 'onClick'");
    fragmentSettingProtocolPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingMessagePush, "method 'onClick'");
    settingMessagePushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.accountAndSecurity, "method 'onClick'");
    accountAndSecurityView = view;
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
    // The local copy lets the fields be cleared after this.target is nulled; nulling it first
    // makes any second unbind throw IllegalStateException.
    FragmentSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's fields drops its references to the old view hierarchy; the fragment
    // must not touch these views after unbind.
    target.fragmentSettingImproveUserInfo = null;
    target.fragmentSettingBindWechat = null;
    target.fragmentSettingLoginOut = null;
    target.fragmentSettingAlipayTxt = null;
    target.fragmentSettingWxTxt = null;
    target.fragmentSettingAlipayBox = null;
    target.userSettingMobileBox = null;
    target.fragmentSettingAboutUs = null;

    // Each stored view loses its listener, which referenced the fragment, and is then released.
    fragmentSettingImproveUserInfoView.setOnClickListener(null);
    fragmentSettingImproveUserInfoView = null;
    fragmentSettingBindWechatView.setOnClickListener(null);
    fragmentSettingBindWechatView = null;
    fragmentSettingLoginOutView.setOnClickListener(null);
    fragmentSettingLoginOutView = null;
    fragmentSettingAlipayBoxView.setOnClickListener(null);
    fragmentSettingAlipayBoxView = null;
    userSettingMobileBoxView.setOnClickListener(null);
    userSettingMobileBoxView = null;
    fragmentSettingAboutUsView.setOnClickListener(null);
    fragmentSettingAboutUsView = null;
    settingGoodReviewsView.setOnClickListener(null);
    settingGoodReviewsView = null;
    fragmentSettingProtocolUserView.setOnClickListener(null);
    fragmentSettingProtocolUserView = null;
    fragmentSettingProtocolPrivacyView.setOnClickListener(null);
    fragmentSettingProtocolPrivacyView = null;
    settingMessagePushView.setOnClickListener(null);
    settingMessagePushView = null;
    accountAndSecurityView.setOnClickListener(null);
    accountAndSecurityView = null;
  }
}
