/*
 * Shows one product: it reads an item id and source from the launch intent, requests the product's
 * details, and fills a banner, a title with a source label, price, coupon, sales, rebate and share
 * views, plus a grid of similar products for taobao items. Buy and share taps go through
 * CheckWhetherBindSource with type 1 or 2. When the screen comes back to the foreground it asks
 * the server again whether the account is bound for the source and stores the answer in SPUtils.
 * The itemId and source fields are set in initData before the detail request. productDetailBean is
 * set only by a successful response, and the collect and poster code read it. initData uses views
 * bound in initUI, so it has to run after it.
 */
package com.fennonia.sugarmall.app.pages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ProductDetailImageListAdapter;
import com.fennonia.sugarmall.app.adapter.RecommendProductAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.model.CheckWhetherBindSource;
import com.fennonia.sugarmall.app.model.ShareModel;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.PageUtils;
import com.fennonia.sugarmall.app.utils.RecyclerViewDecoration;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.https.RequestParams.AddCollectProductRequest;
import com.fennonia.sugarmall.model.bean.GetProductDetailResponse;
import com.fennonia.sugarmall.model.bean.GoodsSmoke;
import com.fennonia.sugarmall.model.bean.ProductDetailBean;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.reactivex.rxjava3.annotations.NonNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The recommendation tap below opens this same path, so each tapped product stacks a new instance
 * of this screen.
 */
@Route(path = "/app/ProductDetailActivity")
public class ProductDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener, IUiListener {

    @BindView(R.id.productDetailBackBtn)
    RoundTextView productDetailBackBtn;

    @BindView(R.id.productDetailPrice)
    TextView productDetailPrice;
    @BindView(R.id.productDetailTitle)
    TextView productDetailTitle;

    @BindView(R.id.productDetailRebate)
    TextView productDetailRebate;
    @BindView(R.id.productDetailCoupon)
    TextView productDetailCoupon;
    @BindView(R.id.productDetailVolume)
    TextView productDetailVolume;
    @BindView(R.id.productDetailShopName)
    TextView productDetailShopName;
    @BindView(R.id.productDetailJdPlusRebate)
    RoundTextView productDetailJdPlusRebate;
    @BindView(R.id.productDetailImages)
    RecyclerView productDetailImagesListView;
    @BindView(R.id.productDetailMaxRebate)
    TextView productDetailMaxRebate;
    @BindView(R.id.productDetailBanner)
    MZBannerView productDetailBanner;
    @BindView(R.id.iconProductDetailExpand)
    ImageView iconProductDetailExpand;
    @BindView(R.id.productDetailCollect)
    CheckedTextView productDetailCollect;
    @BindView(R.id.productDetailBox)
    FrameLayout productDetailBox;
    @BindView(R.id.productDetailRecommendBox)
    LinearLayout productDetailRecommendBox;
    @BindView(R.id.productDetailRecommendList)
    RecyclerView productDetailRecommendList;
    @BindView(R.id.productDetailShareBtn)
    TextView productDetailShareBtn;
    @BindView(R.id.productDetailShareBuy)
    TextView productDetailShareBuy;
    @BindView(R.id.productDetailSelfBuy)
    TextView productDetailSelfBuy;
    @BindView(R.id.productDetailBannerBox)
    NestedScrollView productDetailBannerBox;
    @BindView(R.id.productDetailExpandBtn)
    LinearLayout productDetailExpandBtn;
    @BindView(R.id.productDetailCouponBox)
    RelativeLayout productDetailCouponBox;
    @BindView(R.id.productDetailCollectBox)
    LinearLayout productDetailCollectBox;
    @BindView(R.id.productDetailUnlockRight)
    LinearLayout productDetailUnlockRight;
    @BindView(R.id.productDetailCouponTime)
    TextView productDetailCouponTime;

    /**
     * Label icon drawn before the title; intiProductDetailView picks it by source and then forces
     * its size.
     */
    Drawable drawable;
    /**
     * Filled by ARouter injection in initUI; of the click paths, only share-to-earn reads it, and
     * the others use itemId.
     */
    @Autowired
    String productItemId;
    @Autowired
    String productSource;

    private Activity productDetailActivity;
    private Animation translateAnimation;
    private Activity activity;

    /**
     * Product id used for the detail request, the buy and share-to-friend checks; set in initData
     * together with source.
     */
    private String itemId;

