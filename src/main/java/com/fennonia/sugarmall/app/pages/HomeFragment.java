/*
 * Builds the home screen of a shopping app: a two-column staggered product feed whose first item
 * is a paged icon grid, a row of column tabs that picks the feed, and a banner prompting the user
 * to finish whichever account step is missing. Every server call goes through RxTools.setSubscribe
 * with a DefaultObserver callback. The top-column call fills tabList and rebuilds the tabs, the
 * mid-column call fills homeIcons, and the product calls write into productList, which backs the
 * feed adapter. Tab selection, pull-to-refresh and load-more share columnId, recommendPageNo and
 * hasdata, and each product response is checked against them before it changes the list. The
 * banner is recomputed on resume and on two EventBus events.
 */
package com.fennonia.sugarmall.app.pages;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundRelativeLayout;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.EventBus.CheckUserPermission;
import com.fennonia.sugarmall.EventBus.IsAuthVersion;
import com.fennonia.sugarmall.EventBus.IsBindTb;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.HomeRecommendItemAdapter;
import com.fennonia.sugarmall.app.adapter.ImageWidthTextAdapter;
import com.fennonia.sugarmall.app.adapter.SugarHomeIconAdapter;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.model.CheckWhetherBindSource;
import com.fennonia.sugarmall.app.model.UmModel;
import com.fennonia.sugarmall.app.module.search.SearchActivity;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.HomeRecyclerViewDecoration;
import com.fennonia.sugarmall.app.utils.RouterUtils;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.ColumnProductsBean;
import com.fennonia.sugarmall.model.bean.GetRecommendProductsResponse;
import com.fennonia.sugarmall.model.bean.HomePageColumnBean;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.fennonia.sugarmall.model.bean.RecommendProductBean;
import com.fennonia.sugarmall.model.bean.response.ColumnProductsResponse;
import com.fennonia.sugarmall.model.bean.response.HomePageColumnResponse;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIHandler;
import com.umeng.analytics.AnalyticsConfig;
import com.zaaach.transformerslayout.TransformersLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter path under which other code can obtain this fragment by string rather than by class
 * reference.
 */
