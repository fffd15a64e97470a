/*
 * Binds DouquanActivity's six view fields by id from its window, with each lookup required and
 * type-checked. unbind nulls those fields and can succeed only once.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;

public class DouquanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private DouquanActivity target;

  @UiThread
  public DouquanActivity_ViewBinding(DouquanActivity target) {
    // Uses the decor view as the lookup root, so setContentView must come first, as it does in
    // initUI.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DouquanActivity_ViewBinding(DouquanActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing or the view has another type. The
    // description string names the field in that message.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tabBar, "field 'tabBar'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", RecyclerView.class);
    target.cbMore = Utils.findRequiredViewAsType(source, R.id.cb_more, "field 'cbMore'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouquanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, reading any of these fields gives null until the activity is bound again.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.viewpager = null;
    target.layMore = null;
    target.cbMore = null;
  }
}