    /**
     * Every response and error is passed here first, before this screen's own handling.
     */
    private CheckResStatus checkResStatus;
    /**
     * Refreshed from SPUtils on every onResume; an empty value sends the user to login.
     */
    String token = "";
    String group_id = "";
    private RecommendProductAdapter recommendProductAdapter;
    private List<ProductItemBean> recommendProductList = new ArrayList<>();
    private Gson gson = new Gson();
    private String source;
    private String num_iid;
    private boolean isfirst = true;
    private ProductDetailImageListAdapter productDetailImageListAdapter;
    /**
     * Banner pages, shared with the description image adapter; cleared and refilled on each detail
     * load.
     */
    private List<String> images = new ArrayList<>();
    /**
     * When true, BannerViewHolder treats banner page 0 as a video URL and uses images.get(1) as
     * its cover.
     */
    private boolean hasvideo = false;
    /**
     * Path without a scheme; BannerViewHolder prefixes "http:" before loading it as the player
     * thumbnail.
     */
    private String thumbUrl = "";
    private DecimalFormat df = new DecimalFormat("0.00");
    private List<GoodsSmoke.Item> smokeItems = new ArrayList<>();
    /**
     * Poster layout inflated once with no parent in initUI; createSharePoster fills it and renders
     * it to a bitmap.
     */
    private View sharePosterView;
    SpannableString spannableString;
    private String tbRidUrl = "";
    /**
     * 1 for buy, 2 for share; handed to CheckWhetherBindSource.
     */
    private int type;
    /**
     * share_friend or share_earn, depending on which share button was tapped.
     */
    private String shareType;
    private String jdJumpUrl = "";
    private UserModel userModel;
    private KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    /**
     * Set only when the detail request returns code 200; collectRequest and createSharePoster read
     * it.
     */
    private ProductDetailBean productDetailBean;
    private IAlibcLoginProxy alibcLogin;
    private int page = 1;
    private boolean hasData = true;

    @Override
    protected void initUI() {
        // Transparent status bar with dark icons over content laid out full screen; the light
        // status bar flag takes effect only from API 23, and older versions ignore it.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Views are bound here, before anything below or in initData touches them.
        setContentView(R.layout.product_detail);
        ButterKnife.bind(this);
        // The stored share keys are removed only when both are non-empty; if just one is set, both
        // stay.
        if (!SPUtils.get("share_source", "").equals("") && !SPUtils.get("share_item_id", "").equals("")) {
            SPUtils.del("share_source");
            SPUtils.del("share_item_id");
        }
        productDetailActivity = ProductDetailActivity.this;
        checkResStatus = new CheckResStatus(this);
        // Fills productItemId and productSource from the intent extras through the generated
        // injector.
        ARouter.getInstance().inject(this);
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.rr);

        alibcLogin = AlibcLogin.getInstance();

        activity = this;

