/*
 * Connects DouquanFragment's annotated fields to views in its inflated layout. The constructor
 * looks up six views by id and stores them in the fragment, and unbind clears them and forgets the
 * fragment.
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

public class DouquanFragment_ViewBinding implements Unbinder {
  private DouquanFragment target;

  @UiThread
  public DouquanFragment_ViewBinding(DouquanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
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
    DouquanFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, late network callbacks find these fields null.
    target.tvLeft = null;
    target.tvTitle = null;
    target.tabBar = null;
    target.viewpager = null;
    target.layMore = null;
    target.cbMore = null;
  }
}
