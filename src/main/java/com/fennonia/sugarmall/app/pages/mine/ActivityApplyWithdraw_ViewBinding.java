/*
 * Binds ActivityApplyWithdraw's five view fields by id from a root view and sends back-button
 * clicks to its click method; unbind clears the fields and the listener. A missing id or wrong
 * view type makes the constructor fail, and unbind may be called only once.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;

public class ActivityApplyWithdraw_ViewBinding implements Unbinder {
  private ActivityApplyWithdraw target;

  private View backBtnView;

  @UiThread
  public ActivityApplyWithdraw_ViewBinding(ActivityApplyWithdraw target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityApplyWithdraw_ViewBinding(final ActivityApplyWithdraw target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.bg_head, "field 'topBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'click'");
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    // Held so unbind can remove the click listener independently of the target field.
    backBtnView = view;
    // Click events go through the debouncing listener before reaching the activity, which runs its
    // own fast-click check too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.applyWithdrawFragment, "field 'fragmentContainerView'", FragmentContainerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityApplyWithdraw target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.backBtn = null;
    target.topTitle = null;
    target.tvRight = null;
    target.fragmentContainerView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
