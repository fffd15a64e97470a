/*
 * Connects InComeActivity's view fields to views found by id under a source view, and sends clicks
 * on six views to the activity's one onViewClicked handler. The constructor looks up each required
 * view, casts it to the field's type and stores it in the activity. For each clickable view it
 * also keeps a private reference, so that unbind can later detach the listener from that same
 * view. unbind is meant to run once after construction: it nulls the activity's fields and the
 * click listeners, and a second call throws.
 */
package com.fennonia.sugarmall.app.module.mine.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.MyScrollView;

public class InComeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and the null then acts as the "already
   * cleared" flag that makes a repeated unbind throw.
   */
  private InComeActivity target;

  /**
   * Kept only so that unbind can remove the listener from this exact view instance.
   */
  private View tvOneView;

  private View tvTwoView;

  private View tvThreeView;

  private View tvFourView;

  /**
   * tv_left and tvt_left have no field in the activity, so these private references are the only
   * handle to their listeners.
   */
  private View tvLeftView;

  private View tvtLeftView;

  @UiThread
  public InComeActivity_ViewBinding(InComeActivity target) {
    // Searches the whole window hierarchy. The activity must already have its content view set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InComeActivity_ViewBinding(final InComeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id or the view is not a TextView. The quoted description names
    // the field in that error.
    target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
    // The view is looked up once and used both for the field cast and for the listener, so unbind
    // clears the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tv_one' and method 'onViewClicked'");
    target.tv_one = Utils.castView(view, R.id.tv_one, "field 'tv_one'", TextView.class);
    tvOneView = view;
    // The debouncing listener drops clicks that follow another too soon. Every listener here calls
    // the same onViewClicked, which must tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tv_two' and method 'onViewClicked'");
    target.tv_two = Utils.castView(view, R.id.tv_two, "field 'tv_two'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "field 'tv_three' and method 'onViewClicked'");
    target.tv_three = Utils.castView(view, R.id.tv_three, "field 'tv_three'", TextView.class);
    tvThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tv_four' and method 'onViewClicked'");
    target.tv_four = Utils.castView(view, R.id.tv_four, "field 'tv_four'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txt_sr = Utils.findRequiredViewAsType(source, R.id.txt_sr, "field 'txt_sr'", TextView.class);
    // The chart view must be an MPAndroidChart LineChart; any other type at this id makes the cast
    // fail.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lc_lineChart, "field 'lineChart'", LineChart.class);
    target.rowChart = Utils.findRequiredViewAsType(source, R.id.row_chart, "field 'rowChart'", TableRow.class);
    target.tvChartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tvChartTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    target.lltTop = Utils.findRequiredViewAsType(source, R.id.llt_top, "field 'lltTop'", LinearLayout.class);
    target.incomeBalance = Utils.findRequiredViewAsType(source, R.id.income_balance, "field 'incomeBalance'", TextView.class);
    target.paidCount = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'paidCount'", TextView.class);
    target.dealEstimateReward = Utils.findRequiredViewAsType(source, R.id.txt_pay_money, "field 'dealEstimateReward'", TextView.class);
    target.settleEstimateReward = Utils.findRequiredViewAsType(source, R.id.txt_actual_money, "field 'settleEstimateReward'", TextView.class);
    // Click-only targets are found without a cast, because no field receives them.
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onViewClicked'");
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvt_left, "method 'onViewClicked'");
    tvtLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InComeActivity target = this.target;
    // Guards against a double unbind, which would otherwise null-dereference the listener
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any activity code that still touches these views after unbind gets a
    // NullPointerException.
    target.txtYe = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.txt_sr = null;
    target.lineChart = null;
    target.rowChart = null;
    target.tvChartTitle = null;
    target.scrollView = null;
    target.lltTop = null;
    target.incomeBalance = null;
    target.paidCount = null;
    target.dealEstimateReward = null;
    target.settleEstimateReward = null;

    // Removing the listeners drops the anonymous listeners, which capture target, so the views no
    // longer reach the activity.
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvThreeView.setOnClickListener(null);
    tvThreeView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvtLeftView.setOnClickListener(null);
    tvtLeftView = null;
  }
}
