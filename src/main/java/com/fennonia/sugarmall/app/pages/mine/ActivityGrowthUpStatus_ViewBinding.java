/*
 * Finds the container, top bar, back button and title of ActivityGrowthUpStatus under a root view
 * and stores them in the activity's fields. No click listeners are bound, so unbind only clears
 * those four fields, and it throws if called a second time.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class ActivityGrowthUpStatus_ViewBinding implements Unbinder {
  private ActivityGrowthUpStatus target;

  @UiThread
  public ActivityGrowthUpStatus_ViewBinding(ActivityGrowthUpStatus target) {
    // Using the decor view as root searches the whole window for the four ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGrowthUpStatus_ViewBinding(ActivityGrowthUpStatus target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.growthStatusPage = Utils.findRequiredViewAsType(source, R.id.growthStatus, "field 'growthStatusPage'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'backBtn'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGrowthUpStatus target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.growthStatusPage = null;
    target.topBar = null;
    target.backBtn = null;
    target.tv_title = null;
  }
}
