/*
 * Wires a DialogParseCodeCommonFragment to its inflated layout with ButterKnife. The constructor
 * looks up each view by resource id and stores it in the fragment's field. Where a view is
 * clickable, it also attaches a debouncing listener that forwards to the fragment's single
 * onViewClicked handler. Each clickable view is kept in this object's own fields so unbind can
 * detach its listener. The constructor runs once on the UI thread after inflation, and unbind
 * clears everything once; a second unbind throws.
 */
package com.fennonia.sugarmall.app.pages.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;

public class DialogParseCodeCommonFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private DialogParseCodeCommonFragment target;

  /**
   * One field per view that got a click listener, so unbind can remove the listener later. Views
   * bound only as fragment fields need no such reference.
   */
  private View view2131231386;

  private View view2131231088;

  private View view2131230926;

  private View view2131231378;

  private View view2131231556;

  private View view2131231555;

  private View view2131231055;

  private View view2131232801;

  private View view2131231151;

  @UiThread
  public DialogParseCodeCommonFragment_ViewBinding(final DialogParseCodeCommonFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying the quoted description if source lacks
    // this id, so a layout edit that drops or renames the id breaks here at bind time. castView
    // likewise fails if the found view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.parseCodeShareBuyBox, "field 'parseCodeShareBuyBox' and method 'onViewClicked'");
    target.parseCodeShareBuyBox = Utils.castView(view, R.id.parseCodeShareBuyBox, "field 'parseCodeShareBuyBox'", LinearLayout.class);
    view2131231386 = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the fragment must switch on the view id. The debouncing base class drops clicks that arrive
    // in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parseCodeCollectProduct, "field 'parseCodeCollectProduct' and method 'onViewClicked'");
    target.parseCodeCollectProduct = Utils.castView(view, R.id.parseCodeCollectProduct, "field 'parseCodeCollectProduct'", CheckedTextView.class);
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: findRequiredViewAsType does the lookup and the type check in one step,
    // and no listener or extra reference is kept.
    target.parseCodePddTip = Utils.findRequiredViewAsType(source, R.id.parseCodePddTip, "field 'parseCodePddTip'", RoundTextView.class);
    target.parseCodeCommonIconView = Utils.findRequiredViewAsType(source, R.id.parse_code_common_icon, "field 'parseCodeCommonIconView'", ImageView.class);
    target.productTitleView = Utils.findRequiredViewAsType(source, R.id.parse_code_title, "field 'productTitleView'", TextView.class);
    target.commonRebateView = Utils.findRequiredViewAsType(source, R.id.parse_code_rebate, "field 'commonRebateView'", TextView.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.parseCodeCoupon, "field 'couponView'", TextView.class);
    target.afterCouponPriceView = Utils.findRequiredViewAsType(source, R.id.dialog_parse_code_common_pay_price, "field 'afterCouponPriceView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parse_code_self_btn, "field 'btnBuyMySelf' and method 'onViewClicked'");
    target.btnBuyMySelf = Utils.castView(view, R.id.parse_code_self_btn, "field 'btnBuyMySelf'", Button.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parseCodeDownloadImg, "field 'parseCodeDownloadImg' and method 'onViewClicked'");
    target.parseCodeDownloadImg = Utils.castView(view, R.id.parseCodeDownloadImg, "field 'parseCodeDownloadImg'", RoundLinearLayout.class);
    view2131231378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parseCodeToProductDetail = Utils.findRequiredViewAsType(source, R.id.parseCodeToProductDetail, "field 'parseCodeToProductDetail'", RoundTextView.class);
    target.dialogParseCodeCoupon = Utils.findRequiredViewAsType(source, R.id.dialogParseCodeCoupon, "field 'dialogParseCodeCoupon'", LinearLayout.class);
    target.parseCodeBtn = Utils.findRequiredViewAsType(source, R.id.parseCodeBtn, "field 'parseCodeBtn'", RelativeLayout.class);
    target.parseCodePddCompareBtnBox = Utils.findRequiredViewAsType(source, R.id.parseCodePddCompareBtnBox, "field 'parseCodePddCompareBtnBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.padCompareBuy, "field 'padCompareBuy' and method 'onViewClicked'");
    target.padCompareBuy = Utils.castView(view, R.id.padCompareBuy, "field 'padCompareBuy'", TextView.class);
    view2131231556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.padCompareCollect, "field 'padCompareCollect' and method 'onViewClicked'");
    target.padCompareCollect = Utils.castView(view, R.id.padCompareCollect, "field 'padCompareCollect'", TextView.class);
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views from here on. They have no fragment field, only the reference in this
    // class, so the fragment reaches them solely through the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.collectContainerBox, "method 'onViewClicked'");
    view2131231055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_close, "method 'onViewClicked'");
    view2131232801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialogParseCodeToProductDetail, "method 'onViewClicked'");
    view2131231151 = view;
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
    // Read into a local before clearing, so the null check and the field resets below use the same
    // reference.
    DialogParseCodeCommonFragment target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's sixteen view fields lets the views be collected even while the
    // fragment instance lives on.
    target.parseCodeShareBuyBox = null;
    target.parseCodeCollectProduct = null;
    target.parseCodePddTip = null;
    target.parseCodeCommonIconView = null;
    target.productTitleView = null;
    target.commonRebateView = null;
    target.couponView = null;
    target.afterCouponPriceView = null;
    target.btnBuyMySelf = null;
    target.parseCodeDownloadImg = null;
    target.parseCodeToProductDetail = null;
    target.dialogParseCodeCoupon = null;
    target.parseCodeBtn = null;
    target.parseCodePddCompareBtnBox = null;
    target.padCompareBuy = null;
    target.padCompareCollect = null;

    // Each listener is removed before its reference is dropped, which breaks the view-to-fragment
    // link held by the anonymous listener. A click after unbind therefore cannot reach the
    // fragment.
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231378.setOnClickListener(null);
    view2131231378 = null;
    view2131231556.setOnClickListener(null);
    view2131231556 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131232801.setOnClickListener(null);
    view2131232801 = null;
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
  }
}
