/*
 * Shows one PDD goods item passed in through the intent and lets the user collect it, open its
 * coupon link, or render a share card and send it out. initData fills titles and prices from the
 * PDDBean and starts the collect-status and footprint requests. onResume then fetches the binding
 * state, the record link and the full detail, and pull-to-refresh or a login message repeats the
 * detail fetch. The detail response feeds the banner, an HTML image list in the WebView, the QR
 * code and pddLink. Fields isBind, mobile_url, pddLink, isLoad and isClick are written by these
 * async callbacks and read by the click handler, so button behaviour depends on which responses
 * have arrived.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.setting.BindPdd;
import com.fennonia.sugarmall.app.utils.BannerImageLoader;
import com.fennonia.sugarmall.app.utils.QQShareUtil;
import com.fennonia.sugarmall.app.views.CustomPddDialog;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.app.wxapi.WxUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetPDDGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.GetRecordLinkResponse;
import com.fennonia.sugarmall.model.bean.IsPddCollectResponse;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.model.bean.WhetherBindPddResponse;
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
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * 拼多多商品详情
 */
public class PddDetailsActivity extends BaseActivity implements MyScrollView.OnScrollListener , IUiListener {


    @BindView(R.id.homeBanner)
    Banner homeBanner;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.detail)
    TextView detail;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.txt_left)
    TextView txt_left;
    @BindView(R.id.txt_left5)
    TextView txt_left5;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.hh)
    TextView hh;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.commis)
    LinearLayout commis;
    /**
     * Filled from SPUtils in initData, but every request method reads the token from SPUtils again
     * into a local, so a token saved after login is picked up without touching this field.
     */
    String token;
    @BindView(R.id.txt_desc)
    TextView txtDesc;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.txt_finish)
    TextView txtFinish;
    @BindView(R.id.tv_finish)
    View tvFinish;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.copy_friends_btn)
    TextView copyFriendsBtn;
    @BindView(R.id.copy_taobao_btn)
    TextView copyTaobaoBtn;
    @BindView(R.id.copy_friends_cicle_btn)
    TextView copyFriendsCicleBtn;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    /**
     * Set once in initData from the intent bundle; every price, title and goods_sign used by the
     * requests comes from it.
     */
    private PDDBean pddBean;
    /**
     * Background of the back button, cast from tvLeft; onScroll recolours it, so the view's
     * background must be a GradientDrawable or the cast throws.
     */
    private GradientDrawable gradientDrawable;
    Drawable drawable;

    /**
     * Mirrors the server's collect state; the ll_right click reads it to choose between collecting
     * and cancelling, and the three collect callbacks keep it and the button icon in step.
     */
    private boolean isCollect = false;
    SpannableString spannableString;
    String group_id;
    /**
     * Empty until getRecordLink succeeds; the bind check in the click handler only opens the
     * BindPdd dialog once this holds a URL.
     */
    String mobile_url = "";
    /**
     * US symbols force '.' as the decimal separator, which the code relies on when it parses
     * formatted strings back with Double.valueOf or Float.parseFloat and when it strips ".00".
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Set from the first url_list entry of the detail response; an empty value makes the buy
     * buttons show a toast instead of opening a page.
     */
    private String pddLink = "";
    /**
     * True while a detail request is in flight, so the buy buttons can tell "still loading" apart
     * from "no coupon".
     */
    private boolean isLoad = false;
    /**
     * Only ever switched to true by whetherBindingPdd; while false, buy and share actions are
     * diverted to the bind dialog when mobile_url is known.
     */
    Boolean isBind = false;
    /**
     * Set after the zero-commission dialog has been shown once, so later detail fetches from
     * onResume or refresh do not show it again.
     */
    Boolean isClick = false;

    //setStatusBarColor设置状态栏颜色
    @Override
    protected void initUI() {
        // Lets the layout draw under a transparent status bar with dark status icons, so the
        // banner image reaches the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_pdd_details);
        // Binding must come right after setContentView; before it every @BindView field is null
        // and the lines below would throw.
        ButterKnife.bind(this);
        hh2.setText("Q糖");
        webDetail.setWebChromeClient(new WebChromeClient());
        webDetail.setWebViewClient(new WebViewClient());
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        WebSettings webSettings = webDetail.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // Returning true consumes every touch, so the WebView never scrolls, zooms or follows
        // links itself; the page is only moved by the surrounding scroll view.
        webDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    protected void initData() {
        // Requires a bundle extra "goods" that holds a PDDBean under the key "goods"; if the
        // bundle is missing, the chained get throws a NullPointerException.
        pddBean = (PDDBean) getIntent()
                .getBundleExtra("goods")
                .get("goods");
        token = SPUtils.get("token", "");
        group_id = SPUtils.get("group_id", "");
        // A local that shadows the drawable field; it only sets the white back arrow that matches
        // the transparent header at scroll position 0.
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLeft.setCompoundDrawables(drawable, null, null, null);
        tvLeft.setVisibility(View.VISIBLE);
        gradientDrawable = (GradientDrawable) tvLeft.getBackground();
        // For group_id "3" or "4" the lll_vip entry is hidden and disabled; any other value,
        // including an empty one, shows it.
        if (group_id != null && "3".equals(group_id)) {
            lll_vip.setVisibility(View.GONE);
            lll_vip.setEnabled(false);

        } else {
            if (group_id != null && "4".equals(group_id)) {
                lll_vip.setVisibility(View.GONE);
                lll_vip.setEnabled(false);
            } else {
                lll_vip.setVisibility(View.VISIBLE);
                lll_vip.setEnabled(true);

            }
        }
        tvTitle.setText("商品详情");
        homeBanner.setImageLoader(new BannerImageLoader());
        // Gives the banner a square size equal to the screen width.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(BitmapUtils.getScreenWith(this), BitmapUtils.getScreenWith(this));
        homeBanner.setLayoutParams(layoutParams);
        homeBanner.setDelayTime(3000);
        titleTv.setText(pddBean.goods_name);
        storeNameTv.setText(pddBean.mall_name);
        // The strike-through flag is ORed into the existing paint flags so the other flags stay
        // set.
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceTv.setText("原价:¥" + df.format((double) pddBean.min_normal_price / 100));
        // Prices are stored in hundredths: with min_group_price 1990 and coupon_discount 500, each
        // part is first formatted to "19.90" and "5.00", parsed back, and their difference of
        // 14.90 is shown as "¥14.90".
        afterCouponTv.setText("¥" + df.format(Double.valueOf(df.format((double) pddBean.min_group_price / 100)) - Double.valueOf(df.format((double) pddBean.coupon_discount / 100))));
        // Commission is divided as a float and rounded to two places, for example 123 gives
        // "1.23"; the string is reused below and parsed back on the coupon path.
        String commission = df.format(pddBean.commission / 100.0F);
        tvShare.setText("约返¥" + commission);
        price_share_tv.getPaint().setFlags(price_share_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("¥" + df.format((double) pddBean.min_normal_price / 100));
        // Whole coupon amounts lose their decimals: 500 gives "5.00" and then "¥5", while 550
        // stays "¥5.50".
        tv_for_share.setText("¥" + df.format((double) pddBean.coupon_discount / 100).replace(".00", ""));
        txt_left5.setText("¥" + commission);
        // With no coupon, txt_left shows only the commission; otherwise it shows coupon plus
        // commission, for example 500 and "1.23" give "¥6.23", and the commission row becomes
        // visible.
        if (pddBean.coupon_discount == 0) {
            txt_left.setText("¥" + commission);
            txt_coupon.setText("¥0元");
        } else {
            commis.setVisibility(View.VISIBLE);
            txt_left.setText("¥" + df.format((double) pddBean.coupon_discount / 100 + Float.parseFloat(commission)));
            txt_coupon.setText(df.format((double) pddBean.coupon_discount / 100));
        }
        storeSoldNum.setText("销量:" + pddBean.sales_tip);
        // The four leading spaces leave room for the label image, which the span below draws over
        // the first of them.
        spannableString = new SpannableString("    " + pddBean.goods_name);
        this.drawable = getResources().getDrawable(R.mipmap.label_pdd); //设置给TextView
        this.drawable.setBounds(0, 0, this.drawable.getMinimumWidth(), this.drawable.getMinimumHeight()); //最好这行也加上,很多时候会让你的图片大小正好
        VerticalImageSpan imageSpan = new VerticalImageSpan(this.drawable);
        //插入到第一个字符位置(看如果直接像原生，从头开始插入的话有重叠）
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleTv.setText(spannableString);
        title_share_tv.setText(spannableString);
        // Same coupon-price arithmetic as afterCouponTv, so the share card shows the same figure
        // as the page.
        after_coupon_share_tv.setText("¥" + df.format(Double.valueOf(df.format((double) pddBean.min_group_price / 100)) - Double.valueOf(df.format((double) pddBean.coupon_discount / 100))));

        GlideApp.with(this).load(pddBean.goods_thumbnail_url).dontAnimate().into(iv);
        // Loading more is turned off, so the refresh layout only offers pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        // Both requests start as soon as the data is bound; the full detail fetch is not started
        // here but in onResume.
        isCollectRequest(pddBean.goods_sign + "");
        addFootList(pddBean.goods_sign + "");

    }

    @Override
    protected void initListener() {
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Without a token the refresh opens login and stops the spinner at once; with one,
                // getGoodsMsgRequest stops it in its onNext or onError.
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                } else {
                    getGoodsMsgRequest();
                }

            }
        });
        // mutate() gives the header background its own drawable state, so changing its alpha does
        // not affect other views that share the same resource; header and title start invisible,
        // matching onScroll at y = 0.
        headView.getBackground().mutate().setAlpha(0);
        tvTitle.setTextColor(Color.argb(0, 0, 0, 0));
        scrollView.setScrolListener(this);
        // Consumes touches on the share card so they do not reach the views beneath it while it is
        // shown.
        share_fl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Fades in the header as the page scrolls: below 10 px the back arrow is white and the title
     * hidden, and from 10 px the arrow is dark and the title black.
     */
    @Override
    public void onScroll(int y) {
        if (y < 10) {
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
        // Below 100 px the header is fully transparent and the back button keeps a translucent
        // dark circle.
        if (y < 100) {
            //最小距离
            headView.getBackground().mutate().setAlpha(0);
            gradientDrawable.setColor(Color.parseColor("#88000000"));
        } else if (y >= 100 && y < 355) {
            // Between 100 and 355 px the header alpha is y - 100, so 150 gives 50 and 354 gives
            // 254. Only up to 188 px is the button's alpha also lowered, as 88 - (y - 100), so 150
            // gives 38 and 188 gives 0.
            if (y - 100 <= 88) {
                gradientDrawable.setColor(Color.argb(88 - y + 100, 0, 0, 0));
            }
            headView.getBackground().mutate().setAlpha(y - 100);


        } else {
            // From 355 px on, the header is opaque (255 = 355 - 100) and the back button's
            // background is fully transparent.
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            headView.getBackground().mutate().setAlpha(255);
        }


    }

    /**
     * 添加浏览足迹
     *
     * @param goods_sign
     */
    private void addFootList(String goods_sign) {
        String token = SPUtils.get("token", "");
        // Records the view in the user's footprint list under the type "pdd"; the response is
        // ignored.
        RxTools.setSubscribe(ApiManger.taokeApi().addFootPrint(token, goods_sign, "pdd"), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {

            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // Waits one second after the login message and then triggers a refresh, which, now that a
        // token exists, fetches the goods detail through the refresh listener.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may no longer be bound when the delayed task runs, so a null
                // refreshLayout is skipped.
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }, 1000);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_left, R.id.ll_right, R.id.ll_home, R.id.txt_tobuy, R.id.txt_left, R.id.tv_finish, R.id.view_zz, R.id.copy_friends_btn, R.id.copy_taobao_btn, R.id.copy_friends_cicle_btn, R.id.copy_friends_cicle_zone, R.id.commis,R.id.lll_vip,R.id.copy_friends_qq, R.id.txt_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                //判断是否绑定拼多多
                if(!isBind&&!"".equals(mobile_url)) {
                    BindPdd.create(mobile_url).show(getSupportFragmentManager(), "bindPdd");
                    return ;
                }
                // The mask, the share buttons and the share card are shown together; txt_finish
                // and view_zz hide all three again.
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                share_fl.setVisibility(View.VISIBLE);
                break;
            case R.id.copy_friends_qq:
                // A null launch intent means no launchable QQ package is installed, so the share
                // stops with a hint.
                if (this.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                // The QQ path shares a file, so the share card is first rendered to a bitmap and
                // saved; an empty path is treated as a failed save.
                String path1 = ImgUtils.saveImageToGallery2(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(path1)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQ(path1, this, this);
                break;
            case R.id.txt_left:
            // All three views lead to the same coupon page and use the same bind check as the
            // share button.
            case R.id.txt_tobuy:
            case R.id.commis:
                //判断是否绑定拼多多
                if(!isBind&&!"".equals(mobile_url)) {
                    BindPdd.create(mobile_url).show(getSupportFragmentManager(), "bindPdd");
                    return ;
                }
                // pddLink is filled only by the detail response, and only when it holds at least
                // one URL; until then the buy buttons show a toast instead of opening a page.
                if (pddLink != null && !"".equals(pddLink)) {
                    Intent intent1 = new Intent(PddDetailsActivity.this, WebViewActivity.class);
                    intent1.putExtra("title", "优惠券领取");
                    intent1.putExtra("url", pddLink);
                    startActivity(intent1);
                } else {
                    // isLoad tells the user whether the detail request, which may still supply a
                    // link, is in flight.
                    if (isLoad)
                        T.showShort(PddDetailsActivity.this, "优惠券正在加载中！");
                    else
                        T.showShort(PddDetailsActivity.this, "该商品没有优惠券！");

                }
                break;

            case R.id.txt_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                share_fl.setVisibility(View.GONE);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.ll_home:
                Intent intent = new Intent(com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity.this, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and removes the
                // screens above it, instead of stacking a new main screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;
            case R.id.ll_right:
                // The icon and text are updated only when the server call succeeds, so a failed
                // request leaves isCollect unchanged.
                if (isCollect) {
                    if (pddBean != null) {
                        cancelCollectRequest(pddBean.goods_sign);
                    }
                } else {
                    if (pddBean != null) {
                        collectRequest(pddBean.goods_sign);

                    }
                }
                break;
            case R.id.lll_vip:
                Intent intent_vip = new Intent(com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity.this, JsWebViewActivity.class);
                intent_vip.putExtra("title", "会员中心");
                intent_vip.putExtra("url", "https://app.example/Public/h5app/#/vip");
                startActivity(intent_vip);
                break;


            case R.id.copy_friends_btn:
                if (this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                // Renders the share card into a bitmap and hands it to WxUtil with "pyq" and 0;
                // the circle button passes 1 instead.
                WxUtil.sharePicByBitMap(BitmapUtils.createViewBitmap(share_fl, this), "pyq",0, this);
                break;
            case R.id.copy_taobao_btn:
                // Saves the rendered share card to the gallery and reports the boolean result.
                boolean isSuccess = ImgUtils.saveImageToGallery(this, BitmapUtils.createViewBitmap(share_fl, this));
                if (isSuccess) {
                    System.out.println("-----saveImg1");
                    T.showShort(this, "保存成功");
                } else {
                    T.showShort(this, "保存失败");
                }
                break;
            case R.id.copy_friends_cicle_btn:
                if (this.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    T.showShort(this, "请安装微信客户端");
                    return;
                }
                WxUtil.sharePicByBitMap(BitmapUtils.createViewBitmap(share_fl, this), "pyq", 1,this);
                break;

            case R.id.copy_friends_cicle_zone:
                if (this.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    T.showShort(this, "请安装QQ客户端");
                    return;
                }
                // Same save-then-share path as the QQ friend button, but the file goes to
                // QQShareUtil.shareImgToQQZONE.
                String path2 = ImgUtils.saveImageToGallery2(this, BitmapUtils.createViewBitmap(share_fl, this));
                if ("".equals(path2)) {
                    T.showShort(this, "分享失败");
                    return;
                }
                QQShareUtil.shareImgToQQZONE(path2, this, this);
                break;
            default:
                break;
        }
    }

    /**
     * 获取商品详情
     */
    private void getGoodsMsgRequest() {
        String token = SPUtils.get("token", "");
        // Raised before the request and cleared in onError and on every return path of onNext.
        isLoad = true;
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDGoodsDetail(token, pddBean.goods_sign), new DefaultObserver<GetPDDGoodsDetailResponse>() {
            @Override
            public void onNext(@NonNull GetPDDGoodsDetailResponse getPDDGoodsDetailResponse) {
                // The refresh spinner is stopped first, even when the activity has since been
                // destroyed and the rest of the response is dropped.
                if (refreshLayout != null) refreshLayout.finishRefresh();
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                if (getPDDGoodsDetailResponse.code == 0) {
                    tv_num.setText("¥" + df.format(getPDDGoodsDetailResponse.data.commission_vip / 100));
                    ArrayList<String> goods_gallery_urls = getPDDGoodsDetailResponse.data.goods_details.goods_gallery_urls;
                    List<String> list = new ArrayList<>();
                    StringBuilder sb = new StringBuilder();
                    sb.append("<div>");
                    // Each gallery URL becomes a full-width <img>, and each is HTML-escaped so
                    // quotes in a URL cannot close the src attribute. With no gallery, the single
                    // thumbnail is used for both the banner and the HTML.
                    if (goods_gallery_urls != null && goods_gallery_urls.size() > 0) {
                        list.addAll(goods_gallery_urls);
                        for (String s : goods_gallery_urls) {
                            sb.append("<img src='" + TextUtils.htmlEncode(String.valueOf(s)) + "' style='width: 100%;'>");
                        }
                    } else {
                        list.add(getPDDGoodsDetailResponse.data.goods_details.goods_thumbnail_url);
                        sb.append("<img src='" + TextUtils.htmlEncode(String.valueOf(getPDDGoodsDetailResponse.data.goods_details.goods_thumbnail_url)) + "' style='width: 100%;'>");
                    }
                    sb.append("</div>");
                    // A null base URL loads the built HTML as a standalone document; only the
                    // image URLs reach the network.
                    webDetail.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
                    homeBanner.update(list);
                    homeBanner.start();
                    // goods_desc is parsed as HTML, so its tags become styled text in txtDesc.
                    txtDesc.setText(Html.fromHtml(getPDDGoodsDetailResponse.data.goods_details.goods_desc));
                    ArrayList<GetPDDGoodsDetailResponse.Url> url_list = getPDDGoodsDetailResponse.data.url_list;
                    // The QR code and the buy link both come from the first entry, but only when
                    // the list holds at least one entry.
                    if (url_list.size() > 0) {
                        erweima_tv.setImageBitmap(ZxingUtils.createBitmap(url_list.get(0).we_app_web_view_short_url));
                        pddLink = url_list.get(0).mobile_short_url;
                    }
                    // The zero-commission prompt is skipped when the predicted rate is non-zero or
                    // the dialog was already shown; isLoad is cleared on this path too.
                    if (getPDDGoodsDetailResponse.data.goods_details.predict_promotion_rate!=0||isClick) {
                        isLoad = false;
                        return;
                    }

                    //预估佣金为0时，弹窗提示收藏后延迟购买
                    txt_left.setText("¥0");
                    txt_left5.setText("¥0");
                    CustomPddDialog.Builder builder = new CustomPddDialog.Builder(PddDetailsActivity.this);
                    builder.setMessage("");
                    builder.setTitle("");
                    builder.setPositiveButton("收藏，延迟购买", (dialog, which) -> {
                        dialog.dismiss();
                        if (pddBean != null) {
                            collectRequest(pddBean.goods_sign);
                        }
                    });
                    builder.setNegativeButton("不要佣金，任性购买", (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                    // Marks the dialog as shown, so later fetches from onResume or pull-to-refresh
                    // take the early return above.
                    isClick = true;
                    isLoad = false;

                } else {
                    // A non-zero code shows the server message; pddLink keeps whatever it held
                    // before.
                    isLoad = false;
                    T.showShort(PddDetailsActivity.this, getPDDGoodsDetailResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable Throwable e) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                isLoad = false;
                showToast(getString(R.string.error_network));
            }
        });
    }

    /**
     * 判断是否收藏
     *
     * @param goods_sign
     */
    private void isCollectRequest(String goods_sign) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().isPDDCollect(token, goods_sign), new DefaultObserver<IsPddCollectResponse>() {
            @Override
            public void onNext(@NonNull IsPddCollectResponse isPddCollectResponse) {
                // Only "Y" and "N" change the state; any other is_collect value leaves isCollect
                // and the button as they were.
                if (isPddCollectResponse.isSuccess()) {
                    String is_collect = isPddCollectResponse.data.getIs_collect();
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
                } else {
                    showToast(isPddCollectResponse.msg);
                }
            }
        });
    }

    /**
     * 收藏
     *
     * @param goods_sign
     */
    private void collectRequest(String goods_sign) {
        // The loading dialog is closed in both onNext and onError, so a failed request does not
        // leave it on screen.
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().pddCollect(token, goods_sign), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                closeLoadingDialog();
                if (baseResponse.code == 0) {
                    isCollect = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.coll_red);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    llRight.setCompoundDrawables(null, drawable, null, null);
                    llRight.setText("已收藏");
                } else {
                    showToast(baseResponse.msg);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull @Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param goods_sign
     */
    private void cancelCollectRequest(String goods_sign) {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().cancelPDDCollect(token, goods_sign), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                closeLoadingDialog();
                if (baseResponse.code == 0) {
                    // Mirrors collectRequest: only a code of 0 resets isCollect and the grey icon,
                    // and any other code shows the message.
                    isCollect = false;
                    Drawable drawable = getResources().getDrawable(R.mipmap.coll_dark);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    llRight.setCompoundDrawables(null, drawable, null, null);
                    llRight.setText("收藏");
                } else {
                    showToast(baseResponse.msg);
                }
            }

            @Override
            public void onError(@Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 获取备案链接
     */
    private void getRecordLink() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getRecordLink(token), new DefaultObserver<GetRecordLinkResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetRecordLinkResponse getRecordLinkResponse) {
                if (getRecordLinkResponse.code == 0) {
                    // Becomes the URL the BindPdd dialog opens; failed responses leave it empty,
                    // which turns the bind prompt off.
                    mobile_url = getRecordLinkResponse.data.mobile_url;
                }
            }
        });
    }

    /**
     * 查询是否绑定拼多多
     */
    private void whetherBindingPdd() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().whetherBindingPdd(token), new DefaultObserver<WhetherBindPddResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull WhetherBindPddResponse getRecordLinkResponse) {
                if (getRecordLinkResponse.code == 0) {
                    // Only "Y" changes the flag, and nothing sets it back to false, so it stays
                    // true for the activity's life once the user is seen as bound.
                    if (getRecordLinkResponse.data.is_binding.equals("Y")) {
                        isBind = true;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground, so binding state, record link and detail are all
        // refreshed after the user comes back from another screen; the three requests are not
        // ordered.
        whetherBindingPdd();
        getRecordLink();
        getGoodsMsgRequest();
    }

    /**
     * This activity is passed as the listener to QQShareUtil; all four QQ callbacks are empty, so
     * share results are not reported to the user.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onWarning(int i) {

    }
}
