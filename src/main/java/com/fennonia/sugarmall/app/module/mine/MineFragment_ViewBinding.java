/*
 * Connects MineFragment's fields to the views of the fragment's layout and sends clicks on 24
 * views to the fragment's onViewClicked(View). It passes the clicked view along, which is how that
 * one method tells the sources apart. Only the two-argument constructor exists, so the caller
 * supplies the root view to search. Four of the clickable views are also stored as fragment
 * fields, and the other twenty are held only in this class's listener fields. unbind() nulls all
 * 24 fragment fields, detaches every listener and may run only once.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.app.widget.TimeAxisProgressBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds MineFragment's views by id and routes their clicks; unbind() reverses it.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; the first unbind() sets it to null.
   */
  private MineFragment target;

  /**
   * Each xxxView field keeps a clicked view only so unbind() can remove its listener; nothing else
   * here reads them.
   */
  private View llInfoView;
  private View txtSetView;
  private View txtSet2View;
  private View txtMsgView;
  private View jfViewView;
  private View txtSyView;
  private View txtTjView;
  private View btnCopyView;
  private View llInfo2View;
  private View llHzView;
  private View txtMsg2View;
  private View btnTxView;
  private View llMyvipView;
  private View llVipView;
  private View yuOneView;
  private View yuTwoView;
  private View yuThreeView;
  private View llCollectView;
  private View llFpView;
  private View llKfView;
  private View llFkView;
  private View txtDdView;
  private View txtMarketView;
  private View llTbsqView;

  /**
   * source is the root whose subtree is searched for every id; a missing id or a view of the wrong
   * type throws here, with the quoted field or method name in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, before its reference is copied into the matching
    // xxxView field.
    View view;
    // Fields with no click are found and type-checked in one call.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_userlever = Utils.findRequiredViewAsType(source, R.id.tv_userlever, "field 'tv_userlever'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.jf_txt = Utils.findRequiredViewAsType(source, R.id.jf_txt, "field 'jf_txt'", TextView.class);
    target.txtYe = Utils.findRequiredViewAsType(source, R.id.txt_ye, "field 'txtYe'", TextView.class);
    target.txt_sr = Utils.findRequiredViewAsType(source, R.id.txt_sr, "field 'txt_sr'", TextView.class);
    target.txtLastMonth = Utils.findRequiredViewAsType(source, R.id.txt_last_month, "field 'txtLastMonth'", TextView.class);
    target.txtNowMonth = Utils.findRequiredViewAsType(source, R.id.txt_now_month, "field 'txtNowMonth'", TextView.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", TextView.class);
    // ll_info is both a field and a click source, so it is found first, then cast, then kept in
    // llInfoView.
    view = Utils.findRequiredView(source, R.id.ll_info, "field 'll_info' and method 'onViewClicked'");
    target.ll_info = Utils.castView(view, R.id.ll_info, "field 'll_info'", View.class);
    llInfoView = view;
    // Every listener here is a DebouncingOnClickListener, which ignores a second click that lands
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_info2 follows the same field-plus-click pattern as ll_info and reaches the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_info2, "field 'll_info2' and method 'onViewClicked'");
    target.ll_info2 = Utils.castView(view, R.id.ll_info2, "field 'll_info2'", View.class);
    llInfo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tp_pro, civ_head and banner must be exactly these widget classes in the layout, or the type
    // check throws.
    target.tp_pro = Utils.findRequiredViewAsType(source, R.id.tp_pro, "field 'tp_pro'", TimeAxisProgressBarView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.scrallView = Utils.findRequiredViewAsType(source, R.id.scrallView, "field 'scrallView'", NestedScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", View.class);
    target.ll_top2 = Utils.findRequiredViewAsType(source, R.id.ll_top2, "field 'll_top2'", View.class);
    // The field banner is filled from the id my_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'banner'", Banner.class);
    // The id txt_msg fills the field message, and the view must be an ImageView.
    view = Utils.findRequiredView(source, R.id.txt_msg, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.txt_msg, "field 'message'", ImageView.class);
    txtMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtOne = Utils.findRequiredViewAsType(source, R.id.txt_one, "field 'txtOne'", TextView.class);
    target.txtTwo = Utils.findRequiredViewAsType(source, R.id.txt_two, "field 'txtTwo'", TextView.class);
    target.txtThree = Utils.findRequiredViewAsType(source, R.id.txt_three, "field 'txtThree'", TextView.class);
    target.txtFour = Utils.findRequiredViewAsType(source, R.id.txt_four, "field 'txtFour'", TextView.class);
    // The id ll_tbsq fills the field tvTb, and castView accepts it only if it is a TextView.
    view = Utils.findRequiredView(source, R.id.ll_tbsq, "field 'tvTb' and method 'onViewClicked'");
    target.tvTb = Utils.castView(view, R.id.ll_tbsq, "field 'tvTb'", TextView.class);
    llTbsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views only get listeners; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.txt_set, "method 'onViewClicked'");
    txtSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_set2 is a separate view from txt_set; both end in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.txt_set2, "method 'onViewClicked'");
    txtSet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // jf_view is only a click target; the text shown beside it is the separate field jf_txt bound
    // above.
    view = Utils.findRequiredView(source, R.id.jf_view, "method 'onViewClicked'");
    jfViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sy, "method 'onViewClicked'");
    txtSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_tj, "method 'onViewClicked'");
    txtTjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The binding only forwards the btn_copy click; whatever it does happens in onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onViewClicked'");
    btnCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hz, "method 'onViewClicked'");
    llHzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_msg2 is distinct from txt_msg: it has a listener but no field.
    view = Utils.findRequiredView(source, R.id.txt_msg2, "method 'onViewClicked'");
    txtMsg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tx, "method 'onViewClicked'");
    btnTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myvip, "method 'onViewClicked'");
    llMyvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "method 'onViewClicked'");
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yu_one, yu_two and yu_three each get their own listener and their own xxxView field.
    view = Utils.findRequiredView(source, R.id.yu_one, "method 'onViewClicked'");
    yuOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yu_two, "method 'onViewClicked'");
    yuTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yu_three, "method 'onViewClicked'");
    yuThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fp, "method 'onViewClicked'");
    llFpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
    llKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fk, "method 'onViewClicked'");
    llFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_dd, "method 'onViewClicked'");
    txtDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_market is the last click binding; any view added here needs a matching removal in
    // unbind().
    view = Utils.findRequiredView(source, R.id.txt_market, "method 'onViewClicked'");
    txtMarketView = view;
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
    MineFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the 24 fields set in the constructor so the fragment keeps no views after unbinding.
    target.refreshLayout = null;
    target.tv_userlever = null;
    target.tv_username = null;
    target.jf_txt = null;
    target.txtYe = null;
    target.txt_sr = null;
    target.txtLastMonth = null;
    target.txtNowMonth = null;
    target.txtToday = null;
    target.ll_info = null;
    target.ll_info2 = null;
    target.tp_pro = null;
    target.txtCode = null;
    target.civ_head = null;
    target.scrallView = null;
    target.ll_top = null;
    target.ll_top2 = null;
    target.banner = null;
    target.message = null;
    target.txtOne = null;
    target.txtTwo = null;
    target.txtThree = null;
    target.txtFour = null;
    target.tvTb = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a path
    // back to the fragment; the order differs from the constructor, but all 24 are covered.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    txtSetView.setOnClickListener(null);
    txtSetView = null;
    txtSet2View.setOnClickListener(null);
    txtSet2View = null;
    txtMsgView.setOnClickListener(null);
    txtMsgView = null;
    jfViewView.setOnClickListener(null);
    jfViewView = null;
    txtSyView.setOnClickListener(null);
    txtSyView = null;
    txtTjView.setOnClickListener(null);
    txtTjView = null;
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    llInfo2View.setOnClickListener(null);
    llInfo2View = null;
    llHzView.setOnClickListener(null);
    llHzView = null;
    txtMsg2View.setOnClickListener(null);
    txtMsg2View = null;
    btnTxView.setOnClickListener(null);
    btnTxView = null;
    llMyvipView.setOnClickListener(null);
    llMyvipView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    yuOneView.setOnClickListener(null);
    yuOneView = null;
    yuTwoView.setOnClickListener(null);
    yuTwoView = null;
    yuThreeView.setOnClickListener(null);
    yuThreeView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFpView.setOnClickListener(null);
    llFpView = null;
    llKfView.setOnClickListener(null);
    llKfView = null;
    llFkView.setOnClickListener(null);
    llFkView = null;
    txtDdView.setOnClickListener(null);
    txtDdView = null;
    txtMarketView.setOnClickListener(null);
    txtMarketView = null;
    // llTbsqView, bound fourth in the constructor, is released last.
    llTbsqView.setOnClickListener(null);
    llTbsqView = null;
  }
}
