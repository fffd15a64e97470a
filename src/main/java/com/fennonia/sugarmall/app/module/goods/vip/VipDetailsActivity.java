/*
 * Shows a member-price product page built from a VIPBean passed in the launching intent, then
 * fills in the rest from the network. initData fills the title, price, discount and commission
 * views from the bean, starts the favorite-status and footprint requests, and triggers a refresh.
 * The refresh listener calls getGoodsMsgRequest, which loads the carousel, the share QR code, the
 * detail images and the coupon link. Scroll callbacks fade the header in, and onViewClicked
 * handles favorites, a share poster rendered to a bitmap, and opening the coupon page. The fields
 * isCollect, vipLink and isLoad carry network results into the click handler.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.utils.BannerImageLoader;
import com.fennonia.sugarmall.app.utils.QQShareUtil;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.app.wxapi.WxUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetVipGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.IsVipCollectResponse;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.ZxingUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the scroll callback that drives the header fade. It also implements the share-result
 * listener, so it can pass itself to the image-share helper, but all four of those callbacks are
 * empty.
 */
public class VipDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener {
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.tv_finish)
    View tvFinish;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.tv_for_share1)
    TextView tv_for_share1;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_left5)
    TextView txt_left5;
    @BindView(R.id.yhj_box)
    View yhj_box;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.detail)
    TextView detail;

    @BindView(R.id.homeBanner)
    Banner homeBanner;
    /**
     * Tracks the server's favorite state for this product. It is set only by isCollectRequest,
     * collectRequest and cancelCollectRequest, and onViewClicked reads it to decide whether a tap
     * on ll_right adds or removes the favorite.
     */
    private boolean isCollect = false;
    private VIPBean vipBean;
    /**
     * Background of the back button, recolored by onScroll. The cast only works while the layout
     * gives tv_left a GradientDrawable background.
     */
    private GradientDrawable gradientDrawable;
    String token;
    /**
     * Always formats to two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    String group_id;
    SpannableString spannableString;
    Drawable drawable;
    /**
     * Coupon URL taken from the detail response's zg_url. It stays empty until getGoodsMsgRequest
     * succeeds.
     */
    private String vipLink = "";//领券的链接
    /**
     * Becomes true only after a successful detail response. It lets the coupon click tell "still
     * loading" apart from "no coupon".
     */
    private boolean isLoad = false;//是否加载完毕


    @Override
    protected void initUI() {
        // On API 21 and above the content is laid out behind a transparent status bar, and the
        // light-status-bar flag asks for dark icons where the system supports it. This is why the
        // header can start fully transparent over the banner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            @SuppressLint("WrongConstant") int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getWindow().getDecorView().setSystemUiVisibility(flag);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.activity_vip_details);
        // Binding has to follow setContentView, because every @BindView field comes from that
        // layout. Touching a field before this line gives a null view.
        ButterKnife.bind(this);
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setWebViewClient(new WebViewClient());
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();

        WebSettings settings = webDetail.getSettings();
        settings.setJavaScriptEnabled(true);                         // 是否支持js脚本语音
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);            // 设置任何可能的缓存
        settings.setUseWideViewPort(true);                          // 支持viewport
        settings.setLoadWithOverviewMode(true);                     // 设置是否使用概览
        settings.setSupportZoom(false);                              //  设置是否支持缩放
        settings.setBuiltInZoomControls(false);                     // 设置是否使用内置缩放机制
        settings.setDomStorageEnabled(true);                         // 页面是否可以执行本地存储
        settings.setDisplayZoomControls(false);
        // Returning true consumes every touch on the WebView, so it never handles taps, links or
        // its own scrolling. It only displays the detail images built in getGoodsMsgRequest.
        webDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        hh2.setText("Q糖");
    }

    @Override
    protected void initData() {
        // Precondition: the launching intent must carry a "goods" bundle holding a VIPBean under
        // "goods". A missing bundle throws a NullPointerException here.
        Bundle bundleExtra = getIntent().getBundleExtra("goods");
        vipBean = (VIPBean) bundleExtra.get("goods");
        token = SPUtils.get("token", "");
        group_id = SPUtils.get("group_id", "");

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();

        // The member-center entry is hidden when group_id is "3" or "4". Any other value,
        // including the empty default, shows it and makes it clickable.
        if (group_id == null || !"3".equals(group_id)) {
            if (group_id == null || !"4".equals(group_id)) {
                lll_vip.setVisibility(View.VISIBLE);
                lll_vip.setEnabled(true);
            } else {
                lll_vip.setVisibility(View.GONE);
                lll_vip.setEnabled(false);
            }
        } else {
            lll_vip.setVisibility(View.GONE);
            lll_vip.setEnabled(false);
        }

        tvTitle.setText("商品详情");
        homeBanner.setImageLoader(new BannerImageLoader());
        // Uses the screen width for both dimensions, so the banner is always a square as wide as
        // the screen.
        homeBanner.setLayoutParams(new RelativeLayout.LayoutParams(BitmapUtils.getScreenWith(this), BitmapUtils.getScreenWith(this)));
        homeBanner.setDelayTime(3000);

        titleTv.setText(vipBean.getGoodsName());
        // If storeInfo has no "storeName", the exception is swallowed and the store name keeps its
        // layout default.
        try {
            storeNameTv.setText(vipBean.storeInfo.getString("storeName"));
        } catch (Exception e) {

        }
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceTv.setText("原价:¥" + vipBean.getMarketPrice());
        afterCouponTv.setText("¥" + vipBean.getVipPrice());
        // A null commission is treated as "0" and shown as "0.00". A value of "5.5" becomes
        // "5.50". A non-numeric string throws NumberFormatException.
        String commission = df.format(Float.valueOf((vipBean.getCommission() == null ? "0" : vipBean.getCommission())));
        tvShare.setText("约返¥" + commission);
        txt_left5.setText("¥" + commission);
        price_share_tv.getPaint().setFlags(price_share_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Replacing ".00" drops only an exact zero fraction, so "199.00" shows as "¥199" while
        // "199.50" is left unchanged.
        price_share_tv.setText("¥" + vipBean.getMarketPrice().toString().replace(".00", ""));
        // The coupon value is market price minus VIP price. For example, 199.00 − 149.00 formats
        // to "50.00", trims to "50" and shows as "50元券".
        tv_for_share.setText(df.format(Float.valueOf(vipBean.getMarketPrice().toString()) - Float.valueOf(vipBean.getVipPrice())).replace(".00", "") + "元券");
        Double d1 = Double.parseDouble(vipBean.getVipPrice());
        Double d2 = Double.parseDouble(vipBean.getMarketPrice());
        // The VIP-to-market price ratio is shown in tenths. For example, 149/199 ≈ 0.7487, times
        // 10 gives 7.487, and "%.1f" prints "7.5" followed by "折".
        Double d = d1 / d2;
        tv_for_share1.setText(String.format("%.1f", d * 10) + "折");
        tv_for_share1.setVisibility(View.VISIBLE);
        yhj_box.setVisibility(View.GONE);
        // An empty discount shows a fixed zero amount. Otherwise the same formatted commission as
        // tvShare is shown.
        if (vipBean.getDiscount().equals("")) {
            txt_left.setText("¥0元");
        } else {
            txt_left.setText("¥" + commission);
        }
        storeSoldNum.setText("");
        // The four leading spaces give the span something to replace. The label image takes the
        // first character, and the remaining three spaces act as a gap before the product name.
        spannableString = new SpannableString("    " + vipBean.getGoodsName());
        this.drawable = getResources().getDrawable(R.mipmap.label_vip);
        this.drawable.setBounds(0, 0, this.drawable.getMinimumWidth(), this.drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(this.drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain name set above with the labeled version. The same span is reused for
        // the share poster's title, so both show the label.
        titleTv.setText(spannableString);
        title_share_tv.setText(spannableString);

        after_coupon_share_tv.setText("¥" + vipBean.getVipPrice().toString().replace(".00", ""));

        GlideApp.with(this)
                .load(vipBean.getGoodsThumbUrl())
                .dontAnimate()
                .into(iv);

        refreshLayout.setEnableLoadMore(false);
        // Favorite status and footprint are requested once per launch. The detail request, by
        // contrast, runs on every refresh, starting with the autoRefresh below.
        isCollectRequest(vipBean.getGoodsId() + "");
        // 添加足迹
        addFootList(vipBean.getGoodsId() + "");
        refreshLayout.autoRefresh();

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a token the user is sent to log in and the refresh is ended at once, so
                // the indicator does not keep spinning. ReceiverIsLoginMessage later triggers a
                // new refresh.
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;
                }
                getGoodsMsgRequest();
            }
        });

        // mutate() gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the same background resource. The header and title start
        // invisible, and onScroll fades them in.
        headView.getBackground().mutate().setAlpha(0);
        tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
        scrollView.setScrolListener(this);
        // Consuming all touches on the poster stops taps from passing through to the content
        // underneath while the share overlay is open.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Records this product as viewed under the "vip" type. The response is ignored, so a failure
     * has no visible effect.
     */
    private void addFootList(String id) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().addFootPrint(token, id, "vip"),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {

                    }
                });
    }

    @Override
    public void onScroll(int scrollY) {
        // Near the top, the white back icon and an invisible title sit over the banner. From 10 px
        // of scroll onward, the dark icon and an opaque black title are used.
        if (scrollY < 10) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_back);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvLeft.setCompoundDrawables(drawable, null, null, null);
            tvTitle.setTextColor(Color.argb(255, 0, 0, 0));
        }
        // Below 100 px the header is transparent and the back button has a translucent dark
        // backing. At 355 px and beyond the header is opaque (alpha 255) and the backing is clear.
        if (scrollY < 100) {
            headView.getBackground().mutate().setAlpha(0);
            gradientDrawable.setColor(Color.parseColor("#88000000"));
        } else if (scrollY >= 100 && scrollY < 355) {
            //处理有范围变化时的情况
            int alpha = scrollY - 100;
            // The backing fades over the first 88 px of this range. For example, scrollY 150 gives
            // color alpha 38, and scrollY 188 gives 0. Past that point the color is not updated
            // again until a different branch runs.
            if (alpha <= 88) {
                gradientDrawable.setColor(Color.argb(88 - scrollY + 100, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(alpha);
        } else {
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            headView.getBackground().mutate().setAlpha(255);
        }
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // Waits 1000 ms after the login message before refreshing. The null check skips the
        // refresh if the view field is gone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }

            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and its field cleared. getGoodsMsgRequest checks isDestroyed
        // before it can load into this field.
        webDetail.destroy();
        webDetail = null;
    }

    @OnClick({R.id.tv_left, R.id.txt_finish, R.id.ll_right, R.id.copy_friends_qq, R.id.ll_home, R.id.tv_finish, R.id.lll_vip, R.id.view_zz, R.id.copy_friends_cicle_btn, R.id.copy_friends_btn, R.id.copy_taobao_btn, R.id.copy_friends_cicle_zone, R.id.txt_tobuy, R.id.txt_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_right:
                // The favorite icon and isCollect are not changed here. They change only after the
                // server confirms in collectRequest or cancelCollectRequest.
                if (isCollect) {
                    if (vipBean != null) {
                        cancelCollectRequest(vipBean.getGoodsId());
                    }
                } else {
                    if (vipBean != null) {
                        collectRequest(vipBean.getGoodsId());
                    }
                }
                break;
            case R.id.ll_home:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and finishes the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_finish:
                // The dim mask, the button row and the poster are always shown together, and
                // closed together by either view_zz or txt_finish.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.txt_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.copy_friends_btn:
                // A null launch intent means the required messaging app is not installed, so the
                // user is told and no bitmap is rendered.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }

                // Captures share_fl as it is currently drawn, including the title, prices and the
                // QR code set by getGoodsMsgRequest. Sharing before the detail request finishes
                // captures the poster without those loaded parts.
                Bitmap proBitmap = BitmapUtils.createViewBitmap(share_fl, this);
                WxUtil.sharePicByBitMap(proBitmap, "pyq", 0, this);
                break;
            case R.id.copy_friends_cicle_btn:

                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                Bitmap proBitmap2 = BitmapUtils.createViewBitmap(share_fl, this);
                // Differs from the branch above only in the third argument, 1 instead of 0. Both
                // pass the same "pyq" tag.
                WxUtil.sharePicByBitMap(proBitmap2, "pyq", 1, this);
                break;
            case R.id.copy_friends_qq:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                // The image helper is given a file path, so the poster is first saved to the
                // gallery. An empty path signals that the save failed, and sharing is stopped.
                String mFile = ImgUtils.saveImageToGallery2(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(mFile)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQ(mFile, this, this);
                break;
            case R.id.copy_friends_cicle_zone:
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                String mFile2 = ImgUtils.saveImageToGallery2(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(mFile2)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQZONE(mFile2, this, this);
                break;
            case R.id.copy_taobao_btn:
                Bitmap shareBitmap = BitmapUtils.createViewBitmap(share_fl, this);
                // Only saves the poster to the gallery and reports success or failure. No app is
                // opened.
                if (ImgUtils.saveImageToGallery(this, shareBitmap)) {
                    System.out.println("-----saveImg4");
                    T.showShort(this, "保存成功");
                } else {
                    T.showShort(this, "保存失败");
                }
                break;
            case R.id.lll_vip:
                Intent intent2 = new Intent(this, JsWebViewActivity.class);
                intent2.putExtra("title", "会员中心");
                intent2.putExtra("url", "https://h5.example/Public/h5app/#/vip");
                startActivity(intent2);
                break;
            case R.id.txt_tobuy:
            case R.id.txt_left:
                // Three cases: the detail is not loaded yet, it loaded without a coupon link, or a
                // link exists and opens in a WebViewActivity.
                if (vipLink == null || "".equals(vipLink)) {
                    if (!isLoad) {
                        T.showShort(this, "优惠券正在加载中！");
                        return;
                    }
                    T.showShort(this, "该商品没有优惠券！");
                    return;
                }
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("title", "优惠券领取");
                intent3.putExtra("url", this.vipLink);
                startActivity(intent3);
                break;

        }
    }

    private void getGoodsMsgRequest() {
        String token = SPUtils.get("token", "");
        // Runs on every pull-to-refresh and from autoRefresh. Each call re-reads the token, so a
        // token saved by a fresh login is used.
        RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsDetail(token, vipBean.getGoodsId()),
                new DefaultObserver<GetVipGoodsDetailResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetVipGoodsDetailResponse response) {
                        // The refresh indicator is ended before anything else, so it stops even on
                        // an error code or when the screen is gone.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        // Stops before touching any views once the activity is destroyed. This
                        // matters because onDestroy clears webDetail.
                        if (getComeActivity().isDestroyed()) {
                            return;
                        }
                        if (response.code != 0) {
                            T.showShort(VipDetailsActivity.this, response.msg);
                        } else {
                            List<VIPBean> list = response.data.list;
                            //初始数据
                            VIPBean data = list.get(0);

                            tv_num.setText("¥" + data.commission_vip);

                            homeBanner.update(data.goodsCarouselPictures);
                            homeBanner.start();
                            // The QR code encodes share_url and is drawn inside share_fl, so it
                            // becomes part of every shared or saved poster.
                            erweima_tv.setImageBitmap(ZxingUtils.createBitmap(data.share_url));

                            String psStr = "<div>";
                            //  商品详情图片
                            for (String pic : data.goodsDetailPictures) {
                                // Each detail picture becomes a full-width img tag. htmlEncode
                                // escapes quotes and angle brackets, so a URL cannot end the src
                                // attribute early.
                                psStr += "<img src='" + TextUtils.htmlEncode(pic) + "' style='width: 100%;'>";
                            }
                            psStr += "</div>";
                            // The link is stored before isLoad is set. An empty or null zg_url
                            // therefore results in "no coupon" rather than "loading" on the coupon
                            // click.
                            vipLink = data.zg_url;
                            isLoad = true;
                            // With a null base URL, the HTML's relative paths have no origin to
                            // resolve against, so the detail picture URLs need to be absolute.
                            webDetail.loadDataWithBaseURL(null, psStr, "text/html", "utf-8", null);

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                        // Only the refresh indicator is ended. isLoad stays false, so the coupon
                        // click keeps reporting that the coupon is loading.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }
                });

    }

    private void isCollectRequest(String goods_id) {
        String token = SPUtils.get("token", "");
        RequestParams params = new RequestParams();
        params.put("goods_id", goods_id);
        RxTools.setSubscribe(ApiManger.taokeApi().isVIPCollect(token, goods_id),
                new DefaultObserver<IsVipCollectResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull IsVipCollectResponse response) {
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                        } else {
                            String is_collect = response.data.getIs_collect();
                            // Only "Y" and "N" change the state. Any other value leaves isCollect
                            // and the icon as they were.
                            if ("Y".equals(is_collect)) {
                                isCollect = true;
                                Drawable drawable = getResources().getDrawable(R.mipmap.coll_red);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                llRight.setCompoundDrawables(null, drawable, null, null);
                                llRight.setText("已收藏");

                            } else if ("N".equals(is_collect)) {
                                isCollect = false;
                                Drawable drawable = getResources().getDrawable(R.mipmap.coll_dark);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                llRight.setCompoundDrawables(null, drawable, null, null);
                                llRight.setText("收藏");
                            }
                        }
                    }
                });

    }

    private void collectRequest(String goods_id) {
        // The loading dialog is closed in both onNext and onError, so it never stays open after
        // the request ends.
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().vipCollect(token, goods_id),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
                        closeLoadingDialog();
                        // On success the button switches to the red filled icon and isCollect
                        // becomes true. Any nonzero code shows the server message and changes
                        // nothing.
                        if (response.code == 0) {
                            isCollect = true;
                            Drawable drawable = getResources().getDrawable(R.mipmap.coll_red);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            llRight.setCompoundDrawables(null, drawable, null, null);
                            llRight.setText("已收藏");
                        } else {
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                        closeLoadingDialog();
                    }
                });

    }

    private void cancelCollectRequest(String goods_id) {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().vipCancelCollect(token, goods_id),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
                        closeLoadingDialog();
                        // The mirror of collectRequest: on success it restores the dark icon and
                        // sets isCollect to false. Otherwise it only shows the server message.
                        if (response.code == 0) {
                            isCollect = false;
                            Drawable drawable = getResources().getDrawable(R.mipmap.coll_dark);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            llRight.setCompoundDrawables(null, drawable, null, null);
                            llRight.setText("收藏");
                        } else {
                            showToast(response.msg);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * The results of sharing through the helper to which this activity is passed are ignored. None
     * of these four callbacks updates any state.
     */
    @Override
    public void onComplete(Object response) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }


}
