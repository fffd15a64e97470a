/*
 * Finds the views a VphFragment needs under a given root, stores them in the fragment's fields,
 * and sends clicks on five of them to the fragment's onViewClicked(View) through ButterKnife's
 * debouncing listener. The constructor must run before unbind. unbind nulls the fragment's fields,
 * detaches the five listeners and clears its own references. It may run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;

public class VphFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, and unbind's null check relies on that to reject a second call.
   */
  private VphFragment target;

  /**
   * Each click view is kept here as well as in the fragment, so unbind can still reach it to
   * remove the listener after the fragment's fields have been nulled.
   */
  private View rightIconClickView;

  private View jiageStClickView;

  private View xiaoliangStClickView;

  private View yongjinStClickView;

  private View zongheClickView;

  @UiThread
  public VphFragment_ViewBinding(VphFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The untyped view is fetched first so the same object can be cast for the field and also get
    // the listener.
    view = Utils.findRequiredView(source, R.id.right_icon, "field 'rightIcon' and method 'onViewClicked'");
    target.rightIcon = Utils.castView(view, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    rightIconClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has
    // finished, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same method, so the fragment tells them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiage_st, "field 'jiageSt' and method 'onViewClicked'");
    target.jiageSt = Utils.castView(view, R.id.jiage_st, "field 'jiageSt'", DrawableCenterTextView.class);
    jiageStClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang_st, "field 'xiaoliangSt' and method 'onViewClicked'");
    target.xiaoliangSt = Utils.castView(view, R.id.xiaoliang_st, "field 'xiaoliangSt'", DrawableCenterTextView.class);
    xiaoliangStClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yongjin_st, "field 'yongjinSt' and method 'onViewClicked'");
    target.yongjinSt = Utils.castView(view, R.id.yongjin_st, "field 'yongjinSt'", DrawableCenterTextView.class);
    yongjinStClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tuiguangSt is bound without a listener, so unbind only nulls its field.
    target.tuiguangSt = Utils.findRequiredViewAsType(source, R.id.tuiguang_st, "field 'tuiguangSt'", DrawableCenterTextView.class);
    view = Utils.findRequiredView(source, R.id.zonghe, "field 'zonghe' and method 'onViewClicked'");
    target.zonghe = Utils.castView(view, R.id.zonghe, "field 'zonghe'", DrawableCenterTextView.class);
    zongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rightIcon = null;
    target.jiageSt = null;
    target.xiaoliangSt = null;
    target.yongjinSt = null;
    target.tuiguangSt = null;
    target.zonghe = null;

    // Listeners are removed because each anonymous listener holds the fragment as target, and a
    // view that outlives the fragment would otherwise keep it reachable.
    rightIconClickView.setOnClickListener(null);
    rightIconClickView = null;
    jiageStClickView.setOnClickListener(null);
    jiageStClickView = null;
    xiaoliangStClickView.setOnClickListener(null);
    xiaoliangStClickView = null;
    yongjinStClickView.setOnClickListener(null);
    yongjinStClickView = null;
    zongheClickView.setOnClickListener(null);
    zongheClickView = null;
  }
}
