/*
 * Connects ActivityUserInfo's fields to the views in its layout and routes clicks on five of them
 * to its onClick. The constructor looks up each required view in source and assigns it to the
 * target field. For each clickable view it also keeps the view and attaches a debouncing listener.
 * unbind reverses this by clearing the target's fields and those listeners, and it can succeed
 * only once.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityUserInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private ActivityUserInfo target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View fragmentUserAvatarView;

  private View backBtnView;

  private View improveUserInfoTabView;

  private View userInfoGenderView;

  private View userInfoBirthdayBoxView;

  @UiThread
  public ActivityUserInfo_ViewBinding(ActivityUserInfo target) {
    // Given only the activity, this searches the window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserInfo_ViewBinding(final ActivityUserInfo target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // in the error message.
    view = Utils.findRequiredView(source, R.id.fragmentUserAvatar, "field 'fragmentUserAvatar' and method 'onClick'");
    target.fragmentUserAvatar = Utils.castView(view, R.id.fragmentUserAvatar, "field 'fragmentUserAvatar'", RelativeLayout.class);
    fragmentUserAvatarView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fragmentUserInfoAvatarImg = Utils.findRequiredViewAsType(source, R.id.fragmentUserInfoAvatarImg, "field 'fragmentUserInfoAvatarImg'", CircleImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.improveUserInfoTab, "field 'improveUserInfoTab' and method 'onClick'");
    target.improveUserInfoTab = Utils.castView(view, R.id.improveUserInfoTab, "field 'improveUserInfoTab'", RelativeLayout.class);
    improveUserInfoTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoNickName = Utils.findRequiredViewAsType(source, R.id.userInfoNickName, "field 'userInfoNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfoGender, "field 'userInfoGender' and method 'onClick'");
    target.userInfoGender = Utils.castView(view, R.id.userInfoGender, "field 'userInfoGender'", RelativeLayout.class);
    userInfoGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoGenderText = Utils.findRequiredViewAsType(source, R.id.userInfoGenderText, "field 'userInfoGenderText'", TextView.class);
    target.userInfoBirthday = Utils.findRequiredViewAsType(source, R.id.userInfoBirthday, "field 'userInfoBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userInfoBirthdayBox, "field 'userInfoBirthdayBox' and method 'onClick'");
    target.userInfoBirthdayBox = Utils.castView(view, R.id.userInfoBirthdayBox, "field 'userInfoBirthdayBox'", RelativeLayout.class);
    userInfoBirthdayBoxView = view;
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
    ActivityUserInfo target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.fragmentUserAvatar = null;
    target.fragmentUserInfoAvatarImg = null;
    target.topBar = null;
    target.backBtn = null;
    target.topTitle = null;
    target.improveUserInfoTab = null;
    target.userInfoNickName = null;
    target.userInfoGender = null;
    target.userInfoGenderText = null;
    target.userInfoBirthday = null;
    target.userInfoBirthdayBox = null;

    // Removing the listeners drops the anonymous classes' references to the target.
    fragmentUserAvatarView.setOnClickListener(null);
    fragmentUserAvatarView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    improveUserInfoTabView.setOnClickListener(null);
    improveUserInfoTabView = null;
    userInfoGenderView.setOnClickListener(null);
    userInfoGenderView = null;
    userInfoBirthdayBoxView.setOnClickListener(null);
    userInfoBirthdayBoxView = null;
  }
}