@Route(path = "/app/main/HomeFragment")
public class HomeFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.homeTabs)
    TabLayout homeTabs;
    @BindView(R.id.home_recyclerView)
    RecyclerView homeRecyclerView;
    /**
     * Root view inflated once and cached; later onCreateView calls return it instead of inflating
     * again, so the fields set during first creation stay valid across view recreation.
     */
    private View view;

    @BindView(R.id.homePermissionView)
    RoundRelativeLayout homePermissionView;
    @BindView(R.id.homePermissionViewText)
    TextView homePermissionViewText;
    @BindView(R.id.homePermissionViewBtn)
    TextView homePermissionViewBtn;
    @BindView(R.id.homePermissionViewIcon)
    CircleImageView homePermissionViewIcon;
    MagicIndicator tabBar;
    /**
     * Tab data in the same order as the tabs in homeTabs, so a selected tab's position indexes
     * straight into it; getHomeTabs puts the local entry with id "0" at index 0.
     */
    private final List<HomePageColumnBean> tabList = new ArrayList<>();
    private View homeTabView;
    private String min_id = "1";
    private RecyclerView tjGrid;
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private RecyclerView fragmentHomeIcons;
    private LinearLayout homeGridBox;
    private TransformersLayout homeGridContainer;


    private int Home_Search = 0;


    /**
     * 接收商品数据相关变量
     */
    private int indexNum = 1;
    private HomeRecommendItemAdapter homeRecommendItemAdapter;
    private ImageWidthTextAdapter imageWidthTextAdapter;
    private List<RecommendProductBean> recommendProducts = new ArrayList<>();
    /**
     * Single list shown by the feed adapter for whichever tab is selected; a successful page 1
     * response clears it before adding, and later pages append to it.
     */
    private List<ProductItemBean> productList = new ArrayList<>();//首页推荐
    @BindView(R.id.homeTopSearch)
    LinearLayout homeTopSearch;
    private CheckResStatus checkResStatus;
    /**
     * Entries for the paged icon grid: the server's mid-column items followed by six fixed local
     * entries appended in getHomeModules.
     */
    private final List<HomePageColumnBean> homeIcons = new ArrayList<>();

    private View mIvCart = null;
    private boolean isShowFloatImage = true;
    private float startY;//y轴的初始值
    private int moveDistance;//移动的距离
    private static boolean flag = true;
    /**
     * Cleared when a recommend page comes back empty; while false, load-more only closes its
     * footer. Refresh, tab selection and the delayed first refresh set it back to true.
     */
    private boolean hasdata = true;
    private long upTime;
    private Timer timer;

    /**
     * 接收分页返回的商品数据
     */
    private String columnId = "0";

    /**
     * Page number of the newest product request, shared by both feeds; a response whose pageNo
     * differs from it is ignored.
     */
    private int recommendPageNo = 1;

    private RadioGroup homeGridRadio;
    private IAlibcLoginProxy alibcLogin;
    /**
     * Reason the banner is currently shown, set by checkUserPermission or isBindTaoBao;
     * onViewClicked switches on it to choose the banner button's action.
     */
    private String permissionType;
    private RouterUtils ru;
    private RecyclerView homeGrid;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First creation inflates, binds and starts all loading; on later calls the cached view is
        // only detached from its old parent and returned as is.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            // Binding has to come before any use of the @BindView fields below, such as
            // homeTopSearch and homeRecyclerView.
            ButterKnife.bind(this, view);
            checkResStatus = new CheckResStatus(getActivity());
            homeTopSearch.setFitsSystemWindows(true);
            ru = new RouterUtils();
            /**
             * 今日特惠初始化
             */
            imageWidthTextAdapter = new ImageWidthTextAdapter(R.layout.today_highlights_item, recommendProducts);
            imageWidthTextAdapter.setHasStableIds(true);

            /**
             * 接收商品初始化
             */
            initRecommendProductRecyclerView();
            // The feed adapter has to exist before initHomeRebateIcon, which adds homeGridBox to
            // it as a header; the box is inflated with homeRecyclerView as layout parent but not
            // attached, so the adapter can place it.
            homeGridBox = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.home_grid_list, homeRecyclerView, false);
            homeGridBox.setBackground(getResources().getDrawable(R.mipmap.bg_mine_page));
            fragmentHomeIcons = homeGridBox.findViewById(R.id.fragmentHomeIcons);
            homeGridRadio = homeGridBox.findViewById(R.id.homeGridRadio);
            initHomeRebateIcon();
            //刷新首页
            Handler handler = new Handler();
            // Runs 200 ms later, after dataListener below has installed the refresh listener, so
            // autoRefresh reaches onRefresh, which loads page 1 of whatever columnId is current
            // then.
            handler.postDelayed(() -> {
                refreshLayout.autoRefresh();//自动刷新
                indexNum = 1;
                min_id = "1";
                hasdata = true;
            }, 200L);
            // The tab request returns later; setTopTab selects tab 0 before attaching its
            // listener, so building the tabs does not itself request products.
            getHomeTabs();//标签切换
            SPUtils.save("nowActive", true);
            isVisible = true;

            dataListener();
            alibcLogin = AlibcLogin.getInstance();
            // Sets the banner at once; onResume runs the same check again.
            checkUserPermission();
            addListener();
        } else {
            // A view can have only one parent, so the cached root is removed from its old
            // container before being returned and added again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events keep arriving while the
        // view is detached; the handlers use bound views, which stay set because the root view is
        // cached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUserPermission();
    }

    /**
     * Runs on the main thread because it changes views; only an event reporting a successful bind
     * re-checks the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(IsBindTb message) {
        if (message.isBindTb()) {
            checkUserPermission();
        }
    }

    /**
     * Any CheckUserPermission event re-runs the banner check, whatever it contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStringEvent(CheckUserPermission message) {
        checkUserPermission();
    }


    /**
     * Hides the banner only when the event reports an auth version and the analytics channel
     * equals the literal compared here; the next checkUserPermission call decides the banner's
     * visibility again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAuthVersion(IsAuthVersion version) {
        if (version.isAuthVersion()) {
            String Channel= AnalyticsConfig.getChannel(context);
            if (Channel !=null && Channel.equals("huawei")){
                homePermissionView.setVisibility(View.GONE);
            }

        }
    }


    private void initRecommendProductRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        homeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        homeRecyclerView.addItemDecoration(new HomeRecyclerViewDecoration(2));
        // The adapter holds productList itself, so the fetch methods change that list in place and
        // then call notifyDataSetChanged.
        homeRecommendItemAdapter = new HomeRecommendItemAdapter(R.layout.item_product_v, productList, getActivity(), "home");
        homeRecommendItemAdapter.setHasStableIds(true);
        homeRecyclerView.setAdapter(homeRecommendItemAdapter);
    }

    /**
     * Rebuilds the tab row from tabList. Old tabs and listeners are removed first so repeated
     * loads do not stack listeners. getHomeTabs always adds the local entry before calling this,
     * so getTabAt(0) exists, and it is selected before the new listener is attached.
     */
    private void setTopTab() {
        homeTabs.removeAllTabs();
        homeTabs.clearOnTabSelectedListeners();
        for (int i = 0; i < tabList.size(); i++) {
            String title = tabList.get(i).getColumnName();
            homeTabs.addTab(homeTabs.newTab().setText(title));
        }
        if (homeTabs != null) {
            homeTabs.getTabAt(0).select();
        }
        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //滑动到顶部
                homeRecyclerView.scrollToPosition(0);
                // Switching tab restarts paging at 1 and re-enables load-more; productList is
                // cleared by the page 1 response rather than here, so the previous tab's items
                // stay visible until that response arrives.
                recommendPageNo = 1;
                hasdata = true;
                int index = tab.getPosition();//选中的下标
                // columnId changes before the request goes out, so late responses for the previous
                // tab fail the staleness check in getProductList and getRecommendProducts.
                columnId = tabList.get(index).getId();


                //判断右边recyclerView和tab是推荐还是其余，true就获取推荐内容，false就获取其余
                if (columnId.equals("0")) {
                    //获取推荐数据
                    getRecommendProducts(recommendPageNo);
                } else {
                    //获取其余模块数据
                    getProductList(columnId, recommendPageNo);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };

        homeTabs.addOnTabSelectedListener(onTabSelectedListener);
    }

    private void toTop() {
        ScrollView scrollView = new ScrollView(context);//获取顶
        scrollView.fullScroll(ScrollView.FOCUS_UP);//滚动到顶
    }


    /**
     * Chooses the banner from stored values in priority order: protocol not accepted, then empty
     * token, then mobile not completed, then invite code missing; only when all four pass does it
     * ask the server about binding. Example: a stored token with is_complete_mobile false shows
     * the login prompt with permissionType "noLogin", the same as an empty token.
     */
    private void checkUserPermission() {
        // Hidden first, so the final branch leaves the banner hidden unless the isBindTaoBao
        // response shows it.
        homePermissionView.setVisibility(View.GONE);
        String token = SPUtils.get("token", "");
        boolean is_complete_invite_code = SPUtils.get("is_complete_invite_code", false);
        boolean is_complete_mobile = SPUtils.get("is_complete_mobile", false);
        boolean ACCESS_PROTOCOL = SPUtils.get("ACCESS_PROTOCOL", false);//是否同意了协议
        Log.d("`````checkPermission", token + "--" + is_complete_mobile + "--" + is_complete_invite_code+"--"+ACCESS_PROTOCOL);
        if (!ACCESS_PROTOCOL) {
            homePermissionView.setVisibility(View.VISIBLE);
            homePermissionViewIcon.setImageResource(R.mipmap.icon_sugar);
            homePermissionViewText.setText("登录领取淘宝大额优惠券");
            homePermissionViewBtn.setText("去登录");
            permissionType = "noAccessProtocol";
        } else if (TextUtils.isEmpty(token)) {
            homePermissionView.setVisibility(View.VISIBLE);
            homePermissionViewIcon.setImageResource(R.mipmap.icon_sugar);
            homePermissionViewText.setText("登录领取淘宝大额优惠券");
            homePermissionViewBtn.setText("去登录");
            permissionType = "noLogin";
        } else if (!is_complete_mobile) {
            homePermissionView.setVisibility(View.VISIBLE);
            homePermissionViewIcon.setImageResource(R.mipmap.icon_sugar);
            homePermissionViewText.setText("登录领取淘宝大额优惠券");
            homePermissionViewBtn.setText("去登录");
            permissionType = "noLogin";
        } else if (!is_complete_invite_code) {
            homePermissionView.setVisibility(View.VISIBLE);
            homePermissionViewText.setText("完善邀请码，领取淘宝大额优惠券");
            homePermissionViewIcon.setImageResource(R.mipmap.icon_sugar);
            homePermissionViewBtn.setText("去填写");
            permissionType = "noInviteCode";
        } else {
            //判断是否绑定淘宝
            isBindTaoBao("taobao");


        }
    }


    /**
     * Asks the server whether the given source is bound to the account. Only a 200 response whose
     * result is false shows the banner and sets "noBindTaoBao"; a true result, another code or an
     * error leaves it hidden as checkUserPermission left it.
     */
    private void isBindTaoBao(String source) {
        RxTools.setSubscribe(ApiManger.sugarApi()
                .whetherBindingSource(source), new DefaultObserver<WhetherBindSourceResponse>() {
            @Override
            public void onNext(@NonNull WhetherBindSourceResponse bean) {
                if (bean.code == 200) {
                    if (!bean.data.getResult()) {
                        homePermissionView.setVisibility(View.VISIBLE);
                        homePermissionViewText.setText("淘宝授权，领取大额优惠券");
                        homePermissionViewIcon.setImageResource(R.mipmap.bind_tb);
                        homePermissionViewBtn.setText("去授权");
                        permissionType = "noBindTaoBao";
                    }

                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Sets up the icon grid as horizontal pages of 2 rows by 5 columns, snapped one page at a
     * time, with page changes driving homeGridRadio. The adapter wraps homeIcons, so
     * getHomeModules only fills that list and notifies the adapter.
     */
    private void initHomeRebateIcon() {

        final PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(
                2, 5, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setChangeSelectInScrolling(true);
        fragmentHomeIcons.setLayoutManager(layoutManager);
        fragmentHomeIcons.setNestedScrollingEnabled(true);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex) {
                // The page index is used as a radio button id because refreshGridIcon gives the
                // i-th button id i; swiping to page 1 checks the button with id 1.
                homeGridRadio.check(pageIndex);
            }
        });
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(fragmentHomeIcons);
        getHomeModules();
        sugarHomeIconAdapter = new SugarHomeIconAdapter(context, getActivity(), R.layout.service_home_grid_item2, homeIcons);
        fragmentHomeIcons.setAdapter(sugarHomeIconAdapter);
        // The whole icon box becomes the feed's header item, so it scrolls together with the
        // products.
        homeRecommendItemAdapter.addHeaderView(homeGridBox);
    }

    private SugarHomeIconAdapter sugarHomeIconAdapter;

    /**
     * Adds one indicator button per grid page, pages = ceil(icon count / 10). pageSize is a double
     * so the division keeps its fraction: 13 icons give 1.3, rounded up to 2 buttons with ids 0
     * and 1, the first checked.
     */
    private void refreshGridIcon() {
        double pageSize = 2 * 5;
        double scale = Math.ceil(homeIcons.size() / pageSize);
        for (int i = 0; i < scale; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_page_group, null);
            radioButton.setId(i);
            if (i == 0) {
                radioButton.setChecked(true);
            }
            homeGridRadio.addView(radioButton);
        }
    }

    //获取服务项目列表
    private void getHomeModules() {
        // Requests the "mid_column" entries. On 200 with at least one item, homeIcons becomes the
        // server items plus six local entries, the grid is shown, the adapter notified, the JSON
        // saved under Constants.HOME_ICON and page indicators added; an empty or failed response
        // leaves the grid as it was.
        RxTools.setSubscribe(ApiManger.sugarApi()
                .homePageColumns("mid_column"), new DefaultObserver<HomePageColumnResponse>() {
            @Override
            public void onNext(@NonNull HomePageColumnResponse bean) {
                if (bean.code == 200) {
                    if (bean.data.size() > 0){
                        homeIcons.clear();
                        homeIcons.addAll(bean.data);
                        // The fixed entries always follow the server items, in the order of the
                        // add calls below rather than the order they are built here.
                        HomePageColumnBean meituan=new HomePageColumnBean("美团外卖",R.mipmap.icon_mt_waimai,"mt");
                        HomePageColumnBean tb=new HomePageColumnBean("淘宝教程",R.mipmap.icon_home_taobao,"tb");
                        HomePageColumnBean jd=new HomePageColumnBean("京东教程",R.mipmap.icon_home_jd,"jd");
                        HomePageColumnBean pdd=new HomePageColumnBean("拼多多教程",R.mipmap.icon_home_pdd,"pdd");
                        HomePageColumnBean product=new HomePageColumnBean("唯品会教程",R.mipmap.icon_home_vip,"vip");
                        HomePageColumnBean mtyx=new HomePageColumnBean("美团优选",R.drawable.icon_mtyx,"mtyx");
                        homeIcons.add(meituan);
                        homeIcons.add(mtyx);
                        homeIcons.add(tb);
                        homeIcons.add(jd);
                        homeIcons.add(pdd);
                        homeIcons.add(product);
                        Gson gson = new Gson();
                        // Serialised after the local entries are added, so the saved JSON contains
                        // them too.
                        String homeProject = gson.toJson(homeIcons);
                        fragmentHomeIcons.setVisibility(View.VISIBLE);
                        sugarHomeIconAdapter.notifyDataSetChanged();
                        SPUtils.save(Constants.HOME_ICON, homeProject);
                        refreshGridIcon();
                    }

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);

            }
        });
    }


    @Override
    protected void lazyload() {

    }

    @Override
    public void onClick(View v) {
        // Only the view with id tv_title_content is handled here; every other id reaches the empty
        // default.
        switch (v.getId()) {
            case R.id.tv_title_content://跳转到搜索页面
                openActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Posts showFloatImage to the UI thread because TimerTask.run executes on the Timer's
     * background thread, and views may only be animated from the main thread.
     */
    private class FloatTask extends TimerTask {
        @Override
        public void run() {
            UIHandler.runOnUiThread(() -> {
                showFloatImage(moveDistance);

            });
        }
    }


    @Override
    protected void ReceiverBroadCastMessage(String type, String group,
                                            Serializable infoMap, Intent intent) {
        super.ReceiverBroadCastMessage(type, group, infoMap, intent);
    }

    /**
     * 首页获取到所有的标签
     */
    private void getHomeTabs() {
        // Requests the "top_column" list. On 200 the raw server list is saved as JSON under
        // Constants.HOME_CATE without the local entry, tabList becomes the "推荐" entry with id "0"
        // followed by the server items, and setTopTab rebuilds the tabs; other codes and errors
        // leave the tabs unchanged.
        RxTools.setSubscribe(ApiManger.sugarApi()
                .homePageColumns("top_column"), new DefaultObserver<HomePageColumnResponse>() {

            @Override
            public void onNext(@NonNull HomePageColumnResponse response) {
                if (response.code != 200) {
                } else {
                    Gson gson = new Gson();
                    String tabs = gson.toJson(response.data);
                    SPUtils.save(Constants.HOME_CATE, tabs);
                    tabList.clear();
                    tabList.add(new HomePageColumnBean("推荐", "", "0"));//推荐商品的id是0
                    tabList.addAll(response.data);
                    setTopTab();

                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }
        });

    }


    /**
     * Loads one page of a server column and copies each ColumnProductsBean into a ProductItemBean
     * field by field, so both feeds can share productList and its adapter.
     */
    private void getProductList(String classifyId, int pageNo) {
        RxTools.setSubscribe(ApiManger.sugarApi()
                .getColumnProducts(classifyId, pageNo), new DefaultObserver<ColumnProductsResponse>() {

            @Override
            public void onNext(@NonNull ColumnProductsResponse response) {
                // The indicators are stopped before the staleness check, so even an ignored
                // response ends the spinner.
                loadTbkListFinished();
                // A response for a page or tab that is no longer current is ignored.
                if (!columnId.equals(classifyId) || pageNo != recommendPageNo) {
                    return;
                }
                if (response.code != 200) {
                    // On a server error the counter steps back so the next load-more asks for the
                    // same page again; page 1 is never decremented, so it cannot reach 0. Example:
                    // load-more moves 3 to 4, a non-200 code returns it to 3.
                    if (pageNo > 1) {
                        recommendPageNo--;
                    }
                    T.showShort(getContext(), response.msg);
                } else {
                    if (pageNo == 1) {
                        productList.clear();
                    }
                    // An empty page adds nothing and, unlike the recommend feed, leaves hasdata
                    // true, so load-more keeps requesting later pages.
                    for (ColumnProductsBean columnProductsBean : response.data) {
                        ProductItemBean productItemBean = new ProductItemBean();
                        productItemBean.title = columnProductsBean.getTitle();
                        productItemBean.img = columnProductsBean.getImg();
                        productItemBean.payPrice = columnProductsBean.getPayPrice();
                        productItemBean.itemId = columnProductsBean.getItemId();
                        productItemBean.source = columnProductsBean.getSource();
                        productItemBean.couponAmount = columnProductsBean.getCouponAmount();
                        productItemBean.rebate = columnProductsBean.getRebate();
                        productList.add(productItemBean);

                    }
                    homeRecommendItemAdapter.notifyDataSetChanged();


                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Rolls back only when the failed request is still the current one; a failure for
                // an older tab or page leaves the newer counter alone.
                if (pageNo > 1 && columnId.equals(classifyId) && pageNo == recommendPageNo) {
                    recommendPageNo--;
                }
                loadTbkListFinished();
            }
        });

    }


    /**
     * Loads a page of the recommend feed, sending device_type and device_value from SPUtils, which
     * default to empty strings when absent; the response beans are added to productList directly.
     */
    private void getRecommendProducts(int pageNo) {
        String deviceType = SPUtils.get("device_type", "");
        String deviceValue = SPUtils.get("device_value", "");
        RxTools.setSubscribe(ApiManger.sugarApi()
                .getRecommendProduct(deviceType, deviceValue, pageNo), new DefaultObserver<GetRecommendProductsResponse>() {
            @Override
            public void onNext(@NonNull GetRecommendProductsResponse bean) {
                loadTbkListFinished();
                // A response for a page or tab that is no longer current is ignored.
                if (!columnId.equals("0") || pageNo != recommendPageNo) {
                    return;
                }
                // An empty page marks the end: hasdata becomes false and later load-more calls
                // only close the footer until a refresh or tab change. On page 1 an empty response
                // leaves the previous items, since clearing happens only in the else branch.
                if (bean.data.size() <= 0) {
                    hasdata = false;
                } else {
                    // Clearing depends on the pageNo argument of this request.
                    if (pageNo == 1) {
                        productList.clear();
                    }
                    productList.addAll(bean.data);
                    homeRecommendItemAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rule as getProductList: only the still-current request rolls the counter
                // back.
                if (pageNo > 1 && columnId.equals("0") && pageNo == recommendPageNo) {
                    recommendPageNo--;
                }
                loadTbkListFinished();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Finishes both indicators because the caller cannot tell whether its request came from a
     * refresh or a load-more.
     */
    private void loadTbkListFinished() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * 加载更多和获取推荐数据
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void dataListener(){
        // Pull-to-refresh restarts at page 1; load-more advances the shared counter; both route to
        // the feed chosen by columnId.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page counter increases even when hasdata is false. Only onRefresh or a tab
                // change resets it to 1; a failed request steps it back by one.
                recommendPageNo++;
                if (hasdata) {
                    if (columnId.equals("0")) {
                        //获取推荐数据
                        getRecommendProducts(recommendPageNo);
                    } else {
                        //获取其余模块数据
                        getProductList(columnId, recommendPageNo);
                    }

                } else {
                    // Nothing more to load, so the footer is closed at once instead of waiting for
                    // a response.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same reset as a tab switch: page 1 and hasdata true; the page 1 response then
                // clears productList.
                recommendPageNo = 1;
                hasdata = true;
                //设置刷新
                if (columnId.equals("0")) {
                    //获取推荐数据
                    getRecommendProducts(recommendPageNo);
                } else {
                    //获取其余模块数据
                    getProductList(columnId, recommendPageNo);
                }
            }
        });
    }


    //浮动图标平移并渐显回原位
    private void showFloatImage(int distance) {
        // Slides mIvCart from distance pixels along x back to its place while fading from half to
        // full opacity over 300 ms; fillAfter keeps the final state once the animation ends.
        isShowFloatImage = true;
        TranslateAnimation translateAnimation = new TranslateAnimation(distance, 0, 0, 0);
        translateAnimation.setDuration(300);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(300);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        mIvCart.startAnimation(set);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hide and show through fragment transactions toggle fitsSystemWindows on the search bar,
        // so it applies system window insets as padding only while this fragment is shown.
        if (homeTopSearch != null) {
            if (hidden) {
                homeTopSearch.setFitsSystemWindows(false);
            } else {
                homeTopSearch.setFitsSystemWindows(true);
            }
        }
        super.onHiddenChanged(hidden);
    }


    @OnClick({R.id.homePermissionViewBtn, R.id.tv_title_content2})
    public void onViewClicked(View view) {

        // Drops a click that ClickUtil judges too soon after the previous one.
        if (ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_title_content2:
                // 页面跳转
               ARouter.getInstance().build("/app/SearchActivity").navigation();
                break;
            case R.id.homePermissionViewBtn:

                // permissionType holds whatever the last banner update set, and each value maps to
                // one action. Example: a token without a completed mobile leaves "noLogin", so the
                // button starts the one-tap login through UmModel.
                switch (permissionType) {
                    case "noAccessProtocol":
                        //跳转到同意访问的页面
                        ARouter.getInstance().build("/app/ProtocolActivity").navigation();

                        break;
                    case "noLogin":
                        //去登录
                        UmModel umModel = new UmModel(getActivity());
                        umModel.umOneKeyLogin();
                        break;
                    case "noBindTaoBao":
                        //去淘宝授权
                        SPUtils.del("transform_link");
                        CheckWhetherBindSource checkWhetherBindSource = new CheckWhetherBindSource(getContext(), getParentFragmentManager(), getActivity());
                        checkWhetherBindSource.isBindTaoBao();
                        break;
                    case "noInviteCode":
                        //去完善邀请码
                        ARouter.getInstance().build("/app/CompleteInviteCodeActivity").navigation();
                        break;
                }
            default:
        }
    }


    private void addListener() {
    }
}
