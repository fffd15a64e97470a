/*
 * Binds a ProductDetailActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's fields and sends clicks on nine views to the single click method, so that
 * method must dispatch on the view it receives. Each clickable view is also kept in a field here,
 * including two that have no activity field, so that unbind can remove every listener. unbind
 * clears all activity fields and drops the target; it must follow construction and throws if
 * called a second time.
 */
package com.fennonia.sugarmall.app.pages;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.zhouwei.mzbanner.MZBannerView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, which reads it as the marker that the
   * bindings are still live.
   */
  private ProductDetailActivity target;

  /**
   * Each of these nine View fields holds a view whose click listener must be detached in unbind;
   * where the activity has a matching field, both refer to the same instance.
   */
  private View productDetailCollectView;

  private View productDetailCouponBoxView;

  private View productDetailExpandBtnView;

  private View productDetailUnlockRightView;

  private View productDetailShareBtnView;

  private View productDetailBackBtnView;

  private View productDetailCollectBoxView;

  /**
   * txt_tobuy and productDetailShare have no activity field, so these references are the only way
   * unbind can reach their listeners.
   */
  private View txtTobuyView;

  private View productDetailShareView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups throw.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up below must resolve somewhere under source.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception whose message names the field,
    // so layout changes show up at bind time.
    target.productDetailSelfBuy = Utils.findRequiredViewAsType(source, R.id.productDetailSelfBuy, "field 'productDetailSelfBuy'", TextView.class);
    target.productDetailShareBuy = Utils.findRequiredViewAsType(source, R.id.productDetailShareBuy, "field 'productDetailShareBuy'", TextView.class);
    // The view is found once and then cast, so the field and the listener share one instance; the
    // cast fails unless the view is a CheckedTextView.
    view = Utils.findRequiredView(source, R.id.productDetailCollect, "field 'productDetailCollect' and method 'click'");
    target.productDetailCollect = Utils.castView(view, R.id.productDetailCollect, "field 'productDetailCollect'", CheckedTextView.class);
    productDetailCollectView = view;
    // Debounced: a click is ignored until the reset posted by the previous accepted click has run
    // on the main thread, so a rapid double tap reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.productDetailBanner = Utils.findRequiredViewAsType(source, R.id.productDetailBanner, "field 'productDetailBanner'", MZBannerView.class);
    target.productDetailTitle = Utils.findRequiredViewAsType(source, R.id.productDetailTitle, "field 'productDetailTitle'", TextView.class);
    target.productDetailShopName = Utils.findRequiredViewAsType(source, R.id.productDetailShopName, "field 'productDetailShopName'", TextView.class);
    target.productDetailPrice = Utils.findRequiredViewAsType(source, R.id.productDetailPrice, "field 'productDetailPrice'", TextView.class);
    target.productDetailBannerBox = Utils.findRequiredViewAsType(source, R.id.productDetailBannerBox, "field 'productDetailBannerBox'", NestedScrollView.class);
    target.productDetailRebate = Utils.findRequiredViewAsType(source, R.id.productDetailRebate, "field 'productDetailRebate'", TextView.class);
    target.productDetailCoupon = Utils.findRequiredViewAsType(source, R.id.productDetailCoupon, "field 'productDetailCoupon'", TextView.class);
    target.productDetailMaxRebate = Utils.findRequiredViewAsType(source, R.id.productDetailMaxRebate, "field 'productDetailMaxRebate'", TextView.class);
    target.productDetailVolume = Utils.findRequiredViewAsType(source, R.id.productDetailVolume, "field 'productDetailVolume'", TextView.class);
    target.productDetailJdPlusRebate = Utils.findRequiredViewAsType(source, R.id.productDetailJdPlusRebate, "field 'productDetailJdPlusRebate'", RoundTextView.class);
    // Same find, cast and listen sequence as the collect view; here the view must be a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.productDetailCouponBox, "field 'productDetailCouponBox' and method 'click'");
    target.productDetailCouponBox = Utils.castView(view, R.id.productDetailCouponBox, "field 'productDetailCouponBox'", RelativeLayout.class);
    productDetailCouponBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.productDetailCouponTime = Utils.findRequiredViewAsType(source, R.id.productDetailCouponTime, "field 'productDetailCouponTime'", TextView.class);
    // The field name differs from the id: the view with id productDetailImages fills
    // productDetailImagesListView.
    target.productDetailImagesListView = Utils.findRequiredViewAsType(source, R.id.productDetailImages, "field 'productDetailImagesListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.productDetailExpandBtn, "field 'productDetailExpandBtn' and method 'click'");
    target.productDetailExpandBtn = Utils.castView(view, R.id.productDetailExpandBtn, "field 'productDetailExpandBtn'", LinearLayout.class);
    productDetailExpandBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlock, share and back follow the same pattern. Each listener captures the final target
    // parameter rather than the field, so nulling this.target alone does not silence them.
    view = Utils.findRequiredView(source, R.id.productDetailUnlockRight, "field 'productDetailUnlockRight' and method 'click'");
    target.productDetailUnlockRight = Utils.castView(view, R.id.productDetailUnlockRight, "field 'productDetailUnlockRight'", LinearLayout.class);
    productDetailUnlockRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.productDetailRecommendList = Utils.findRequiredViewAsType(source, R.id.productDetailRecommendList, "field 'productDetailRecommendList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.productDetailShareBtn, "field 'productDetailShareBtn' and method 'click'");
    target.productDetailShareBtn = Utils.castView(view, R.id.productDetailShareBtn, "field 'productDetailShareBtn'", TextView.class);
    productDetailShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productDetailBackBtn, "field 'productDetailBackBtn' and method 'click'");
    target.productDetailBackBtn = Utils.castView(view, R.id.productDetailBackBtn, "field 'productDetailBackBtn'", RoundTextView.class);
    productDetailBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.productDetailBox = Utils.findRequiredViewAsType(source, R.id.productDetailBox, "field 'productDetailBox'", FrameLayout.class);
    target.iconProductDetailExpand = Utils.findRequiredViewAsType(source, R.id.iconProductDetailExpand, "field 'iconProductDetailExpand'", ImageView.class);
    target.productDetailRecommendBox = Utils.findRequiredViewAsType(source, R.id.productDetailRecommendBox, "field 'productDetailRecommendBox'", LinearLayout.class);
    // Both productDetailCollect and productDetailCollectBox call click, so a tap on either reaches
    // the same handler with a different view.
    view = Utils.findRequiredView(source, R.id.productDetailCollectBox, "field 'productDetailCollectBox' and method 'click'");
    target.productDetailCollectBox = Utils.castView(view, R.id.productDetailCollectBox, "field 'productDetailCollectBox'", LinearLayout.class);
    productDetailCollectBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Method-only binding: the view is taken as a plain View of any type, since no cast is made.
    view = Utils.findRequiredView(source, R.id.txt_tobuy, "method 'click'");
    txtTobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Like txt_tobuy, this view is routed to click without an activity field.
    view = Utils.findRequiredView(source, R.id.productDetailShare, "method 'click'");
    productDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing this.target right after the check makes a second call throw at the guard instead of
   * touching already-cleared fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released along with the layout while the activity
    // object lives on.
    target.productDetailSelfBuy = null;
    target.productDetailShareBuy = null;
    target.productDetailCollect = null;
    target.productDetailBanner = null;
    target.productDetailTitle = null;
    target.productDetailShopName = null;
    target.productDetailPrice = null;
    target.productDetailBannerBox = null;
    target.productDetailRebate = null;
    target.productDetailCoupon = null;
    target.productDetailMaxRebate = null;
    target.productDetailVolume = null;
    target.productDetailJdPlusRebate = null;
    target.productDetailCouponBox = null;
    target.productDetailCouponTime = null;
    target.productDetailImagesListView = null;
    target.productDetailExpandBtn = null;
    target.productDetailUnlockRight = null;
    target.productDetailRecommendList = null;
    target.productDetailShareBtn = null;
    target.productDetailBackBtn = null;
    target.productDetailBox = null;
    target.iconProductDetailExpand = null;
    target.productDetailRecommendBox = null;
    target.productDetailCollectBox = null;

    // Removing each listener drops the anonymous object that holds the activity, so a view that
    // outlives unbind no longer references it.
    productDetailCollectView.setOnClickListener(null);
    productDetailCollectView = null;
    productDetailCouponBoxView.setOnClickListener(null);
    productDetailCouponBoxView = null;
    productDetailExpandBtnView.setOnClickListener(null);
    productDetailExpandBtnView = null;
    productDetailUnlockRightView.setOnClickListener(null);
    productDetailUnlockRightView = null;
    productDetailShareBtnView.setOnClickListener(null);
    productDetailShareBtnView = null;
    productDetailBackBtnView.setOnClickListener(null);
    productDetailBackBtnView = null;
    productDetailCollectBoxView.setOnClickListener(null);
    productDetailCollectBoxView = null;
    // These two views are reachable only through the references kept in this class.
    txtTobuyView.setOnClickListener(null);
    txtTobuyView = null;
    productDetailShareView.setOnClickListener(null);
    productDetailShareView = null;
  }
}
