/*
 * Connects six views of the welcome layout to WelActivity.ViewOnClicked. The constructor finds
 * each view by id, keeps a reference to it, and installs a debouncing click listener that forwards
 * the clicked view. unbind removes every listener and reference.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class WelActivity_ViewBinding implements Unbinder {
  private WelActivity target;

  private View v2ImgWechat;

  private View v2TvOncelogin;

  private View v2TvOtherlogin;

  private View v2TvXieyi;

  private View v2TvShengming;

  private View imgBack;

  @UiThread
  public WelActivity_ViewBinding(WelActivity target) {
    // The one-argument form uses the window's decor view as the search root, so it only works once
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelActivity_ViewBinding(final WelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names
    // ViewOnClicked, so every id in the @OnClick list must exist in the layout.
    view = Utils.findRequiredView(source, R.id.v2_img_wechat, "method 'ViewOnClicked'");
    v2ImgWechat = view;
    // DebouncingOnClickListener ignores further clicks that come right after one it accepted, so a
    // rapid double tap reaches ViewOnClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_oncelogin, "method 'ViewOnClicked'");
    v2TvOncelogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_otherlogin, "method 'ViewOnClicked'");
    v2TvOtherlogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_xieyi, "method 'ViewOnClicked'");
    v2TvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v2_tv_shengming, "method 'ViewOnClicked'");
    v2TvShengming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ViewOnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'ViewOnClicked'");
    imgBack = view;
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
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed so the views no longer hold a path back to the activity after
    // unbinding.
    v2ImgWechat.setOnClickListener(null);
    v2ImgWechat = null;
    v2TvOncelogin.setOnClickListener(null);
    v2TvOncelogin = null;
    v2TvOtherlogin.setOnClickListener(null);
    v2TvOtherlogin = null;
    v2TvXieyi.setOnClickListener(null);
    v2TvXieyi = null;
    v2TvShengming.setOnClickListener(null);
    v2TvShengming = null;
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