        recommendProductAdapter = new RecommendProductAdapter(R.layout.item_product_v, recommendProductList);
        // Opens a new detail screen for the tapped recommendation; a fast repeat tap is ignored.
        recommendProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Reads the tapped product's itemId and source into locals, so later buy, share
                // and binding checks on this screen keep using this screen's product.
                String tappedItemId = recommendProductList.get(position).itemId;
                String tappedSource = recommendProductList.get(position).source;
                ARouter.getInstance()
                        .build("/app/ProductDetailActivity")
                        .withString("productItemId", tappedItemId)
                        .withString("productSource", tappedSource)
                        .navigation();
            }
        });
        // Two-column staggered grid; moving items between spans closes gaps left by items of
        // different heights.
        StaggeredGridLayoutManager staggeredManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        productDetailRecommendList.setLayoutManager(staggeredManager);
        productDetailRecommendList.addItemDecoration(new RecyclerViewDecoration(2));
        productDetailRecommendList.setAdapter(recommendProductAdapter);

        productDetailImageListAdapter = new ProductDetailImageListAdapter(getApplicationContext(), images);
        // Vertical scrolling is switched off and nested scrolling disabled, so the description
        // images lay out at full height and move with the enclosing scroll view instead of
        // scrolling on their own.
        LinearLayoutManager linearManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearManager.setOrientation(OrientationHelper.VERTICAL);
        linearManager.setSmoothScrollbarEnabled(true);
        linearManager.setAutoMeasureEnabled(true);
        productDetailImagesListView.setLayoutManager(linearManager);
        productDetailImagesListView.setHasFixedSize(true);
        productDetailImagesListView.setNestedScrollingEnabled(false);
        productDetailImagesListView.setAdapter(productDetailImageListAdapter);

        sharePosterView = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.share_poster, null, false);
    }

    @Override
    protected void initData() {

        group_id = SPUtils.get("group_id", "");

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_back_while);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // Accepts either key pair: when itemId is absent it reads productItemId, and source falls
        // back to productSource the same way. A recommendation tap sends only productItemId and
        // productSource, so first is null and itemId comes from productItemId. With no intent or
        // no bundle, both fields stay null.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String first = bundle.getString("itemId");
                String second = bundle.getString("source");
                itemId = bundle.getString(first == null ? "productItemId" : "itemId");
                source = bundle.getString(second == null ? "productSource" : "source");
            }
        }
        // The request starts here, before userModel is created; its response arrives later,
        // asynchronously.
        getProductDetail();

        userModel = new UserModel(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Posts an add or cancel collect request for the given product; type must be "add" or
     * "cancel", and on success it decides both the toast and the checkbox state.
     */
    public void collectRequest(ProductDetailBean item, final String type) {

        // True only for pdd items that carry a compare price; it goes to the server as the string
        // "true" or "false".
        boolean hasPddPrice = false;
        switch (item.getSource()) {
            case "pdd":
                hasPddPrice = item.getPddComparePrice() != null;
                break;
        }

        AddCollectProductRequest addCollectProductRequest = new AddCollectProductRequest(item.getItemId(), item.getSource(), type, hasPddPrice ? "true" : "false");
        RxTools.setSubscribe(ApiManger.sugarApi().addCollectProduct(addCollectProductRequest), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse o) {
                checkResStatus.checkResponse(o);
                // Only code 200 changes the checkbox; any other code shows the server message and
                // leaves the checkbox as it was.
                if (o.code == 200) {
                    if (type.equals("add")) {
                        T.showShort(ProductDetailActivity.this.getApplicationContext(), "收藏成功");
                        productDetailCollect.setChecked(true);
                    } else {
                        T.showShort(ProductDetailActivity.this.getApplicationContext(), "取消收藏");
                        productDetailCollect.setChecked(false);
                    }
                } else {
                    T.showShort(ProductDetailActivity.this.getApplicationContext(), o.msg);
                }
            }

            // On a request failure the checkbox is left untouched and a failure toast is shown.
            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                T.showShort(ProductDetailActivity.this.getApplicationContext(), "处理失败");
                checkResStatus.checkError(e);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // If the video player handles back itself, the activity stays open; otherwise normal back
        // handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video player, so playback stops while the screen is hidden.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        token = SPUtils.get("token", "");
        if (TextUtils.isEmpty(token)) {
            gotoLogin();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rechecks source binding each time the screen returns to the foreground, but only while
        // no transform_link is stored; the buy and share-to-earn taps delete that key before
        // starting their check.
        if (SPUtils.get("transform_link", "").equals("")) {
            ifBindSource();
        }
    }

    /**
     * Asks the server whether the account is bound for the current source and stores
     * is_bind_taobao or is_bind_pdd; for other sources the answer is fetched but nothing is saved.
     */
    public void ifBindSource() {
        RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource(source), new com.fennonia.sugarmall.app.base.DefaultObserver<WhetherBindSourceResponse>() {
            @Override
            public void onNext(@NonNull WhetherBindSourceResponse whetherBindSourceResponse) {
                checkResStatus.checkResponse(whetherBindSourceResponse);
                if (whetherBindSourceResponse.code != 200) {
                    return;
                }
                // The applying flag only decides whether to toast: success is announced for any
                // source, failure only for pdd.
                if (whetherBindSourceResponse.data.getResult()) {
                    if (SPUtils.get("applying", "").equals("true")) {
                        T.showShort(getApplicationContext(), "授权成功");
                    }
                    switch (source) {
                        case "taobao":
                            SPUtils.save("is_bind_taobao", true);
                            break;
                        case "pdd":
                            SPUtils.save("is_bind_pdd", true);
                            break;
                    }
                } else {
                    // A not-bound answer stores false for taobao or pdd, replacing any earlier
                    // true.
                    switch (source) {
                        case "taobao":
                            SPUtils.save("is_bind_taobao", false);
                            break;
                        case "pdd":
                            if (SPUtils.get("applying", "").equals("true")) {
                                T.showShort(getApplicationContext(), "授权失败");
                            }
                            SPUtils.save("is_bind_pdd", false);
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Clears the applying flag once the binding request completes, so the toasts above
                // appear only for the first check after it was set.
                SPUtils.del("applying");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler for every tappable view; buy and share pick the CheckWhetherBindSource method by
     * source, and a source other than the four listed starts no check.
     */
    @OnClick({R.id.productDetailExpandBtn, R.id.productDetailUnlockRight, R.id.txt_tobuy, R.id.productDetailShare, R.id.productDetailShareBtn, R.id.productDetailCollect, R.id.productDetailBackBtn, R.id.productDetailCouponBox, R.id.productDetailCollectBox})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.txt_tobuy:
            case R.id.productDetailCouponBox:
                // Buy path, type 1 with an empty share type; the stored transform_link is removed
                // first, so the binding check in onRestart is not skipped because of an earlier
                // link.
                type = 1;
                SPUtils.del("transform_link");
                checkWhetherBindSource = new CheckWhetherBindSource(this, itemId, source, this, type, "", getSupportFragmentManager());
                switch (source) {
                    case "taobao":
                        checkWhetherBindSource.whetherBindTaoBao();
                        break;
                    case "pdd":
                        checkWhetherBindSource.whetherBindPdd();
                        break;
                    case "vip":
                        checkWhetherBindSource.whetherBindVip();
                        break;
                    case "jd":
                        checkWhetherBindSource.whetherBindJd();
                        break;
                }
                break;
            case R.id.productDetailUnlockRight:
                ARouter.getInstance().build("/app/ActivityGrowthPlan").navigation();
                break;
            case R.id.productDetailCollect:
            case R.id.productDetailTxt:
            case R.id.productDetailCollectBox:
                // The request direction follows the checkbox's current state; the checkbox itself
                // changes only after the server confirms.
                if (productDetailCollect.isChecked()) {
                    collectRequest(productDetailBean, "cancel");
                } else {
                    collectRequest(productDetailBean, "add");
                }
                break;
            case R.id.productDetailBackBtn:
                finish();
                break;
            case R.id.productDetailShareBtn:
                // Share-to-friend path; unlike the buy and share-to-earn taps, it leaves any
                // stored transform_link in place.
                type = 2;
                shareType = "share_friend";
                checkWhetherBindSource = new CheckWhetherBindSource(this, itemId, source, this, type, shareType, getSupportFragmentManager());
                switch (source) {
                    case "taobao":
                        checkWhetherBindSource.whetherBindTaoBao();
                        break;
                    case "pdd":
                        checkWhetherBindSource.whetherBindPdd();
                        break;
                    case "vip":
                        checkWhetherBindSource.whetherBindVip();
                        break;
                    case "jd":
                        checkWhetherBindSource.whetherBindJd();
                        break;
                }
                break;
            // Share-to-earn hands the injected productItemId and productSource to the checker,
            // while the switch still dispatches on the source field.
            case R.id.productDetailShare:
                type = 2;
                SPUtils.del("transform_link");
                shareType = "share_earn";
                checkWhetherBindSource = new CheckWhetherBindSource(this, productItemId, productSource, this, type, shareType, getSupportFragmentManager());
                switch (source) {
                    case "taobao":
                        checkWhetherBindSource.whetherBindTaoBao();
                        break;
                    case "pdd":
                        checkWhetherBindSource.whetherBindPdd();
                        break;
                    case "vip":
                        checkWhetherBindSource.whetherBindVip();
                        break;
                    case "jd":
                        checkWhetherBindSource.whetherBindJd();
                        break;
                }
                break;
            // Collapsing hides the description images and turns the arrow 180 degrees; expanding
            // shows them and resets the arrow.
            case R.id.productDetailExpandBtn:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (productDetailImagesListView.getVisibility() == View.VISIBLE) {
                    productDetailImagesListView.setVisibility(View.GONE);
                    iconProductDetailExpand.setRotation(180);
                } else {
                    productDetailImagesListView.setVisibility(View.VISIBLE);
                    iconProductDetailExpand.setRotation(0);
                }
                break;
        }
    }

    /**
     * Banner page holder: createView inflates one page and keeps its three views, and onBind fills
     * them either as a video page or as a plain image page.
     */
    class BannerViewHolder implements MZViewHolder<String> {

        private ImageView mImageView;
        private ImageView play;
        private JCVideoPlayerStandard standard;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            standard = (JCVideoPlayerStandard) view.findViewById(R.id.videoView);
            play = (ImageView) view.findViewById(R.id.play);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {

            // Page 0 becomes a video page only when hasvideo is set: data is the video URL given
            // to the player, images.get(1) fills the cover image, so at least two images are
            // needed, and thumbUrl gets an http: scheme for the player thumbnail.
            if (hasvideo && position == 0) {
                standard.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                GlideApp.with(ProductDetailActivity.this).load(images.get(1)).into(mImageView);
                standard.setUp(data, 0, "");
                GlideApp.with(ProductDetailActivity.this).load("http:" + thumbUrl).into(standard.thumbImageView);

                play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        play.setVisibility(View.GONE);
                        mImageView.setVisibility(View.GONE);
                        standard.startButton.performClick();
                    }
                });
            } else {
                // Image pages hide the player and load data as an image URL.
                mImageView.setVisibility(View.VISIBLE);
                standard.setVisibility(View.GONE);
                GlideApp.with(ProductDetailActivity.this).load(data).into(mImageView);
            }
        }
    }

    @Override
    public void onScroll(int scrollY) {

    }

    /**
     * 生成分享海报
     */
    private void createSharePoster(ArrayList<String> shareImages) {
        ImageView sharePosterImg = (ImageView) sharePosterView.findViewById(R.id.sharePosterImg);
        TextView sharePosterPrice = (TextView) sharePosterView.findViewById(R.id.sharePosterPrice);
        TextView sharePosterRebate = (TextView) sharePosterView.findViewById(R.id.sharePosterRebate);
        TextView sharePosterCoupon = (TextView) sharePosterView.findViewById(R.id.sharePosterCoupon);
        TextView sharePosterProductTitle = (TextView) sharePosterView.findViewById(R.id.sharePosterProductTitle);
        ImageView sharePosterQrCodeImg = (ImageView) sharePosterView.findViewById(R.id.sharePosterQrCodeImg);
        TextView sharePosterQrCode = (TextView) sharePosterView.findViewById(R.id.sharePosterQrCode);

        sharePosterPrice.setText(productDetailBean.getPayPrice());
        sharePosterRebate.setText(productDetailBean.getRebate());
        sharePosterCoupon.setText(productDetailBean.getCouponAmount());
        sharePosterProductTitle.setText(productDetailBean.getTitle());

        GlideApp
                .with(ProductDetailActivity.this)
                .asBitmap()
                .load(productDetailBean.getImg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap productBitmap, Transition<? super Bitmap> transition) {
                        sharePosterImg.setImageBitmap(productBitmap);
                        // The 80 by 80 QR code encodes the invite page address with the stored
                        // invite_code appended.
                        Bitmap qrCodeBitmap = new ShareModel().createQRCode("https://h5q.shop-invite.example/share/index.html?invite_code=" + SPUtils.get("invite_code", ""), 80, 80);
                        GlideApp
                                .with(ProductDetailActivity.this)
                                .asBitmap()
                                .load(qrCodeBitmap)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap qrCodeBitmap, Transition<? super Bitmap> transition) {
                                        sharePosterQrCodeImg.setImageBitmap(qrCodeBitmap);
                                        sharePosterQrCode.setText(SPUtils.get("invite_code", ""));
                                        Bitmap bitmap = BitmapUtils.createNoInitView(sharePosterView, ProductDetailActivity.this);
                                        // The file name is the current time in milliseconds plus
                                        // .jpg, so each poster is saved as a new file.
                                        String li = System.currentTimeMillis() + ".jpg";
                                        // Only when saving succeeds is the poster path put first
                                        // in shareImages and ShareActivity opened; if saving
                                        // fails, nothing further happens.
                                        if (ImgUtils.saveImageToGallery2(getApplicationContext(), bitmap, li)) {
                                            String savePath = Constants.IMAGE_SAVE_PATH + li;
                                            shareImages.add(0, savePath);
                                            String tkl;
                                            // taobao products share the tkl text and every other
                                            // source shares its short URL; the share text is the
                                            // title, the price after coupon, a divider line and
                                            // that link.
                                            if (source.equals("taobao")) {
                                                tkl = productDetailBean.getTkl();
                                            } else {
                                                tkl = productDetailBean.getShortUrl();
                                            }
                                            String content = productDetailBean.getTitle() + "\n【券后价】¥" + productDetailBean.getPayPrice() + "\n- - - - - - -\n" + tkl;
                                            ARouter
                                                    .getInstance()
                                                    .build("/app/ShareActivity")
                                                    .withStringArrayList("shareImages", shareImages)
                                                    .withString("rebate", productDetailBean.getRebate())
                                                    .withString("link", tkl)
                                                    .withString("source", source)
                                                    .withString("shareContent", content)
                                                    .navigation();
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 获取商品详情数据
     */
    private void getProductDetail() {
        // The loading dialog opened here is closed in onError or onComplete.
        productDetailRecommendList.setVisibility(View.VISIBLE);
        showLoadingDialog();
        HttpEngine.sugarGetProductDetail(itemId, source, new com.fennonia.sugarmall.app.base.DefaultObserver<GetProductDetailResponse>() {

            @Override
            public void onNext(@NonNull GetProductDetailResponse getProductDetailResponse) {
                checkResStatus.checkResponse(getProductDetailResponse);
                // Stops if the activity was destroyed while the request was in flight, so no views
                // of a finished screen are touched.
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                // Any code other than 200 shows the message, turns the status bar white and swaps
                // in the empty page, leaving productDetailBean unchanged.
                if (getProductDetailResponse.code == 200) {
                    productDetailBean = getProductDetailResponse.data;
                } else {
                    T.showShort(getApplication(), getProductDetailResponse.msg);
                    setStatusBar(Color.parseColor("#ffffff"));
                    PageUtils pageUtils = new PageUtils();
                    pageUtils.gotoEmptyPage(productDetailActivity, productDetailBox);
                    return;
                }
                // The recommendation block is hidden when the response has no similar products.
                if (productDetailBean.getSimilarProductList() == null || productDetailBean.getSimilarProductList().size() == 0) {
                    productDetailRecommendBox.setVisibility(View.GONE);
                }
                productDetailImageListAdapter.notifyDataSetChanged();
                recommendProductAdapter.notifyDataSetChanged();
                intiProductDetailView(productDetailBean);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                closeLoadingDialog();
                checkResStatus.checkError(e);
                // On a request failure the whole detail layout is replaced by the empty page view.
                productDetailBox.removeAllViews();
                View emptyView = LayoutInflater.from(ProductDetailActivity.this.getApplicationContext()).inflate(R.layout.empty_page, null);
                productDetailBox.addView(emptyView);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                closeLoadingDialog();
            }
        });
    }

    /**
     * 初始化商品信息界面
     */
    private void intiProductDetailView(ProductDetailBean productInfo) {
        // Fills the detail views from the response; a null bean returns before anything changes.
        if (productInfo == null) {
            return;
        }

        // 获取商品滚动轮播图
        images.clear();
        // Uses the image list when present and otherwise the single main image, so the banner
        // always gets at least one entry.
        if (productInfo.getImages() != null) {
            images.addAll(productInfo.getImages());
        } else {
            images.add(productInfo.getImg());
        }

        productDetailBanner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        productDetailBanner.start();

        // 获取商品金额
        productDetailPrice.setText(productInfo.getPayPrice());
        // Three leading spaces make room for the label: the image span below covers only the first
        // character, and the other two act as a gap before the title.
        spannableString = new SpannableString("   " + productInfo.getTitle());
        String source = productInfo.getSource();
        // Only taobao fills the recommend list; a missing similar list leaves it empty. The
        // source must be one of these five, otherwise drawable keeps its previous value, which is
        // null on first load.
        switch (source) {
            case "taobao":
                drawable = getResources().getDrawable(R.mipmap.label_tb);
                List<ProductDetailBean.SimilarProductList> similarProductList = productInfo.getSimilarProductList() != null ? productInfo.getSimilarProductList() : new ArrayList<ProductDetailBean.SimilarProductList>();
                recommendProductList.clear();
                for (ProductDetailBean.SimilarProductList item : similarProductList) {
                    ProductItemBean productItemBean = new ProductItemBean();
                    productItemBean.itemId = item.getItemId();
                    productItemBean.payPrice = item.getPayPrice();
                    productItemBean.couponAmount = item.getCouponAmount();
                    productItemBean.title = item.getTitle();
                    productItemBean.img = item.getImg();
                    productItemBean.rebate = item.getRebate();
                    productItemBean.source = item.getSource();
                    recommendProductList.add(productItemBean);
                }
                break;
            case "jd":
                drawable = getResources().getDrawable(R.mipmap.label_jd);
                break;
            case "pdd":
                drawable = getResources().getDrawable(R.mipmap.label_pdd);
                break;
            case "vip":
                drawable = getResources().getDrawable(R.mipmap.label_vip);
                break;
            case "tianmao":
                drawable = getResources().getDrawable(R.mipmap.label_tm);
                break;
        }


        // Only ever sets the collected state; for a product that is not collected, the checkbox
        // keeps its current state.
        if (productInfo.getCollect()) {
            productDetailCollect.setChecked(true);
        }

        // The label is drawn at 28 by 16 dp, whatever the icon's own size.
        int desiredWidth = UIUtils.dp2px(getApplicationContext(), 28);
        int desiredHeight = UIUtils.dp2px(getApplicationContext(), 16);
        drawable.setBounds(0, 0, desiredWidth, desiredHeight);
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        productDetailTitle.setText(spannableString);

        if (isfirst) {
            isfirst = false;
        }

        productDetailShopName.setText(productInfo.getShopTitle());
        productDetailRebate.setText(productInfo.getRebate());

        // The plus rebate badge appears only when that value is non-empty and differs from the
        // normal rebate.
        if (!TextUtils.isEmpty(productInfo.getJdPlusRebate()) && !productInfo.getJdPlusRebate().equals(productInfo.getRebate())) {
            productDetailJdPlusRebate.setVisibility(View.VISIBLE);
            productDetailJdPlusRebate.setText("plus返￥" + productInfo.getJdPlusRebate());
        }

        // The coupon view first shows the pay price; when a coupon exists, the block below
        // replaces it with the coupon amount.
        productDetailCoupon.setText(productInfo.getPayPrice());
        // 判断商品月销量
        if (productInfo.getMonthSales() != null && !productInfo.getMonthSales().equals("0")) {
            int num = Integer.parseInt(productInfo.getMonthSales());
            String numbers = "";
            if (num < 10000) {
                numbers = "月销：" + num;
            } else {
                numbers = String.format("%.1f", num / 10000.0) + "w";
            }
            productDetailVolume.setText(numbers);
        } else {
            productDetailVolume.setVisibility(View.GONE);
        }

        // 优惠券
        if (productInfo.getCouponAmount() != null && !productInfo.getCouponAmount().equals("0")) {
            productDetailCouponBox.setVisibility(View.VISIBLE);
            productDetailCoupon.setText(productInfo.getCouponAmount());
            String couponStartTime = productInfo.getCouponStartTime();
            String couponEndTime = productInfo.getCouponEndTime();
            if (couponStartTime != null && couponEndTime != null) {
                productDetailCouponTime.setVisibility(View.VISIBLE);
                String validTime = "有效期：" + couponStartTime + "至" + couponEndTime;
                productDetailCouponTime.setText(validTime);
            }
        }

        // Any non-null max rebate shows the unlock-rights row, whose tap opens the growth plan
        // page.
        if (productInfo.getMaxRebate() != null) {
            productDetailUnlockRight.setVisibility(View.VISIBLE);
            productDetailMaxRebate.setText("解锁权益，下单可获得" + productInfo.getMaxRebate() + "元");
        }

        // A value of "0" leaves the layout's own text in these two buttons.
        if (!productInfo.getShareFee().equals("0")) {
            productDetailShareBuy.setText(productInfo.getShareFee());
        }

        if (!productInfo.getBuySave().equals("0")) {
            productDetailSelfBuy.setText(productInfo.getBuySave());
        }


        // Only jd products store a jump URL.
        switch (source) {
            case "jd":
                jdJumpUrl = productInfo.getJumpUrl();
                break;
        }
    }


    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {
        // Logs the share SDK error message under a fixed tag.
        Log.d("dfsdf", uiError.errorMessage);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onWarning(int i) {

    }

}
