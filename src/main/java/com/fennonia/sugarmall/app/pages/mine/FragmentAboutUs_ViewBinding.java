/*
 * Binds the about-us fragment's three annotated views from a given root view and clears them on
 * unbind.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.fennonia.sugarmall.app.R;

public class FragmentAboutUs_ViewBinding implements Unbinder {
  private FragmentAboutUs target;

  @UiThread
  public FragmentAboutUs_ViewBinding(FragmentAboutUs target, View source) {
    this.target = target;

    target.updateVersion = Utils.findRequiredViewAsType(source, R.id.updateVersion, "field 'updateVersion'", RoundLinearLayout.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.versionCode, "field 'versionCode'", TextView.class);
    target.localVersionTv = Utils.findRequiredViewAsType(source, R.id.localVersion, "field 'localVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutUs target = this.target;
    // Unbinding twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateVersion = null;
    target.versionCode = null;
    target.localVersionTv = null;
  }
}
