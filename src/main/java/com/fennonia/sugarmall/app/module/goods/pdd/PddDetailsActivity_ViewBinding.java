/*
 * Looks up the PddDetailsActivity's views by resource id, stores them in the activity's fields,
 * and attaches click handlers that all forward to the activity's single onViewClicked(View)
 * method, which must branch on the clicked view. The constructor does every lookup and cast at
 * once and throws on the first id that is missing or of the wrong class, so the layout and the
 * field types must agree. Views that carry a listener are also kept in this object's own fields,
 * because unbind() needs them to detach the listeners after clearing the activity's fields.
 * unbind() may be called only once.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder; an instance lives from the constructor's lookups until
 * unbind() clears both the activity's fields and its own.
 */
public class PddDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind(); unbind() uses null here as its already-cleared
     * marker, which is why it throws on a second call.
     */
    private PddDetailsActivity target;
    /**
     * Each of the following fields holds one clickable view, kept even when the activity has no
     * field for it (llHome, txtTobuy, copyFriendsQq, copyFriendsCicleZone), so that unbind() can
     * reach it to remove its listener.
     */
    private View tvLeftView;
    private View txtLeftView;
    private View zzView;
    private View lllVipView;
    private View tvFinishView;
    private View copyTaobaoBtnView;
    private View copyFriendsCicleBtnView;
    private View copyFriendsBtnView;
    private View txtFinishView;
    private View llRightView;
    private View commisView;
    private View llHomeView;
    private View txtTobuyView;
    private View copyFriendsQqView;
    private View copyFriendsCicleZoneView;

    @UiThread
    public PddDetailsActivity_ViewBinding(PddDetailsActivity target) {
        // Binds against the window's decor view, so the search covers the whole window; the
        // activity's content view must already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PddDetailsActivity_ViewBinding(final PddDetailsActivity target, View source) {
        this.target = target;
        // The string argument is only the description placed in the error message when the id is
        // absent or the view has another class; it has no effect on a successful lookup.
        target.headView = Utils.findRequiredViewAsType(source, R.id.bg_head2, "field 'headView'", LinearLayout.class);
        // Clickable views use a two-step form: findRequiredView fetches the plain View, castView
        // narrows it for the activity field, and the untyped reference is kept in this.tvLeftView
        // for unbind().
        View view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        this.tvLeftView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the reset from the
        // previous click has run on the main thread, so a quick double tap reaches onViewClicked
        // once; the same wrapper is used for every listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked has to tell the handlers apart
                // by the view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.homeBanner = Utils.findRequiredViewAsType(source, R.id.homeBanner, "field 'homeBanner'", Banner.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.afterCouponTv = Utils.findRequiredViewAsType(source, R.id.after_coupon_tv, "field 'afterCouponTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
        target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.txt_left, "field 'txt_left' and method 'onViewClicked'");
        target.txt_left = Utils.castView(view2, R.id.txt_left, "field 'txt_left'", TextView.class);
        this.txtLeftView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txt_left5 = Utils.findRequiredViewAsType(source, R.id.txt_left5, "field 'txt_left5'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.view_zz, "field 'zz' and method 'onViewClicked'");
        // Stored without a cast, so no class check is made and the layout may use any view class
        // under view_zz.
        target.zz = view3;
        this.zzView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.lll_vip, "field 'lll_vip' and method 'onViewClicked'");
        target.lll_vip = Utils.castView(view4, R.id.lll_vip, "field 'lll_vip'", ImageView.class);
        this.lllVipView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // The share views from here on are looked up in the same source as the page views, so they
        // must exist in this same layout or binding fails.
        target.share_fl = Utils.findRequiredViewAsType(source, R.id.share_fl, "field 'share_fl'", FrameLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.title_share_tv = Utils.findRequiredViewAsType(source, R.id.title_share_tv, "field 'title_share_tv'", TextView.class);
        target.tv_for_share = Utils.findRequiredViewAsType(source, R.id.tv_for_share, "field 'tv_for_share'", TextView.class);
        target.after_coupon_share_tv = Utils.findRequiredViewAsType(source, R.id.after_coupon_share_tv, "field 'after_coupon_share_tv'", TextView.class);
        target.price_share_tv = Utils.findRequiredViewAsType(source, R.id.price_share_tv, "field 'price_share_tv'", TextView.class);
        target.erweima_tv = Utils.findRequiredViewAsType(source, R.id.erweima_tv, "field 'erweima_tv'", ImageView.class);
        target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
        // Also taken as a plain View, so v_line is not checked against any class.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = view5;
        this.tvFinishView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.copy_taobao_btn, "field 'copyTaobaoBtn' and method 'onViewClicked'");
        target.copyTaobaoBtn = Utils.castView(view6, R.id.copy_taobao_btn, "field 'copyTaobaoBtn'", TextView.class);
        this.copyTaobaoBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn' and method 'onViewClicked'");
        target.copyFriendsCicleBtn = Utils.castView(view7, R.id.copy_friends_cicle_btn, "field 'copyFriendsCicleBtn'", TextView.class);
        this.copyFriendsCicleBtnView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.copy_friends_btn, "field 'copyFriendsBtn' and method 'onViewClicked'");
        target.copyFriendsBtn = Utils.castView(view8, R.id.copy_friends_btn, "field 'copyFriendsBtn'", TextView.class);
        this.copyFriendsBtnView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.txt_finish, "field 'txtFinish' and method 'onViewClicked'");
        target.txtFinish = Utils.castView(view9, R.id.txt_finish, "field 'txtFinish'", TextView.class);
        this.txtFinishView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hh = Utils.findRequiredViewAsType(source, R.id.hh, "field 'hh'", TextView.class);
        View view10 = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onViewClicked'");
        target.llRight = Utils.castView(view10, R.id.ll_right, "field 'llRight'", TextView.class);
        this.llRightView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.storeSoldNum = Utils.findRequiredViewAsType(source, R.id.store_sold_num, "field 'storeSoldNum'", TextView.class);
        target.hh2 = Utils.findRequiredViewAsType(source, R.id.hh2, "field 'hh2'", TextView.class);
        target.webDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'webDetail'", WebView.class);
        target.txt_coupon = Utils.findRequiredViewAsType(source, R.id.txt_coupon, "field 'txt_coupon'", TextView.class);
        View view11 = Utils.findRequiredView(source, R.id.commis, "field 'commis' and method 'onViewClicked'");
        target.commis = Utils.castView(view11, R.id.commis, "field 'commis'", LinearLayout.class);
        this.commisView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the views get a handler but no activity field; the description names only
        // the method, and the view stays reachable only through this object's field.
        View view12 = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        this.llHomeView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.txt_tobuy, "method 'onViewClicked'");
        this.txtTobuyView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.copy_friends_qq, "method 'onViewClicked'");
        this.copyFriendsQqView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.copy_friends_cicle_zone, "method 'onViewClicked'");
        this.copyFriendsCicleZoneView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once; afterwards the activity's bound fields are null, so activity
     * code that still dereferences them would throw NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PddDetailsActivity target = this.target;
        // A second call finds the null left by the step below and fails fast instead of trying to
        // detach listeners through fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so the state check above trips on any later call.
        this.target = null;
        target.headView = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.homeBanner = null;
        target.titleTv = null;
        target.storeNameTv = null;
        target.afterCouponTv = null;
        target.priceTv = null;
        target.refreshLayout = null;
        target.scrollView = null;
        target.tvShare = null;
        target.txt_left = null;
        target.txt_left5 = null;
        target.zz = null;
        target.llShare = null;
        target.lll_vip = null;
        target.tv_num = null;
        target.share_fl = null;
        target.iv = null;
        target.title_share_tv = null;
        target.tv_for_share = null;
        target.after_coupon_share_tv = null;
        target.price_share_tv = null;
        target.erweima_tv = null;
        target.txtDesc = null;
        target.vLine = null;
        target.detail = null;
        target.tvFinish = null;
        target.copyTaobaoBtn = null;
        target.copyFriendsCicleBtn = null;
        target.copyFriendsBtn = null;
        target.txtFinish = null;
        target.hh = null;
        target.llRight = null;
        target.storeSoldNum = null;
        target.hh2 = null;
        target.webDetail = null;
        target.txt_coupon = null;
        target.commis = null;
        // Listeners are removed after the activity's fields are cleared; dropping each anonymous
        // listener, which captured the activity, means the views no longer hold a reference to it
        // and a late click can no longer reach onViewClicked.
        this.tvLeftView.setOnClickListener(null);
        this.tvLeftView = null;
        this.txtLeftView.setOnClickListener(null);
        this.txtLeftView = null;
        this.zzView.setOnClickListener(null);
        this.zzView = null;
        this.lllVipView.setOnClickListener(null);
        this.lllVipView = null;
        this.tvFinishView.setOnClickListener(null);
        this.tvFinishView = null;
        this.copyTaobaoBtnView.setOnClickListener(null);
        this.copyTaobaoBtnView = null;
        this.copyFriendsCicleBtnView.setOnClickListener(null);
        this.copyFriendsCicleBtnView = null;
        this.copyFriendsBtnView.setOnClickListener(null);
        this.copyFriendsBtnView = null;
        this.txtFinishView.setOnClickListener(null);
        this.txtFinishView = null;
        this.llRightView.setOnClickListener(null);
        this.llRightView = null;
        this.commisView.setOnClickListener(null);
        this.commisView = null;
        this.llHomeView.setOnClickListener(null);
        this.llHomeView = null;
        this.txtTobuyView.setOnClickListener(null);
        this.txtTobuyView = null;
        this.copyFriendsQqView.setOnClickListener(null);
        this.copyFriendsQqView = null;
        this.copyFriendsCicleZoneView.setOnClickListener(null);
        this.copyFriendsCicleZoneView = null;
    }
}
