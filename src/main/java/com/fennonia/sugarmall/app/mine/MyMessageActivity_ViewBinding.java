/*
 * Binds MyMessageActivity's list, title bar and refresh container into its fields. It also
 * attaches debounced click listeners to the left and right title texts, both routed to the
 * activity's onClick. unbind clears the fields and the listeners and may be called only once.
 */
package com.fennonia.sugarmall.app.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  private MyMessageActivity target;

  private View backBtnView;

  private View topRightBtnView;

  @UiThread
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.fragmentMessageList = Utils.findRequiredViewAsType(source, R.id.fragmentMessageList, "field 'fragmentMessageList'", RecyclerView.class);
    // tv_left becomes both the backBtn field and a click target; onClick finishes the activity for
    // this id.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'pageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'topRightBtn' and method 'onClick'");
    target.topRightBtn = Utils.castView(view, R.id.tv_right, "field 'topRightBtn'", TextView.class);
    topRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are looked up by type only and get no listener.
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.messageContainer, "field 'messageContainer'", SmartRefreshLayout.class);
    target.myMessage = Utils.findRequiredViewAsType(source, R.id.myMessage, "field 'myMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageActivity target = this.target;
    // A second unbind throws instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMessageList = null;
    target.backBtn = null;
    target.pageTitle = null;
    target.topRightBtn = null;
    // After this, the activity's refreshAndLoadMore sees a null container and skips it.
    target.messageContainer = null;
    target.myMessage = null;

    // Removing the listeners drops the anonymous objects that captured the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    topRightBtnView.setOnClickListener(null);
    topRightBtnView = null;
  }
}
