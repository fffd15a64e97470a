/*
 * Connects ActivityGrowthPlan to its layout. The constructor finds each view by id under a root
 * view, casts it to the field's type and stores it in the activity. For the five clickable views
 * it also attaches a listener that forwards to onclick. Those five views are kept in fields of
 * their own so that unbind can detach the listeners. unbind may run only once: it clears the
 * activity's view fields and removes the listeners.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityGrowthPlan_ViewBinding implements Unbinder {
  private ActivityGrowthPlan target;

  private View view7f0900c9;

  private View view7f090214;

  private View view7f090219;

  private View view7f090208;

  private View view7f090056;

  @UiThread
  public ActivityGrowthPlan_ViewBinding(ActivityGrowthPlan target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityGrowthPlan_ViewBinding(final ActivityGrowthPlan target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present under source. The text passed only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'backBtn' and method 'onclick'");
    // castView throws if the found view is not of the given type, so a widget-type change in the
    // layout fails here at bind time.
    target.backBtn = Utils.castView(view, R.id.tv_left, "field 'backBtn'", TextView.class);
    // Kept so that unbind can remove the listener from this exact view.
    view7f0900c9 = view;
    // The debouncing listener drops clicks that arrive before its re-enable task, posted to the
    // main thread, has run. A fast double tap therefore calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click binding are found and cast in one step.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topTitle'", TextView.class);
    target.growthPlanAvatar = Utils.findRequiredViewAsType(source, R.id.growthPlanAvatar, "field 'growthPlanAvatar'", CircleImageView.class);
    target.growthPlanUserNick = Utils.findRequiredViewAsType(source, R.id.growthPlanUserNick, "field 'growthPlanUserNick'", TextView.class);
    target.growthPlanUserLevel = Utils.findRequiredViewAsType(source, R.id.growthPlanUserLevel, "field 'growthPlanUserLevel'", TextView.class);
    target.growthPlanIncome = Utils.findRequiredViewAsType(source, R.id.growthPlanIncome, "field 'growthPlanIncome'", ProgressBar.class);
    target.growthPlanInviteNum = Utils.findRequiredViewAsType(source, R.id.growthPlanInviteNum, "field 'growthPlanInviteNum'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.growthPlanToShop, "field 'growthPlanToShop' and method 'onclick'");
    target.growthPlanToShop = Utils.castView(view, R.id.growthPlanToShop, "field 'growthPlanToShop'", RoundTextView.class);
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.growthPlanToInvite, "field 'growthPlanToInvite' and method 'onclick'");
    target.growthPlanToInvite = Utils.castView(view, R.id.growthPlanToInvite, "field 'growthPlanToInvite'", RoundTextView.class);
    view7f090219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyGrowthBtn, "field 'applyGrowthBtn' and method 'onclick'");
    target.applyGrowthBtn = Utils.castView(view, R.id.applyGrowthBtn, "field 'applyGrowthBtn'", RoundTextView.class);
    // Fields pair with views by assignment, not by declaration order: view7f090056 holds the apply
    // button and view7f090208 the add-customer button.
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.growthPlanAddCustomer, "field 'growthPlanAddCustomer' and method 'onclick'");
    target.growthPlanAddCustomer = Utils.castView(view, R.id.growthPlanAddCustomer, "field 'growthPlanAddCustomer'", RoundTextView.class);
    view7f090208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activityGrowthPlanTV = Utils.findRequiredViewAsType(source, R.id.activityGrowthPlanTV, "field 'activityGrowthPlanTV'", TextView.class);
    target.activityGrowthPlanTextView = Utils.findRequiredViewAsType(source, R.id.activityGrowthPlanTextView, "field 'activityGrowthPlanTextView'", TextView.class);
    target.incomeProgressNum = Utils.findRequiredViewAsType(source, R.id.incomeProgressNum, "field 'incomeProgressNum'", TextView.class);
    target.inviteProgressNum = Utils.findRequiredViewAsType(source, R.id.inviteProgressNum, "field 'inviteProgressNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGrowthPlan target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.backBtn = null;
    target.topTitle = null;
    target.growthPlanAvatar = null;
    target.growthPlanUserNick = null;
    target.growthPlanUserLevel = null;
    target.growthPlanIncome = null;
    target.growthPlanInviteNum = null;
    target.growthPlanToShop = null;
    target.growthPlanToInvite = null;
    target.applyGrowthBtn = null;
    target.growthPlanAddCustomer = null;
    target.activityGrowthPlanTV = null;
    target.activityGrowthPlanTextView = null;
    target.incomeProgressNum = null;
    target.inviteProgressNum = null;

    // Removing the listeners drops each view's reference to a listener that points back at the
    // activity.
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090219.setOnClickListener(null);
    view7f090219 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
    view7f090208.setOnClickListener(null);
    view7f090208 = null;
  }
}
