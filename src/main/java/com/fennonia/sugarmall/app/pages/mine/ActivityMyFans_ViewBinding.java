/*
 * Connects ActivityMyFans's bound fields and its click handler to the views under a given root.
 * The constructor looks up each id in source and fails if a view is missing or has the wrong type.
 * It attaches a debouncing click listener on tv_left that forwards to target.click. The target and
 * the tv_left view are kept so that unbind can null every bound field and detach the listener.
 * unbind may run only once; a second call throws.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class ActivityMyFans_ViewBinding implements Unbinder {
  private ActivityMyFans target;

  private View view7f08081e;

  @UiThread
  public ActivityMyFans_ViewBinding(ActivityMyFans target) {
    // When only the activity is given, the whole window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyFans_ViewBinding(final ActivityMyFans target, View source) {
    this.target = target;

    View view;
    target.myFansList = Utils.findRequiredViewAsType(source, R.id.myFansList, "field 'myFansList'", RecyclerView.class);
    target.myFansTotalNum = Utils.findRequiredViewAsType(source, R.id.myFansTotalNum, "field 'myFansTotalNum'", TextView.class);
    target.myFansToday = Utils.findRequiredViewAsType(source, R.id.myFansToday, "field 'myFansToday'", TextView.class);
    target.myFansThisMonth = Utils.findRequiredViewAsType(source, R.id.myFansThisMonth, "field 'myFansThisMonth'", TextView.class);
    target.estimateTotalReward = Utils.findRequiredViewAsType(source, R.id.estimateTotalReward, "field 'estimateTotalReward'", TextView.class);
    target.myFansListBox = Utils.findRequiredViewAsType(source, R.id.myFansListBox, "field 'myFansListBox'", SmartRefreshLayout.class);
    // tv_left is fetched as a plain View first because the same view is both cast into backBtn and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    // Kept in this binding so unbind can still detach the listener after target.backBtn has been
    // set to null.
    view7f08081e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyFans target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myFansList = null;
    target.myFansTotalNum = null;
    target.myFansToday = null;
    target.myFansThisMonth = null;
    target.estimateTotalReward = null;
    target.myFansListBox = null;
    target.backBtn = null;
    target.topTitle = null;

    view7f08081e.setOnClickListener(null);
    view7f08081e = null;
  }
}
