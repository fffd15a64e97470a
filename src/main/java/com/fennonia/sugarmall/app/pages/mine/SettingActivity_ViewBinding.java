/*
 * Connects SettingActivity's four bar views to views found by id, and routes clicks on the back
 * text through a debouncing listener to target.onClick. The one-argument constructor uses the
 * window's decor view as the root. unbind nulls the fields, detaches the one listener, and throws
 * if called again.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Only the back view is kept, because it is the only view given a listener that unbind has to
   * detach.
   */
  private View backBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Requires the activity's content view to be set already, as initUI does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backBtnView = view;
    // Clicks that follow another too closely are dropped before reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    // The right-hand text is bound but has no click handler here.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw at the check above.
    this.target = null;

    target.topBar = null;
    target.backBtn = null;
    target.topTitle = null;
    target.tvRight = null;

    // Detaching the listener drops its reference to the activity along with the view reference.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
