/*
 * Looks up VipSearchResultActivity's views under a root view, stores them in the activity's fields
 * and sends clicks on six of them to the activity's onViewClicked(View). unbind() undoes this: it
 * nulls the fields and removes the listeners, and it can run only once per binding. The
 * one-argument constructor uses the activity's decor view as the root, so the activity's content
 * view must already be set.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;

/**
 * Binds VipSearchResultActivity's views and sends the clicks of the back button, the back-to-top
 * icon and the four sort headers to one onViewClicked(View).
 */
public class VipSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses the null value to detect a second call.
   */
  private VipSearchResultActivity target;

  /** The views given a click listener, kept so unbind() can detach them. */
  private View[] clickViews;

  @UiThread
  public VipSearchResultActivity_ViewBinding(VipSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipSearchResultActivity_ViewBinding(final VipSearchResultActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // string names the field in that error.
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.jiageSt = Utils.findRequiredViewAsType(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'", DrawableCenterTextView.class);
    target.xiaoliangSt = Utils.findRequiredViewAsType(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'", DrawableCenterTextView.class);
    // tuiguangSt, like tvTitle, refreshLayout and recyclerView, is only stored and is left out of
    // clickViews below.
    target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
    target.yongjinSt = Utils.findRequiredViewAsType(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'", DrawableCenterTextView.class);
    target.zonghe = Utils.findRequiredViewAsType(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'", DrawableCenterTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    // Built after the lookups because it reads the target fields just set.
    clickViews = new View[]{target.tvLeft, target.rightIcon, target.zonghe, target.jiageSt, target.xiaoliangSt, target.yongjinSt};
    for (View view : clickViews) {
      // After one click, further clicks are ignored until the main thread posts the reset, so a
      // quick double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VipSearchResultActivity target = this.target;
    // A second call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.rightIcon = null;
    target.tvTitle = null;
    target.jiageSt = null;
    target.xiaoliangSt = null;
    target.tuiguangSt = null;
    target.yongjinSt = null;
    target.zonghe = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listeners are removed through the stored array, because the target fields were just set
    // to null.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
