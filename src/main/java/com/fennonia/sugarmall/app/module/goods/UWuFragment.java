/*
 * Builds and runs a shopping home screen. onCreateView inflates the page and adds a header view
 * above a recycler list. The header holds a banner, two category tab bars, image tiles and paged
 * icon grids. Network requests started there fill shared lists through their observers and then
 * notify the adapters. Some responses are cached with SPUtils, so lazyload can redraw the tab bars
 * from the last saved copy before the network answers. Banner, tile and grid taps become
 * HomeGridBean or SetBean.Item values that route to other screens. A floating icon slides aside
 * during touch moves and returns after a Timer delay, and a Handler loop rotates a masked reward
 * ticker every three seconds.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ImageWidthTextAdapter;
import com.fennonia.sugarmall.app.adapter.SugarHomeIconAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.TouchDispatcherActivity;
import com.fennonia.sugarmall.app.bean.HomeRebateModuleBean;
import com.fennonia.sugarmall.app.module.brands.PinPaiActivity;
import com.fennonia.sugarmall.app.module.commission.CommissionPhbActivity;
import com.fennonia.sugarmall.app.module.goods.douyin.DouquanActivity;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TaoBaoActivity;
import com.fennonia.sugarmall.app.module.goods.vip.TuanYouActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.guide.NewClassActivity;
import com.fennonia.sugarmall.app.module.leaderboard.PHBActivity;
import com.fennonia.sugarmall.app.module.main.HomeIconAdapter;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.QdActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.message.MessageActivity;
import com.fennonia.sugarmall.app.module.mine.share.MyShareUrlActivity;
import com.fennonia.sugarmall.app.module.search.SearchActivity;
import com.fennonia.sugarmall.app.module.shop.ShopActivity;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.utils.RouterUtils;
import com.fennonia.sugarmall.app.utils.SpaceItemDecoration;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity3;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.indicators.UWuPagerIndicator;
import com.fennonia.sugarmall.app.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.GoodsModel;
import com.fennonia.sugarmall.model.LuckPackModel;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.model.bean.GetArticleListResponse;
import com.fennonia.sugarmall.model.bean.GetBannerResponse;
import com.fennonia.sugarmall.model.bean.GetGoodsMoneyResponse;
import com.fennonia.sugarmall.model.bean.GetModuleResponse;
import com.fennonia.sugarmall.model.bean.GetModuleTopResponse;
import com.fennonia.sugarmall.model.bean.GetRecommendProductsResponse;
import com.fennonia.sugarmall.model.bean.GetTbTopCatResponse;
import com.fennonia.sugarmall.model.bean.GoodsMoney;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaoDanKuResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetGoodsListResponse;
import com.fennonia.sugarmall.model.bean.HomeGridBean;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.MessageCenterBean;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.QuanWuGridBean;
import com.fennonia.sugarmall.model.bean.RecommendProductBean;
import com.fennonia.sugarmall.model.bean.SetBean;
import com.fennonia.sugarmall.model.bean.ShopTabsBean;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.model.bean.SugarBannerBean;
import com.fennonia.sugarmall.model.bean.TodayHighlightsBean2;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIHandler;
import com.fennonia.sugarmall.utils.UIUtils;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.ZoomOutTranformer;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
public class UWuFragment extends BaseLazyFragment implements View.OnClickListener {
    //热门标签
    private final List<ShopTabsChildBean> tabTitles = new ArrayList<>();
    //新首页
    private HomeFastBuyAdapter highlightsAdapter2;
    /**
     * Paging cursor sent with each goods-list request. onRefresh and the delayed first load reset
     * it to "1", and each successful response replaces it with response.min_id. getTbkListRequst
     * compares it with "1" when a response arrives, to decide whether the accumulated list starts
     * over.
     */
    private String min_id = "1";
    /**
     * Drives FloatTask. The touch listener replaces it with a new Timer on each qualifying
     * ACTION_UP, because a cancelled java.util.Timer cannot schedule again. onDestroyView cancels
     * it so no pending task animates a torn-down view.
     */
    private Timer timer;
    /**
     * Adapter data that wraps the paged goods. getTbkListRequst clears it on each successful
     * response and adds one TodayHighlightsBean2 whose list is taobaoGuesChildtBeans, so it holds
     * zero or one entry.
     */
    private final List<TodayHighlightsBean2> todayHighlightsBeans = new ArrayList<>();
    /**
     * Backing list given to highlightsAdapter2. getRecommendGoods replaces its contents wholesale,
     * and the grid item listener in addListener reads it by click position, so positions must
     * match what the adapter shows.
     */
    private final List<HaoDanBean> todayHighlightsBeans2 = new ArrayList<>();
    private final List<HaoDanBean> todayHighlightsBeans_hw = new ArrayList<>();
    /**
     * Chooses which loader the first load, refresh and load-more use. The values 0 and 1 each pick
     * a branch, and any other value makes those handlers do nothing. It starts at 0, so the first
     * branch runs.
     */
    private int Home_Search = 0;
    /**
     * Page number. Refresh and the delayed first load reset it to 1, and it is incremented before
     * each load-more request.
     */
    private int indexNum = 1;
    /**
     * refreshStatus is set to 1 before a refresh request and to 0 before a load-more request.
     * moveDistance is the horizontal slide, in pixels, that hides the floating icon. The global
     * layout listener in onCreateView fills it once the icon has been measured, so it stays 0
     * until then.
     */
    private int refreshStatus = 0, moveDistance;
    /**
     * Data list of imageWidthTextAdapter. getRecommendProducts keeps it either empty or holding
     * one RecommendProductBean whose list is productList.
     */
    private List<RecommendProductBean> recommendProducts = new ArrayList<>();
    /**
     * The same instance is handed to the bean each time; getRecommendProducts clears and refills
     * it before notifyDataSetChanged.
     */
    private List<ProductItemBean> productList = new ArrayList<>();
    /**
     * Tile data from getBkList, by category id: xinren for 1, sixGrid for 2 and fiveGrid for 3.
     * clickGrid reads sixGrid at positions 0 to 5, and the five tile listeners in onCreateView
     * read fiveGrid. Each list is cleared and refilled on a successful response, in the server's
     * order.
     */
    List<HomeGridBean> xinren = new ArrayList<>();
    List<HomeGridBean> sixGrid = new ArrayList<>();
    List<HomeGridBean> fiveGrid = new ArrayList<>();
    /**
     * Accumulates goods pages across load-more. getTbkListRequst clears it only when min_id still
     * equals "1" as a response arrives, so later pages append.
     */
    List<HaoDanBean> taobaoGuesChildtBeans = new ArrayList<>();
    private final List<BannerBean> images3 = new ArrayList<>(); // 滚动广告左边
    /**
     * Items behind the header banner. Banner click positions index into this list, so its order
     * must match the image URL list passed to banner.update.
     */
    private final List<BannerBean> images = new ArrayList<>();  // 滚动广告
    private final List<SugarBannerBean> sugarImages = new ArrayList<>();
    /**
     * Only the first entry is used. getTjIcon shows or hides the floating icon from its is_show
     * value, and the icon's click routes with its fields.
     */
    private final List<BannerBean> tjIconList = new ArrayList<>(); // 左上角推荐图标广告
    /**
     * Announcement articles loaded by getAD, replaced on each non-empty successful response.
     */
    private final List<MessageCenterBean.MessageCenterChildBean> images2 = new ArrayList<>(); // 滚动广告左边
    /**
     * Icons whose is_index_show is "Y". refreshGridIcon adds to it without clearing, so each call
     * appends the whole filtered response again.
     */
    private final List<SetBean.Item> homeItems = new ArrayList<>();//首页九宫格
    /**
     * getIndexIconTj fills it with entries marked "Y", also appending without clearing.
     */
    private final List<SetBean.Item> indexIcons = new ArrayList<>();//分享赚
    /**
     * Receives every module from refreshHomeRebateIcon, appended without a filter and without
     * clearing.
     */
    private final List<HomeRebateModuleBean> tjItems = new ArrayList<>();//首页九宫格
    /**
     * Header tab bar, found in the inflated header view rather than bound by ButterKnife.
     * refreshNav gives it and tabBar2 separate navigators over the same tabTitles.
     */
    MagicIndicator tabBar;
    RecyclerView mStaggeredRecycleView;
    /**
     * Horizontal paged grids in the header. tjGrid gets a one-row, five-column
     * PagerGridLayoutManager and a snap helper in onCreateView.
     */
    private RecyclerView homeGrid, tjGrid;
    TextView smTxt;
    private Banner banner;
    /**
     * Routes a HomeGridBean to its screen. It is created once in onCreateView and shared by the
     * banner, floating icon and tile listeners.
     */
    private RouterUtils ru;
    private GridView gridView, gridView_hw;
    private TodayHighlightsAdapter highlightsAdapter;
    LinearLayout llSMoke;
    private View haowu;
    /**
     * Page dots for the icon grid. refreshGridIcon and refreshHomeRebateIcon add one RadioButton
     * per page, with an id equal to its page index, which lets onPageSelect call check(pageIndex)
     * directly.
     */
    private RadioGroup page_rg;
    private View page_rg_one;
    CheckBox imgMore;
    private TextView tv_time_q, tv_time_s, tv_time_j, tv_time_j_t, tv_time_q_t, tv_time_s_t;
    private View tv_time1, tv_time2, tv_time3;
    /**
     * Static, so every instance shares one formatter built for the default locale.
     */
    static DateFormat df_date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    Date endTime;
    private TextView txt1, txt2, txt3;
    /**
     * Static, so stopTimer in any instance clears it for all instances.
     */
    private static boolean flag = true;
    private View view;
    private LinearLayoutManager linearLayoutManager;
    private ImageWidthTextAdapter imageWidthTextAdapter;
    private HomeIconAdapter homeIconAdapter;
    private HomeIconAdapter tjhomeIconAdapter;
    private SugarHomeIconAdapter sugarHomeIconAdapter;
    LinearLayout bgHead;
    /**
     * The fields annotated with BindView come from the fragment's own layout and are null until
     * ButterKnife.bind runs in onCreateView. The header views are instead looked up in view1 with
     * findViewById.
     */
    @BindView(R.id.bg_head2)
    ConstraintLayout bgHead2;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tabBar2)
    MagicIndicator tabBar2;
    View ll_home_zero;
    /**
     * Tile image views from the header. The six are filled from sixGrid images and the five below
     * from fiveGrid, each by list position.
     */
    ImageView ll_home_one, ll_home_two, ll_home_three, ll_home_four, ll_home_five, ll_home_six;
    ImageView ll_pdd, ll_phb, ll_jd, ll_zero, ll_qg;
    ImageView iv_cartIcon;
    /**
     * Loaded from R.anim.rr in onCreateView and restarted on smTxt at each ticker step.
     */
    Animation translateAnimation;
    /**
     * Passed to GoodsModel.getRecommendGoods as its first argument.
     */
    int hour_type = 1;
    int hour_temp = 1;

    /**
     * Order matters here. ButterKnife binds first, and the adapters and layout manager are created
     * before the header is added. The header view is fully wired before imageWidthTextAdapter is
     * set on homeRecyclerView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must run before homeRecyclerView, refreshLayout and the other annotated views
        // are touched below.
        ButterKnife.bind(this, view);
        ru = new RouterUtils();
        // The adapters are built over the fields' lists. Later clear and addAll calls on those
        // lists, followed by notifyDataSetChanged, update what is shown without handing new lists
        // over.
        highlightsAdapter2 = new HomeFastBuyAdapter(context,R.layout.fast_child_item, todayHighlightsBeans2);
        imageWidthTextAdapter = new ImageWidthTextAdapter(R.layout.today_highlights_item, recommendProducts);
        // The vertical LinearLayoutManager is kept in a field because the scroll listener in
        // addListener measures scroll distance through it.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        homeRecyclerView.setLayoutManager(linearLayoutManager);

        //广告
        mIvCart = view.findViewById(R.id.iv_cart);
        iv_cartIcon = view.findViewById(R.id.iv_cartIcon);
            // Tapping the floating icon copies the first tjIconList entry's fields into a
            // HomeGridBean, so routerChange can handle it like a grid tile. With an empty list the
            // tap does nothing.
            iv_cartIcon.setOnClickListener(v -> {
                if(null!=tjIconList && tjIconList.size()>0){
                    HomeGridBean home = new HomeGridBean();
                    home.id = tjIconList.get(0).getId();
                    home.cat_id = tjIconList.get(0).getCat_id();
                    home.title = tjIconList.get(0).getTitle();
                    home.img = tjIconList.get(0).getImg();
                    home.href = tjIconList.get(0).getHref();
                    home.type = tjIconList.get(0).getType();
                    home.type_value = tjIconList.get(0).getType_value();
                    ru.routerChange(context, home);
                }
            });
        // Positions are unknown until layout, so the distance is computed in the first global
        // layout pass. The listener then removes itself so it runs once.
        mIvCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The distance to the screen's right edge plus half the icon width, so the slide
                // leaves half the icon showing. Example: a 1080 px screen, icon right edge at 1040
                // and width 120 give 1080 − 1040 + 60 = 100 px.
                moveDistance = CommonUtils.getScreenWidth(mIvCart.getContext()) - mIvCart.getRight() + mIvCart.getWidth() / 2;
                mIvCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        //回到顶部
        view.findViewById(R.id.right_icon).setOnClickListener(v -> homeRecyclerView.post(() -> homeRecyclerView.smoothScrollToPosition(0)));
        // The close button sets the floating icon to GONE. That also stops the touch listener from
        // animating it, since that listener acts only while the icon is VISIBLE.
        view.findViewById(R.id.iv_cartclose).setOnClickListener(v -> mIvCart.setVisibility(View.GONE));
        // The header is inflated with no parent, so it gets no layout params from XML. They are
        // set explicitly further down, before it is added to the adapter.
        View view1 = getLayoutInflater().inflate(R.layout.home_tab_layout, null);
        mStaggeredRecycleView = view1.findViewById(R.id.m_staggeredRecycleView);
        tabBar = view1.findViewById(R.id.tabBar);
        banner = view1.findViewById(R.id.main_banner);
        // Banner images load through Glide with rounded corners. The radius is computed once, as
        // 10 dp in pixels, when the loader is created.
        banner.setImageLoader(new ImageLoader() {
            final int r = UIUtils.dp2px(context, 10);

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Skips loading when the Activity is already destroyed, because Glide rejects
                // requests for a destroyed Activity. The cast assumes the banner's context is an
                // Activity.
                if (context != null && !((Activity) context).isDestroyed()) {
                    GlideApp.with(context)
                            .load(path).apply(new RequestOptions().transform(new RoundedCorners(r)))
                            .dontAnimate()
                            .error(R.drawable.no_banner)
                            .into(imageView);
                }
            }
        });
        // A circle indicator, centred under the banner.
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Full width with height by content, matching how the header sits as a RecyclerView item.
        view1.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));


        smTxt = view1.findViewById(R.id.txt_sm_txt);
        llSMoke = view1.findViewById(R.id.page_bb);

        imgMore = view1.findViewById(R.id.img_more);
        txt1 = view1.findViewById(R.id.txt_hour);
        txt2 = view1.findViewById(R.id.txt_minutes);
        txt3 = view1.findViewById(R.id.txt_sec);

        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DATE);
        // Starts the announcement request early. Its response only touches images2 and a local
        // list.
        getAD();
        ll_home_zero = view1.findViewById(R.id.ll_home_zero);
        ll_home_one = view1.findViewById(R.id.ll_home_one);
        ll_home_two = view1.findViewById(R.id.ll_home_two);
        ll_home_three = view1.findViewById(R.id.ll_home_three);
        ll_home_four = view1.findViewById(R.id.ll_home_four);
        ll_home_five = view1.findViewById(R.id.ll_home_five);
        ll_home_six = view1.findViewById(R.id.ll_home_six);
        // All six tiles share this fragment's onClick, which maps each view id to a clickGrid
        // position.
        view1.findViewById(R.id.ll_home_one).setOnClickListener(this);
        view1.findViewById(R.id.ll_home_two).setOnClickListener(this);
        view1.findViewById(R.id.ll_home_three).setOnClickListener(this);
        view1.findViewById(R.id.ll_home_four).setOnClickListener(this);
        view1.findViewById(R.id.ll_home_five).setOnClickListener(this);
        view1.findViewById(R.id.ll_home_six).setOnClickListener(this);
        ll_zero = view1.findViewById(R.id.ll_zero);
        ll_qg = view1.findViewById(R.id.ll_qg);
        ll_pdd = view1.findViewById(R.id.ll_pdd);
        ll_phb = view1.findViewById(R.id.ll_phb);
        ll_jd = view1.findViewById(R.id.ll_jd);
        // the five tiles of getBkList(3), in fiveGrid's order, route like the six of clickGrid
        ImageView[] fiveTiles = {ll_zero, ll_qg, ll_pdd, ll_phb, ll_jd};
        // Each listener captures its own copy p of the loop index, because a lambda can only
        // capture an effectively final local. Example: the third tile (i = 2) routes
        // fiveGrid.get(2). If fewer than three entries have loaded, the tap shows the retry toast
        // instead.
        for (int i = 0; i < fiveTiles.length; i++) {
            int p = i;
            fiveTiles[i].setOnClickListener(v -> {
                if (fiveGrid.size() > p) {
                    ru.routerChange(context, fiveGrid.get(p));
                } else {
                    showToast(getString(R.string.please_check_network_and_retry));
                }
            });
        }
        bgHead = view1.findViewById(R.id.bg_head);
        homeGrid = view1.findViewById(R.id.home_grid);
        tjGrid = view1.findViewById(R.id.tj_grid);
        page_rg_one = view1.findViewById(R.id.page_rg_one);

        // One row of five columns, scrolled horizontally, so each page holds five icons.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 5, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Works because each page dot's id equals its page index. page_rg is assigned just
                // below, before any page can be selected.
                page_rg.check(pageIndex);
            }
        });
        page_rg = view1.findViewById(R.id.page_rg);
        // Lets the selected page change during scrolling, not only after a snap.
        layoutManager.setChangeSelectInScrolling(true);
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // The snap helper makes homeGrid stop on whole pages.
        pageSnapHelper.attachToRecyclerView(homeGrid);
        // 创建GridLayoutManager
        PagerGridLayoutManager layoutManager1 = new PagerGridLayoutManager(
                1, 5, PagerGridLayoutManager.HORIZONTAL);
        // The same one-row, five-column paging for tjGrid; its page callbacks do nothing.
        layoutManager1.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
            }
        });
        layoutManager1.setChangeSelectInScrolling(true);
        // 将LayoutManager设置到RecyclerView
        tjGrid.setLayoutManager(layoutManager1);
        PagerGridSnapHelper pageSnapHelper1 = new PagerGridSnapHelper();
        pageSnapHelper1.attachToRecyclerView(tjGrid);
        // As a header, view1 scrolls with the list as the adapter's first item.
        imageWidthTextAdapter.addHeaderView(view1);
        homeRecyclerView.setAdapter(imageWidthTextAdapter);

        // After 200 ms, the paging state is reset as onRefresh does it. Then the list loader
        // chosen by Home_Search runs, and the tile groups for category ids 2 and 3 load.
        new Handler().postDelayed(() -> {
            indexNum = 1;
            min_id = "1";
            hasdata = true;
            if(Home_Search == 0) {
                refreshStatus = 1;
                getRecommendProducts();
            } else if( Home_Search == 1) {
                refreshStatus = 1;
                getTbkListRequst("");
            }
            getBkList(2);
            getBkList(3);
        }, 200);

        imgMore.setOnClickListener(v -> {
        });

        // Loads the tab categories and the module banner now; their responses redraw tabBar and
        // the banner.
        getHomeNav();
        sugarGetHomeBanner();
        // Saves a true "nowActive" flag in shared preferences.
        SPUtils.save("nowActive", true);
        // Setting isVisible first lets lazyload's check pass, so the cached categories draw the
        // tab bars at once, before getHomeNav answers.
        isVisible = true;
        lazyload();
         translateAnimation=AnimationUtils.loadAnimation(getContext(), R.anim.rr);
        ((MainActivity) getActivity()).registerMyTouchListener(myTouchListener);
        paddingStatusBar(view);

        return view;
    }
    /**
     * Builds the staggered list on mStaggeredRecycleView and requests the recommended products. It
     * shares imageWidthTextAdapter with the main list and spaces items with
     * SpaceItemDecoration(5).
     */
    private void createStaggeredLayout() {
        //创建瀑布流布局管理器，第一个参数为列数，为两列，第二个为方向，为竖直方向
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //然后同样将其绑定到RecyclerView上即可
        mStaggeredRecycleView.setLayoutManager(layoutManager);
        getRecommendProducts();
        // setItemAnimator的作用是传进一个动画item，
        // 后面就会将这个动画加入到刷新或者滚动后的View上
        mStaggeredRecycleView.setAdapter(imageWidthTextAdapter);
        mStaggeredRecycleView.setItemAnimator(new DefaultItemAnimator());
        mStaggeredRecycleView.addItemDecoration(new SpaceItemDecoration(5));
    }
    /**
     * Looks up the system status_bar_height dimension by name. An id of 0 means it was not found,
     * and no padding is added. Otherwise bg_head2 gets that height as top padding, so its content
     * sits below the status bar.
     */
    private void paddingStatusBar(View view ) {
        Resources resources = view.getResources();
        int iden = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (iden > 0) {
            int distance = resources.getDimensionPixelSize(iden); //状态栏的高度
            ConstraintLayout bgHead2 = view.findViewById(R.id.bg_head2);
            bgHead2.setPadding(0,distance,0,0);
        }
    }

    /**
     * Only clears the static flag; onDestroyView cancels the Timer separately.
     */
    private void stopTimer() {
        flag = false;
    }

    /**
     * 9宫格列表
     */
    private void getIndexIconTj() {
        // Requests the module list with the "Y" flag and shows page_rg_one when any module came
        // back. It appends the modules marked "Y" to indexIcons, then notifies tjhomeIconAdapter.
        // A failed response shows its message.
        String token = SPUtils.get("token", "");
        String is_index_show = "Y";
        RxTools.setSubscribe(ApiManger.taokeApi().getModuleTopList(token, is_index_show), new com.fennonia.sugarmall.app.base.DefaultObserver<GetModuleTopResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetModuleTopResponse response) {
                if (response.isSuccess()) {
                    if (response.data.moduleList.size() > 0) {
                        page_rg_one.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < response.data.moduleList.size(); i++) {
                        if ("Y".equals(response.data.moduleList.get(i).is_index_show)) {
                            indexIcons.add(response.data.moduleList.get(i));
                        }
                    }
                    tjhomeIconAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Does nothing for a null bean or an empty list. Otherwise it replaces images, collects their
     * image URLs in order, and restarts the banner with autoplay every 5000 ms.
     */
    private void refreshBanner(BannerBean bannerBean) {
        if (null == bannerBean || bannerBean.getList() == null || bannerBean.getList().size() <= 0) {
            return;
        }
        images.clear();
        images.addAll(bannerBean.getList());
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            bannerList.add(images.get(i).getImg());
            // Any item with id "15" opens the reward popup unless the saved "hongbao" flag is 1.
            // hongbao() saves that flag after a reward has been fetched.
            if ("15".equals(images.get(i).getId())) { // 首页广告过滤红包
                if (SPUtils.get("hongbao", 0) == 1) {
                } else {
                    tankuang();
                    Log.e("UWu", "receive lucky box");
                }
            }
        }
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.update(bannerList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && images.get(0).getColor() == null) {
        }
    }

    /**
     * Re-serialises the array and parses it with fastjson into SugarBannerBean objects. It then
     * shows their URLs in the banner with the same 5000 ms autoplay as refreshBanner.
     */
    private void refreshSugarBanner(JSONArray array) {
        List<SugarBannerBean> bannerBeans = JSONArray.parseArray(array.toString(), SugarBannerBean.class);
        sugarImages.clear();
        sugarImages.addAll(bannerBeans);
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < bannerBeans.size(); i++) {
            bannerList.add(bannerBeans.get(i).getUrl());
        }
        banner.isAutoPlay(true);
        banner.setDelayTime(5000);
        banner.update(bannerList);
    }


    /**
     * 轮播图
     */
    private static final class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Holds the view made by createView so onBind can load an image into it.
         */
        private ImageView mImageView;

        /**
         * Inflates R.layout.img_t with no parent and keeps its img view.
         */
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.img_t, null);
            mImageView = view.findViewById(R.id.img);
            return view;
        }

        /**
         * Loads the page's URL string with Glide into the view that createView kept.
         */
        @Override
        public void onBind(Context context, int i, String data) {
            GlideApp.with(context).load(data).into(mImageView);

        }
    }

    /**
     * Wires the remaining listeners: goods grid item taps, banner taps and page changes,
     * pull-to-refresh and load-more, and the list scroll that toggles the back-to-top icon.
     */
    private void addListener() {
        // Opens the promotion details screen with the item id under "num_iid" and the whole bean
        // as a Serializable under "bean". A null entry is skipped.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            HaoDanBean detailsBean = todayHighlightsBeans2.get(position);
            if (null != detailsBean) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", detailsBean.itemid);
                bundle.putSerializable("bean", detailsBean);
                Intent intent = new Intent(context, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        // The banner position indexes images. The BannerBean fields are copied into a HomeGridBean
        // so the same router handles banners and tiles.
        banner.setOnBannerListener(position -> {
            HomeGridBean home = new HomeGridBean();
            home.id = images.get(position).getId();
            home.cat_id = images.get(position).getCat_id();
            home.title = images.get(position).getTitle();
            home.img = images.get(position).getImg();
            home.href = images.get(position).getHref();
            home.type = images.get(position).getType();
            home.type_value = images.get(position).getType_value();
            ru.routerChange(context, home);
        });

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && images.get(position).getColor() == null) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Load-more moves to the next page while hasdata holds. Once an empty page has cleared
        // hasdata, the toast shows and load-more is finished right here, since no request will run
        // to call loadTbkListFinished.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                if (Home_Search == 0) {
                    if (hasdata) {
                        refreshStatus = 0;
                        indexNum++;
                        // The title string becomes the title of the TodayHighlightsBean2 built
                        // from the response.
                        getTbkListRequst("必推精选");
                    } else {
                        showToast("没有更多数据了");
                        refreshlayout.finishLoadMore();
                    }
                } else if (Home_Search == 1) {
                    if (hasdata) {
                        refreshStatus = 0;
                        indexNum++;
                        getTbkListRequst("");
                    } else {
                        showToast("没有更多数据了");
                        refreshlayout.finishLoadMore();
                    }
                }
            }

            // Refresh resets the page, the cursor and hasdata before requesting the first page
            // again. That makes the response clear the accumulated goods.
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                indexNum = 1;
                min_id = "1";
                hasdata = true;
                if (Home_Search == 0) {
                    refreshStatus = 1;
                    getTbkListRequst("必推精选");
                } else if (Home_Search == 1) {
                    refreshStatus = 1;
                    getTbkListRequst("");
                }
            }
        });

        // 滑动监听
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (CommonUtils.getScrollYDistance(linearLayoutManager) > bgHead2.getMeasuredHeight() || CommonUtils.getScrollYDistance(linearLayoutManager) != 0) {
                    bgHead2.setVisibility(View.VISIBLE);
                    int height = UIUtils.getScreenMeasuredHeight(recyclerView.getContext());
                    // The back-to-top icon appears once the scroll distance reaches half the
                    // screen height. Example: on a 2000 px screen it shows from 1000 px and hides
                    // below that.
                    if (CommonUtils.getScrollYDistance(linearLayoutManager) >= height / 2) {
                        rightIcon.setVisibility(View.VISIBLE);
                    } else {
                        rightIcon.setVisibility(View.GONE);
                    }
                } else {
                    bgHead2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows a loading dialog and requests the lucky packet; any response opens QdActivity with the
     * money and a message. The dialog is closed on the response, on error and on completion, so
     * every ending path closes it.
     */
    private void hongbao() {
        showLoadingDialog();
        LuckPackModel model = new LuckPackModel();
        model.loadLuckPack(new DefaultObserver<LuckPackResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull LuckPackResponse response) {
                closeLoadingDialog();
                Intent intent = new Intent(context, QdActivity.class);
                intent.putExtra("money", response.money);
                // Saving 1 here stops refreshBanner from opening the reward popup again. It is
                // saved whatever the response code.
                SPUtils.save("hongbao", 1);
                  // Code 0 gets a fixed message; any other code passes the server's msg through.
                  if (response.code == 0) {
                    intent.putExtra("mess", "新年红包已存至余额~");
                } else {
                    intent.putExtra("mess", response.msg);
                }
                startActivity(intent);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onComplete() {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Reads the category JSON that getHomeNav cached under HOME_CATE. A missing or unparsable
     * value leaves bean null, and refreshNav then logs and returns without touching the tab bars.
     */
    @Override
    protected void lazyload() {
        if (isVisible) {
            ShopTabsBean bean = null;
            try {
                bean = new Gson().fromJson(SPUtils.get(Constants.HOME_CATE, ""), ShopTabsBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            refreshNav(bean);
        }
    }

    /**
     * Does nothing for null or empty data. Otherwise it puts a "精选" entry in front and rebuilds
     * tabTitles. tabBar and tabBar2 each get a new navigator that reads tabTitles for its count
     * and titles; the two differ only in indicator colour.
     */
    private void refreshNav(ShopTabsBean nav) {

        if (null == nav || nav.getList() == null || nav.getList().size() <= 0) {
            Log.e("Home Nav", "home nav is null");
            return;
        }
        List<ShopTabsChildBean> shopTabsChildBeans = nav.getList();
        // Clearing first keeps a second call, such as the network result arriving after the cached
        // one, from duplicating tabs.
        tabTitles.clear();
        shopTabsChildBeans.add(0, new ShopTabsChildBean("0", "精选", "", "0"));
        tabTitles.addAll(shopTabsChildBeans);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                String homeTab = tabTitles.get(index).getName();
                simplePagerTitleView.setText(homeTab);
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setClipColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tab 0 is the inserted entry and opens nothing. Other tabs open ShopActivity
                    // with index − 1, which is the position in the server's list. Example: tapping
                    // tab 3 sends index 2.
                    if (index > 0) {
                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                        intent.putExtra("title", "商品");
                        intent.putExtra("index", index - 1);
                        intent.putExtra("name", "");
                        startActivity(intent);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                UWuPagerIndicator indicator = new UWuPagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });

        tabBar.setNavigator(commonNavigator);
        CommonNavigator commonNavigator2 = new CommonNavigator(getActivity());
        commonNavigator2.setSkimOver(true);
        commonNavigator2.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                String homeTab = tabTitles.get(index).getName();
                simplePagerTitleView.setText(homeTab);
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setClipColor(Color.WHITE);
                simplePagerTitleView.setOnClickListener(v -> {
                    if (index > 0) {
                        Intent intent = new Intent(getActivity(), ShopActivity.class);
                        intent.putExtra("title", "商品");
                        intent.putExtra("index", index - 1);
                        intent.putExtra("name", "");
                        startActivity(intent);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                UWuPagerIndicator indicator = new UWuPagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        tabBar2.setNavigator(commonNavigator2);
        // Takes the inserted entry back out of tabTitles once both navigators are set.
        tabTitles.remove(0);
    }

    /**
     * Ignores null or empty data. Otherwise it appends the items marked "Y" to homeItems, adds
     * page dots and notifies homeIconAdapter.
     */
    private void refreshGridIcon(SetBean gridIcon) {
        if (null == gridIcon || gridIcon.moduleList == null || gridIcon.moduleList.size() <= 0) {
            return;
        }
        for (int i = 0; i < gridIcon.moduleList.size(); i++) {
            if ("Y".equals(gridIcon.moduleList.get(i).is_index_show)) {
                homeItems.add(gridIcon.moduleList.get(i));
            }
        }
        // Ten icons per page, rounding up. Examples: 23 items give 22/10 + 1 = 3 pages, and 10
        // items give 1. Zero items also give 1, because Java's integer division truncates −1/10 to
        // 0.
        int pages = ((homeItems.size() - 1) / 10) + 1;
        for (int i = 0; i < pages; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
            // The id equals the page index so onPageSelect can check it directly, and page 0
            // starts checked. New buttons are added without removing earlier ones.
            radioButton.setId(i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            page_rg.addView(radioButton);
        }
        homeIconAdapter.notifyDataSetChanged();
    }

    /**
     * Pages the same way as refreshGridIcon, but keeps every module and notifies
     * sugarHomeIconAdapter. It counts pages from this response's size rather than the accumulated
     * list, and its dots go into the same page_rg.
     */
    private void refreshHomeRebateIcon(HomeRebateModuleBean msg) {
        if (null == msg || msg.moduleList == null || msg.moduleList.size() <= 0) {
            return;
        }
        for (int i = 0; i < msg.moduleList.size(); i++) {
            tjItems.add(msg.moduleList.get(i));
        }
        // Example: 11 modules give 10/10 + 1 = 2 pages.
        int pages = ((msg.moduleList.size() - 1) / 10) + 1;
        for (int i = 0; i < pages; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
            radioButton.setId(i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            page_rg.addView(radioButton);
        }
        Log.d("----tjItems1216", String.valueOf(tjItems));
        sugarHomeIconAdapter.notifyDataSetChanged();
    }

    /**
     * Undoes the touch registration made in onCreateView. It also cancels any pending FloatTask,
     * so that task cannot animate the floating icon after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).unregisterMyTouchListener(myTouchListener);
        stopTimer();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Maps the six tile ids, in tile order, to clickGrid positions 0 to 5. Ids not listed do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_content:
                openActivity(SearchActivity.class);
                break;
            case R.id.ll_home_one:
                clickGrid(0);
                break;
            case R.id.ll_home_two:
                clickGrid(1);
                break;
            case R.id.ll_home_three:
                clickGrid(2);
                break;
            case R.id.ll_home_four:
                clickGrid(3);
                break;
            case R.id.ll_home_five:
                clickGrid(4);
                break;
            case R.id.ll_home_six:
                clickGrid(5);
                break;
        }
    }

    /**
     * Routes the tile at position p of sixGrid. While the list is null, empty or shorter than p +
     * 1, it shows the retry message instead. Example: with 4 loaded entries, clickGrid(5) shows
     * the message.
     */
    private void clickGrid(int p) {
        if (null == sixGrid || sixGrid.size() <= 0 || sixGrid.size() <= p) {
            showToast(getString(R.string.please_check_network_and_retry));
            return;
        }
        ru.routerChange(context, sixGrid.get(p));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void ReceiverBroadCastMessage(String what, String describe, Serializable data, Intent intent) {
        super.ReceiverBroadCastMessage(what, describe, data, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Code 200 means success here. The module content is then cached under SUGAR_HOME_BANNER and
     * parsed as a JSON array for the banner. Other codes are dropped without a message.
     */
    private void sugarGetHomeBanner() {
        RxTools.setSubscribe(ApiManger.sugarApi().getModule(3091763), new com.fennonia.sugarmall.app.base.DefaultObserver<GetModuleResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetModuleResponse info) {
                if (info.code == 200) {
                    SPUtils.save(Constants.SUGAR_HOME_BANNER, info.data.getModuleContent());
                    refreshSugarBanner(JSONObject.parseArray(info.data.getModuleContent()));
                }
            }
        });
    }

    /**
     * Caches the category data as Gson JSON under HOME_CATE, which lazyload reads on the next
     * start. It then redraws the tab bars from the fresh data.
     */
    private void getHomeNav() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getTbTopCatList(token), new com.fennonia.sugarmall.app.base.DefaultObserver<GetTbTopCatResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetTbTopCatResponse response) {
                if (response.isSuccess()) {
                    SPUtils.save(Constants.HOME_CATE, new Gson().toJson(response.data));
                    refreshNav(response.data);
                }
            }
        });
    }

    // 9宫格列表
    private void getHomeGridIcon() {
        // Requests the module list with the "N" flag and caches it under HOME_ICON.
        // refreshGridIcon then keeps only the items marked "Y".
        String token = SPUtils.get("token", "");
        String is_index_show = "N";
        RxTools.setSubscribe(ApiManger.taokeApi().getModuleTopList(token, is_index_show), new com.fennonia.sugarmall.app.base.DefaultObserver<GetModuleTopResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetModuleTopResponse response) {
                if (response.isSuccess()) {
                    SPUtils.save(Constants.HOME_ICON, new Gson().toJson(response.data));
                    refreshGridIcon(response.data);
                }
            }
        });
    }
    //今日热销
    private synchronized void getRecommendGoods() {
        // Success is code 1 for this endpoint. The list is replaced, not appended, so each call
        // shows only the latest result.
        GoodsModel.Ins().getRecommendGoods(hour_type,new DefaultObserver<HaoDanKuResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HaoDanKuResponse response) {
                if (1 == response.code) {
                    todayHighlightsBeans2.clear();
                    todayHighlightsBeans2.addAll(response.data);
                    highlightsAdapter2.notifyDataSetChanged();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Appends the reward entries and, when any exist, starts the ticker handler after 2000 ms.
     */
    private void getMoney() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getGoodsMoney(token), new com.fennonia.sugarmall.app.base.DefaultObserver<GetGoodsMoneyResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetGoodsMoneyResponse response) {
                if (response.isSuccess()) {
                    smokeItems.addAll(response.data.list);
                    try {
                        if (smokeItems.size() > 0) {
                            smokeHandle.sendEmptyMessageDelayed(0, 2000);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Stops both the refresh and the load-more spinners, whichever is running. refreshLayout is a
     * bound view, so it is checked for null first.
     */
    private  void loadTbkListFinished(){
        if (null != refreshLayout) {
            refreshLayout.finishRefresh();  //刷新完成
            refreshLayout.finishLoadMore();  //加载更多完成
        }
    }
    // 获取宝贝清单
    private void getRecommendProducts() {
        // Stops the spinners first, including on an empty result and on error. An empty result
        // clears hasdata and leaves both lists empty. Otherwise productList is wrapped in one
        // RecommendProductBean for the adapter.
        RxTools.setSubscribe(ApiManger.sugarApi().getRecommendProduct("","", 1), new com.fennonia.sugarmall.app.base.DefaultObserver<GetRecommendProductsResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetRecommendProductsResponse response) {
                loadTbkListFinished();
                productList.clear();
                recommendProducts.clear();
                if (response.data.size() <= 0) {
                    hasdata = false;
                    imageWidthTextAdapter.notifyDataSetChanged();
                    return;
                }
                productList.addAll(response.data);
                RecommendProductBean bean = new RecommendProductBean();
                recommendProducts.add(bean);
                bean.setList(productList);
                imageWidthTextAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                loadTbkListFinished();
            }
        });
    }

    // 获取精选列表
    private synchronized void getTbkListRequst(String title) {
        // Requests 50 goods starting at the cursor min_id. On code 1 the cursor advances to
        // response.min_id, and the new goods are appended to taobaoGuesChildtBeans. That list is
        // wrapped in one TodayHighlightsBean2 titled with title.
        String min_idTb = "1";
        String token = SPUtils.get("token", "");

        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetGoodsList(token, "1", "0", min_id, 50), new com.fennonia.sugarmall.app.base.DefaultObserver<HaodankuGetGoodsListResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull HaodankuGetGoodsListResponse response) {
                loadTbkListFinished();
                if (1 == response.code) {
                    // Reads the field at the moment the response arrives. Example: a refresh sets
                    // min_id to "1", so the first response clears the old goods and stores the
                    // next cursor. A load-more then sends that cursor, and its response appends.
                    if (min_id.equals(min_idTb)) {
                        taobaoGuesChildtBeans.clear();
                    }
                    todayHighlightsBeans.clear();
                    min_id = response.min_id;
                    // An empty page clears hasdata and returns before notifying, so load-more
                    // stops asking for pages.
                    if (response.data.size() <= 0) {
                        hasdata = false;
                        return;
                    }
                    taobaoGuesChildtBeans.addAll(response.data);
                    TodayHighlightsBean2 bean = new TodayHighlightsBean2();
                    bean.setTitle(title);
                    bean.setList(taobaoGuesChildtBeans);
                    todayHighlightsBeans.add(bean);
                    highlightsAdapter.notifyDataSetChanged();
                    if (response.data.size() <= 0) {
                        hasdata = false;
                    }
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                loadTbkListFinished();
            }
        });
    }
    /**
     * 首页的滚动消息
     */
    private void getAD() {
        // On success with articles, it replaces images2 and builds a list of their titles, adding
        // the first title again at the end. Example: titles A, B, C give A, B, C, A.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getArticleList(token, Constants.official_announcement, 0, ""), new com.fennonia.sugarmall.app.base.DefaultObserver<GetArticleListResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetArticleListResponse response) {
                if (response.isSuccess()) {
                    if (response.data.getList().size() <= 0) {
                        return;
                    }
                    images2.clear();
                    images2.addAll(response.data.getList());
                    List<String> bannerList = new ArrayList<>();
                    for (int i = 0; i < images2.size(); i++) {
                        bannerList.add(images2.get(i).getTitle());
                    }
                    if (images2.size() > 0) {
                        bannerList.add(images2.get(0).getTitle());
                    }
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * Builds a one-item ad list around a fixed image and opens it with AdManager, over the full
     * screen, with a zoom-out page transform. Tapping the image fetches the reward through
     * hongbao() and dismisses the dialog.
     */
    private void tankuang() {
        AdInfo info = new AdInfo();
        List<AdInfo> adInfoList = new ArrayList<>();
        AdManager adManager = new AdManager(getActivity(), adInfoList);
        info.setActivityImg("https://img.mall.example/Public/static/images/chunjie.png");
        info.setUrl("");
        info.setTitle("");
        adInfoList.add(info);
        adManager.setOnImageClickListener((view, info1) -> {
                   hongbao();
                    adManager.dismissAdDialog();
                })
                .setOnCloseClickListener(view -> {
                });
        adManager.setOverScreen(true)
                .setPageTransformer(new ZoomOutTranformer())
                .showAdDialog(-11);
    }

    /**
     * Code 0 is success. The list is then replaced, and the first entry's is_show decides whether
     * its image loads into iv_cartIcon and the floating icon shows. Any other code shows the
     * message.
     */
    private void getTjIcon() {
        String token = SPUtils.get("token", "");
        String agent_id = SPUtils.get("agent_id", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getBanners(11, token, agent_id), new com.fennonia.sugarmall.app.base.DefaultObserver<GetBannerResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetBannerResponse info) {
                if (info.code == 0) {
                    tjIconList.clear();
                    tjIconList.addAll(info.data.getList());
                    if ("Y".equals(tjIconList.get(0).getIs_show())) {
                        // Loads the image centre-cropped and without animation, skipping the
                        // memory cache and keeping decoded resources on disk.
                        GlideApp.with(getActivity())
                                .load(tjIconList.get(0).getImg()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .into(iv_cartIcon);
                        mIvCart.setVisibility(View.VISIBLE);
                    } else {
                        mIvCart.setVisibility(View.GONE);
                    }
                } else {
                    showToast(info.msg);
                }
            }
        });
    }

    /**
     * 首页广告图
     */
    private void getBkList(int index) {
        // Loads one tile group by category id through HttpEngine.getDuoBanTop. Code 200 is
        // success; any other code shows the message. The items are converted to HomeGridBean,
        // stored in the list for that id, and their images loaded into the matching tiles.
        RequestParams params = new RequestParams();
        params.put("cat_id", index);
        HttpEngine.getDuoBanTop(index, new DefaultObserver<QuanWuGridBean>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull QuanWuGridBean response) {
                Log.d("getBkList", "获取九宫格结果：" + response.msg);
                if (response.code != 200) {
                    showToast(response.msg);
                    return;
                }
                // Image paths in the response are relative, so each load prefixes the image host.
                HomeGridBean homeGridBean = covertQuanWuGridToHomeGridBean(response);
                // The list is filled before any image loads, so an exception such as a short list
                // stops only the remaining loads. Example: if group 2 returns 5 items, get(5)
                // throws. The sixth tile keeps its placeholder and the background stays unset,
                // while sixGrid holds 5 entries, so clickGrid(5) shows the retry message.
                try {
                    if (index == 1) {
                        xinren.clear();
                        xinren.addAll(homeGridBean.list);
                    }
                    // Entries 0 to 5 fill the six tiles in order, and entry 6 becomes the
                    // background of ll_home_zero.
                    if (index == 2) {
                        sixGrid.clear();
                        sixGrid.addAll(homeGridBean.list);

                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(0).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_sec_left).into(ll_home_one);
                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(1).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_sec_right).into(ll_home_two);
                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(2).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_thr_left).into(ll_home_three);
                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(3).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_thr_right).into(ll_home_four);
                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(4).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_fourth_left).into(ll_home_five);
                        GlideApp.with(getActivity())
                                .load("https://img.mall.example" + homeGridBean.list.get(5).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .dontAnimate().placeholder(R.mipmap.bg_fourth_right).into(ll_home_six);

                        // Loaded as a Bitmap into a SimpleTarget, because a view background
                        // receives it rather than an ImageView.
                        GlideApp.with(getActivity()).asBitmap()
                                .load("https://img.mall.example" + homeGridBean.list.get(6).img).placeholder(R.mipmap.home_gg_bg).error(R.mipmap.home_gg_bg)
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().skipMemoryCache(true)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable mDrawable = new BitmapDrawable(resource);
                                        // setBackground exists from API 16, JELLY_BEAN.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                            ll_home_zero.setBackground(mDrawable);
                                        }
                                    }
                                });
                    }
                    // Entries 0 to 4 fill the five tiles in the same order that their click
                    // listeners read fiveGrid.
                    if (index == 3) {
                        fiveGrid.clear();
                        fiveGrid.addAll(homeGridBean.list);
                        GlideApp.with(getActivity()).load("https://img.mall.example" + homeGridBean.list.get(0).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_a).into(ll_zero);
                        GlideApp.with(getActivity()).load("https://img.mall.example" + homeGridBean.list.get(1).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_b).into(ll_qg);
                        GlideApp.with(getActivity()).load("https://img.mall.example" + homeGridBean.list.get(2).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_c).into(ll_pdd);
                        GlideApp.with(getActivity()).load("https://img.mall.example" + homeGridBean.list.get(3).img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().placeholder(R.mipmap.bg_fifth_d).into(ll_phb);
                        GlideApp.with(getActivity()).load("https://img.mall.example" + homeGridBean.list.get(4).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate().placeholder(R.mipmap.bg_fifth_e).into(ll_jd);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Copies each QuanWuGridBean item, field by field, into a new HomeGridBean in server order.
     * List positions therefore match the tiles and their click listeners.
     */
    private HomeGridBean covertQuanWuGridToHomeGridBean(QuanWuGridBean quanWuGrid) {
        HomeGridBean home = new HomeGridBean();
        home.list = new ArrayList<>();
        for (QuanWuGridBean.Item item : quanWuGrid.data) {
            HomeGridBean homeItem = new HomeGridBean();
            homeItem.agent_id = item.agent_id;
            homeItem.cat_id = item.cat_id;
            homeItem.color = item.color;
            homeItem.id = item.id;
            homeItem.title = item.title;
            homeItem.img = item.img;
            homeItem.href = item.href;
            homeItem.sort = item.sort;
            homeItem.is_show = item.is_show;
            homeItem.createtime = item.createtime;
            homeItem.type = item.type;
            homeItem.type_value = item.type_value;
            home.list.add(homeItem);
        }
        return home;
    }

    /**
     * 首页九宫格图标的跳转
     */
    public void gridClick(SetBean.Item item) {
        // With no saved token it sends the user to log in. Otherwise an item with is_link "Y"
        // opens its link in JsWebViewActivity. Any other item is dispatched on its id string, and
        // ids with no case do nothing.
        if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
        } else {
            if ("Y".equals(item.is_link)) {
                Intent intent = new Intent(context, JsWebViewActivity.class);
                intent.putExtra("title", item.name);
                intent.putExtra("url", item.link);
                startActivity(intent);
                return;
            }
            // The BaoYouActivity cases differ only in the "type" extra they pass along with the
            // item's name. Ids 2, 3, 4, 5, 7, 9 and 19 send "9", "2", "5", "4", "1", "22" and
            // "23".
            switch (item.id) {
                //  1：淘宝
                case "1":
                    startActivity(new Intent(getActivity(), TaoBaoActivity.class));
                    break;
//                2：9块9包邮
                case "2":
                    Intent intent2 = new Intent(getActivity(), BaoYouActivity.class);
                    intent2.putExtra("type", "9");
                    intent2.putExtra("title", item.name);
                    startActivity(intent2);
                    break;
                // 3：全球购
                case "3":
                    Intent global = new Intent(getActivity(), BaoYouActivity.class);
                    global.putExtra("type", "2");
                    global.putExtra("title", item.name);
                    startActivity(global);
                    break;

                // 4：领券中心
                case "4":
                    Intent lq = new Intent(getActivity(), BaoYouActivity.class);
                    lq.putExtra("type", "5");
                    lq.putExtra("title", item.name);
                    startActivity(lq);
                    break;
                // 5：品牌好货
                case "5":
                    Intent inte = new Intent(getActivity(), BaoYouActivity.class);
                    inte.putExtra("type", "4");
                    inte.putExtra("title", item.name);
                    startActivity(inte);
                    break;
                // 6：天猫超市
                case "6":
                    // Uses a fixed title and page address; the item's own name is not used in this
                    // case.
                    Intent intent6 = new Intent(context, WebViewActivity3.class);
                    intent6.putExtra("title", "天猫超市");
                    intent6.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                    startActivity(intent6);
                    break;
                // 7：超级大牌
                case "7":
                    Intent intent7 = new Intent(getActivity(), BaoYouActivity.class);
                    intent7.putExtra("type", "1");
                    intent7.putExtra("title", item.name);
                    startActivity(intent7);
                    break;
                // 8：爆款排行
                case "8":
                    openActivity(PHBActivity.class);
                    break;
                // 9：9块9包邮
                case "9":
                    Intent intent3 = new Intent(getActivity(), BaoYouActivity.class);
                    intent3.putExtra("type", "22");
                    intent3.putExtra("title", item.name);
                    startActivity(intent3);
                    break;
                // 10：拼多多
                case "10":
                    openActivity(PddActivity.class);
                    break;
                // 11：京东
                case "11":
                    openActivity(JdActivity.class);
                    break;
                // 12：分类
                case "12":
                    // Id "12" has a case with no action, so its taps do nothing.
                    break;
                // 13：新手教程
                case "13":
                    openActivity(NewClassActivity.class);
                    break;
                // 14：加盟代理
                case "14":
                    openActivity(MyShareUrlActivity.class);
                    break;
                // 15：0元购
                case "15":
                    openActivity(ZeroBuyActivity.class);
                    break;
                // 16：年货送礼
                case "16":
                    // Id "16" fetches the reward directly, the same call the banner popup's image
                    // tap makes.
                    hongbao();
                    break;
                case "17":
                    openActivity(DailyBonusActivity.class);
                    break;
                case "19":
                    Intent in = new Intent(getActivity(), BaoYouActivity.class);
                    in.putExtra("type", "23");
                    in.putExtra("title", item.name);
                    startActivity(in);
                    break;
                case "20":
                    Intent int2 = new Intent(context, WebViewActivity3.class);
                    int2.putExtra("title", "天猫国际");
                    int2.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                    startActivity(int2);
                    break;
                case "21":
                    openActivity(PinPaiActivity.class);
                    break;
                case "22":
                    Intent int1 = new Intent(context, WebViewActivity3.class);
                    int1.putExtra("title", "生活券");
                    int1.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                    startActivity(int1);
                    break;
                case "23":
                    startActivity(new Intent(context, DailyBonusActivity.class));
                    break;
                case "24":
                    Intent intent1 = new Intent(context, CommissionPhbActivity.class);
                    startActivity(intent1);
                    break;
                case "25":
                    Intent i = new Intent(context, WebViewActivity3.class);
                    i.putExtra("title", "天猫美妆");
                    i.putExtra("url", "https://meizhuang.tmall.com");
                    startActivity(i);
                    break;
                case "26":
                Intent in1 = new Intent(context, WebViewActivity3.class);
                in1.putExtra("title", "飞猪旅行");
                in1.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                startActivity(in1);
                break;
                case "27":
                    // Opens DouquanActivity with id "0" in a Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", "0");
                    openActivity(DouquanActivity.class, bundle);
                    break;
                case "28":
                    openActivity(VIPActivity.class);
                    break;
                case "31":
                    startActivity(new Intent(context, TuanYouActivity.class));
                    break;
                case "32":
                    Map<String, String> params = new HashMap<>(16);
                    params.put("platformType", Constants.kuaidian_key);
                    params.put("platformCode",SPUtils.get("phone", ""));
                    break;
            }
        }
    }

    /**
     * Runs on the Timer's own thread, so the show animation is posted to the UI thread through
     * UIHandler. It reads moveDistance when it runs.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            UIHandler.runOnUiThread(() ->
                    showFloatImage(moveDistance)
            );
        }
    }

    /**
     * Slides the icon right by moveDistance and fades it to half opacity over 300 ms; fillAfter
     * keeps it there after the animation ends. The flag is cleared first so further moves do not
     * restart the slide.
     */
    private void hideFloatImage(int moveDistance) {
        isShowFloatImage = false;
        TranslateAnimation animation = new TranslateAnimation(0, moveDistance, 0, 0);
        animation.setDuration(300);

        AlphaAnimation alphaA = new AlphaAnimation(1f, 0.5f);
        alphaA.setDuration(300);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(animation);
        set.addAnimation(alphaA);
        mIvCart.startAnimation(set);
    }

    /**
     * The reverse of hideFloatImage. It slides back from moveDistance to 0, fades to full opacity
     * over 300 ms, and sets the flag so the next move can hide the icon again.
     */
    private void showFloatImage(int moveDistance) {
        isShowFloatImage = true;
        TranslateAnimation animation = new TranslateAnimation(moveDistance, 0, 0, 0);
        animation.setDuration(300);

        AlphaAnimation alphaA = new AlphaAnimation(0.5f, 1f);
        alphaA.setDuration(300);

        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(animation);
        set.addAnimation(alphaA);
        mIvCart.startAnimation(set);
    }

    /**
     * Time of the last ACTION_UP that scheduled a return; it starts at 0.
     */
    private long upTime;
    /**
     * Y position of the previous touch event, so the move threshold applies per event and not from
     * the first touch.
     */
    private float startY;
    private boolean isShowFloatImage = true;
    /**
     * Assigned in onCreateView before the touch listener is registered, which the listener's
     * visibility check relies on.
     */
    View mIvCart = null;
    /**
     * Acts only while the floating icon is VISIBLE. A move of more than 10 px hides it, and an
     * ACTION_UP while it is hidden schedules FloatTask to bring it back after 1000 ms.
     */
    private final TouchDispatcherActivity.MyTouchListener myTouchListener = event -> {
        if (mIvCart.getVisibility() == View.VISIBLE) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A new touch within a second of that ACTION_UP cancels the pending return, so
                    // the icon stays aside. upTime starts at 0, so this cannot fire before an
                    // ACTION_UP has set upTime and created timer.
                    if (System.currentTimeMillis() - upTime < 1000)
                        timer.cancel();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Compared with the previous event only. Example: y going from 500 to 515 is
                    // 15 px and hides the icon, while drags of 5 px per event never do.
                    if (Math.abs(startY - event.getY()) > 10) {
                        if (isShowFloatImage) {
                            hideFloatImage(moveDistance);
                        }
                    }
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!isShowFloatImage) {
                        upTime = System.currentTimeMillis();
                        // The old Timer is cancelled before a new one is made, so this path leaves
                        // at most one FloatTask pending.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        timer.schedule(new FloatTask(), 1000);
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    break;
            }
        }

    };

    /**
     * Requires a saved token and sends the user to log in otherwise. With a token, tv_right2 opens
     * the message screen.
     */
    @OnClick(2131232865)
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.tv_right2:  //消息
                openActivity(MessageActivity.class);
                break;
        }
    }

    private void getHomeModules() {
    }

    /**
     * Ticker entries from getMoney, appended on each successful response.
     */
    private final List<GoodsMoney.Item> smokeItems = new ArrayList<>();

    /**
     * Cleared when a list request returns an empty page, and set again by refresh. Load-more asks
     * for pages only while it holds.
     */
    private boolean hasdata = true;
    /**
     * Ticker steps run only while this is true. When it is false the handler reschedules nothing,
     * so the loop ends.
     */
    private boolean aflag = true;
    /**
     * Index of the next ticker entry; it wraps to 0 once it reaches the list size.
     */
    private int smoke = 0;
    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the creating
     * thread, the main thread for a fragment. Each message shows one entry and posts the next
     * after 3000 ms, forming a self-continuing loop.
     */
    private final Handler smokeHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Makes the ticker row visible on the first step.
                llSMoke.setVisibility(View.VISIBLE);
                // 轮播到末尾后从头开始
                if (smoke >= smokeItems.size()) {
                    smoke = 0;
                }
                if (aflag) {
                    String name = "";
                    // Masks the account as its first character plus "*". Example: "abc" shows
                    // "a*", and a one-character "x" shows "x*".
                    if (smokeItems.get(smoke).account.length() > 1) {
                        name = smokeItems.get(smoke).account.substring(0, 1) + "*";
                    } else {
                        name = smokeItems.get(smoke).account + "*";
                    }
                    String text = "用户" + name + "得到了：¥" + smokeItems.get(smoke).money;
                    smTxt.setText(text);
                    // Advances and reschedules only after the text is set. Any exception, such as
                    // reading an empty list, ends the loop without a message, because the catch
                    // below posts nothing.
                    smoke++;
                    smTxt.startAnimation(translateAnimation);
                    smokeHandle.sendEmptyMessageDelayed(0, 3000);
                }
            } catch (Exception e) {

            }
        }
    };

}
