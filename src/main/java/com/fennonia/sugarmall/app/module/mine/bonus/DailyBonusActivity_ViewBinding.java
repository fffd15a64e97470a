/*
 * Binds a DailyBonusActivity's views to its fields by id and sends clicks on four views to the
 * activity's onViewClicked; unbind undoes both. The constructor looks up each view under the given
 * root with Butter Knife's required lookups, which throw when an id is absent or has the wrong
 * type. It keeps the four clickable views so unbind can detach their listeners. unbind clears
 * target first, so a second call throws IllegalStateException.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.CircleImageView;

public class DailyBonusActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; null after unbind, and that null is how unbind spots a
   * second call.
   */
  private DailyBonusActivity target;

  /**
   * This field and the three other ...ClickView fields exist only so unbind can remove the
   * listeners set on those views.
   */
  private View txtQdOneClickView;

  private View imgBackClickView;

  private View llInfoClickView;

  private View txtRecordClickView;

  @UiThread
  public DailyBonusActivity_ViewBinding(DailyBonusActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyBonusActivity_ViewBinding(final DailyBonusActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable lookup, so each result is copied to its own field
    // before the next lookup overwrites it.
    View view;
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txt_group_name, "field 'txtGroupName'", TextView.class);
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    // txt_qdone is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.txt_qdone, "field 'txtQdOne' and method 'onViewClicked'");
    target.txtQdOne = Utils.castView(view, R.id.txt_qdone, "field 'txtQdOne'", TextView.class);
    txtQdOneClickView = view;
    // DebouncingOnClickListener ignores clicks that come right after another, so a quick double
    // tap reaches onViewClicked once; every listener passes the clicked view so the activity can
    // tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lineOne to lineSix fields bind to ids iv_one to iv_six, so the field names do not match
    // the layout ids.
    target.lineOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'lineOne'", ImageView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.lineTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'lineTwo'", ImageView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.lineThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'lineThree'", ImageView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    target.lineFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'lineFour'", ImageView.class);
    target.txtFive = Utils.findRequiredViewAsType(source, R.id.txt_five, "field 'txtFive'", TextView.class);
    target.lineFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'lineFive'", ImageView.class);
    target.txtSix = Utils.findRequiredViewAsType(source, R.id.txt_six, "field 'txtSix'", TextView.class);
    target.lineSix = Utils.findRequiredViewAsType(source, R.id.iv_six, "field 'lineSix'", ImageView.class);
    target.txtSeven = Utils.findRequiredViewAsType(source, R.id.txt_seven, "field 'txtSeven'", TextView.class);
    target.ivAdsOne = Utils.findRequiredViewAsType(source, R.id.iv_ads_one, "field 'ivAdsOne'", ImageView.class);
    target.ivAdsTwo = Utils.findRequiredViewAsType(source, R.id.iv_ads_two, "field 'ivAdsTwo'", ImageView.class);
    // img_back, ll_info and txt_record have no field and are bound only as click sources, so only
    // the view reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onViewClicked'");
    llInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_record, "method 'onViewClicked'");
    txtRecordClickView = view;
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
    // target is read and then cleared before anything else, so any later call hits the null check.
    DailyBonusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvUsername = null;
    target.txtNum = null;
    target.txtGroupName = null;
    target.txtOne = null;
    target.txtQdOne = null;
    target.lineOne = null;
    target.txtTwo = null;
    target.lineTwo = null;
    target.txtThree = null;
    target.lineThree = null;
    target.txtFour = null;
    target.lineFour = null;
    target.txtFive = null;
    target.lineFive = null;
    target.txtSix = null;
    target.lineSix = null;
    target.txtSeven = null;
    target.ivAdsOne = null;
    target.ivAdsTwo = null;

    // Each listener captures the activity, so it is removed from its view; otherwise the view
    // would keep the activity reachable after unbind.
    txtQdOneClickView.setOnClickListener(null);
    txtQdOneClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llInfoClickView.setOnClickListener(null);
    llInfoClickView = null;
    txtRecordClickView.setOnClickListener(null);
    txtRecordClickView = null;
  }
}
