/*
 * Shows the signed-in user's saved goods in four tabs. Each tab has its own backing list, adapter,
 * swipe-to-delete recycler view and page counter, and the field type (1 to 4) picks which tab the
 * refresh, load-more and go_see actions work on. Each tab requests six items a page from taokeApi
 * using the stored token. For the JD and VIP tabs, a first request returns a string of ids and a
 * second request turns those ids into goods; the JD one runs through the JD SDK on a worker thread
 * and hands results back through the handler. Deleting a row sends a cancel request whose shared
 * callback calls autoRefresh, which reloads the current tab from page 1.
 */
package com.fennonia.sugarmall.app.module.mine.collection;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdCollectionAdapter;
import com.fennonia.sugarmall.app.module.goods.jd.JdDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddCollectionAdapter;
import com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TaoBaoActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipCollectionAdapter;
import com.fennonia.sugarmall.app.module.goods.vip.VipDetailsActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.SlideRecyclerView;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetJDCollectResponse;
import com.fennonia.sugarmall.model.bean.GetPDDCollectResponse;
import com.fennonia.sugarmall.model.bean.GetTbCollectListResponse;
import com.fennonia.sugarmall.model.bean.GetVipCollectListResponse;
import com.fennonia.sugarmall.model.bean.GetVipGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

import org.jetbrains.annotations.Nullable;

/**
 * initListener registers listeners on adapters that initData creates, so initData must have run
 * first.
 */
public class CollectionActivity extends BaseActivity {
    public static CollectionActivity fragment;
    @BindView(R.id.recyclerView)
    SlideRecyclerView recyclerView;
    @BindView(R.id.recyclerView_jd)
    SlideRecyclerView recyclerViewJd;
    @BindView(R.id.recyclerView_pdd)
    SlideRecyclerView recyclerViewPdd;
    @BindView(R.id.recyclerView_vip)
    SlideRecyclerView recyclerViewVip;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    /**
     * Current tab: 1 is the list in recyclerView, 2 is jdList, 3 is pddList and 4 is vipList. The
     * radio group sets it, and refesh, the refresh listener and onViewClicked all branch on it.
     */
    int type = 1;
    private ShopCollectionAdapter shopRecyclerAdapter;
    /**
     * Backing list of shopRecyclerAdapter. It is cleared and appended to in place and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    private GridLayoutManager gridrLayoutManager;
    DecimalFormat df = new DecimalFormat("0.00");
    Gson gson = new Gson();
    @BindView(R.id.diy_empty)
    View diy_empty;
    @BindView(R.id.go_see)
    Button go_see;
    private JdCollectionAdapter jdAdapterList;
    List<GoodsResp> jdList = new ArrayList<>();
    private PddCollectionAdapter pddAdapter;
    List<PDDBean> pddList=new ArrayList<>();
    /**
     * One page counter per tab, page1 to page4, matching type 1 to 4. A refresh sets it to 1, a
     * load-more adds one, and a failed request steps it back if it is above 1. For example, page2
     * at 3 after a load-more, then an error, returns to 2, so the next load-more asks for page 3
     * again.
     */
    private int page1 = 1, page2 = 1, page3 = 1,page4=1;
    /**
     * Created while the activity is being constructed, so it is tied to the main looper and
     * handleMessage runs on the main thread. getJdGoodsMsgRequest's worker thread uses it to
     * notify the JD adapter and stop both refresh indicators.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jdAdapterList.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            super.handleMessage(msg);
        }
    };
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private VipCollectionAdapter vipAdapter;
    List<VIPBean> vipList=new ArrayList<>();

    @Override
    protected void initUI() {
        // Every @BindView field stays null until ButterKnife.bind runs here, so this has to come
        // before initData touches any view.
        setContentView(R.layout.fragment_consultation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.my_collection);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(v -> finish());
        // All four recycler views are set up the same way: a vertical LinearLayoutManager, their
        // adapter over the matching list, and the one shared diy_empty view as their empty view.
        shopRecyclerAdapter = new ShopCollectionAdapter(this, R.layout.items_taobao_collection, taobaoGuesChildtBeans);
        LinearLayoutManager gridrLayoutManager = new LinearLayoutManager(CollectionActivity.this);
        gridrLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridrLayoutManager);
        recyclerView.setAdapter(shopRecyclerAdapter);
        recyclerView.setEmptyView(diy_empty);


        jdAdapterList = new JdCollectionAdapter(this, R.layout.items_jd_collection, jdList);
        LinearLayoutManager gridrLayoutManagerJD = new LinearLayoutManager(CollectionActivity.this);
        gridrLayoutManagerJD.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewJd.setLayoutManager(gridrLayoutManagerJD);
        recyclerViewJd.setAdapter(jdAdapterList);
        recyclerViewJd.setEmptyView(diy_empty);
        pddAdapter = new PddCollectionAdapter(this, R.layout.items_pdd_collection, pddList);
        LinearLayoutManager gridrLayoutManagerPDD = new LinearLayoutManager(CollectionActivity.this);
        gridrLayoutManagerPDD.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPdd.setLayoutManager(gridrLayoutManagerPDD);
        recyclerViewPdd.setAdapter(pddAdapter);
        recyclerViewPdd.setEmptyView(diy_empty);

        vipAdapter= new VipCollectionAdapter(this, R.layout.items_vip_collection, vipList);
        LinearLayoutManager gridrLayoutManagerVip = new LinearLayoutManager(CollectionActivity.this);
        gridrLayoutManagerVip.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewVip.setLayoutManager(gridrLayoutManagerVip);
        recyclerViewVip.setAdapter(vipAdapter);
        recyclerViewVip.setEmptyView(diy_empty);
        // First load, for the default tab type 1.
        refesh();
    }

    /**
     * Reloads only the current tab, starting from page 1. It shows the loading dialog, which that
     * tab's response handler later closes.
     */
    public void refesh() {
        showLoadingDialog();
        if (type == 1) {
            page1 = 1;
            getTbkListRequst();
        }
        if (type == 2) {
            page2 = 1;
            getJdCollect();
        }
        if (type == 3) {
            page3 = 1;
            getPddCollect();
        }
        if (type == 4) {
            page4 = 1;
            getVipCollect();
        }
    }

    @Override
    protected void initListener() {
        // cancelCollectRequest's first argument has its own numbering: 1 is this list, 2 is
        // pddList, 3 is jdList and 4 is vipList. So 2 and 3 are swapped compared with the type
        // field.
        shopRecyclerAdapter.setOnDeleteClickListener((view, position) -> {
            cancelCollectRequest(1,position);
            // The swiped-open row menu is closed as soon as the cancel request is sent, before any
            // response arrives.
            recyclerView.closeMenu();
        });


        jdAdapterList.setOnDeleteClickListener((view, position) -> {
            cancelCollectRequest(3,position);
            recyclerViewJd.closeMenu();
        });
        pddAdapter.setOnDeleteClickListener((view, position) -> {
            cancelCollectRequest(2,position);
            recyclerViewPdd.closeMenu();
        });
        vipAdapter.setOnDeleteClickListener((view, position) -> {
            cancelCollectRequest(4,position);
            recyclerViewVip.closeMenu();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Without a stored token, load-more does not page at all; it sends the user to
                // login and stops the indicator.
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;
                } else {
                    // The page is raised before the request so the call reads the new value; each
                    // request's onError takes it back down if the load fails.
                    if (type == 1) {
                        page1++;
                        getTbkListRequst();
                    } else if (type == 2) {
                        page2++;
                        getJdCollect();
                    } else if (type == 3) {
                        page3++;
                        getPddCollect();
                    }
                    else if (type == 4) {
                        page4++;
                        getVipCollect();
                    }
                }

            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Same token check as load-more, so a signed-out user is sent to login instead of
                // reloading.
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Also reached through refreshLayout.autoRefresh from the cancel callback and from
                // ReceiverIsLoginMessage, so those reloads restart the current tab at page 1.
                if (type == 1) {
                    page1 = 1;
                    getTbkListRequst();
                } else if (type == 2) {
                    page2 = 1;
                    getJdCollect();
                } else if (type == 3) {
                    page3 = 1;
                    getPddCollect();

                }
                else if (type == 4) {
                    page4 = 1;
                    getVipCollect();
                }
            }
        });

        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes straight into the backing list. This item opens
                // PromotionDetailsActivity with only its num_iid string.
                TaobaoGuestBean.TaobaoGuesChildtBean tbBean = taobaoGuesChildtBeans.get(position);
                if (tbBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", tbBean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        jdAdapterList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsResp jdBean = jdList.get(position);
                if (jdBean != null) {
                    // The item goes in as a Serializable inside a Bundle, and that Bundle is
                    // stored under the extra "goods". The details screen has to unwrap both levels
                    // using the same key.
                    Intent intent = new Intent(CollectionActivity.this, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", jdBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        pddAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PDDBean bean = pddList.get(position);
                if (bean != null) {
                    // Same two-level "goods" Bundle as the JD branch, carrying a PDDBean.
                    Intent intent = new Intent(CollectionActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        vipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPBean bean = vipList.get(position);
                if (bean != null) {
                    // Same two-level "goods" Bundle, carrying a VIPBean.
                    Intent intent = new Intent(CollectionActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The previous tab's request may still be running, so its indicators are stopped first.
        // The shared empty view is hidden before the new tab is shown.
        rgType.setOnCheckedChangeListener((radioGroup, i) -> {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            diy_empty.setVisibility(View.GONE);
            switch (i) {
                case R.id.rb_my:
                    type = 1;
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerViewJd.setVisibility(View.GONE);
                    recyclerViewPdd.setVisibility(View.GONE);
                    recyclerViewVip.setVisibility(View.GONE);
                    // A tab reloads only when its list is empty, so pages already loaded are kept
                    // when switching back. For example, returning to this tab with 12 rows loaded
                    // shows them with no request.
                    if (taobaoGuesChildtBeans.size() <= 0) {
                        refesh();
                    }
                    break;
                case R.id.rb_direct:
                    type = 2;
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewJd.setVisibility(View.VISIBLE);
                    recyclerViewPdd.setVisibility(View.GONE);
                    recyclerViewVip.setVisibility(View.GONE);
                    // Same rule: jdList is fetched again only if it holds no items.
                    if (jdList.size() <= 0)
                        refesh();
                    break;
                case R.id.rb_next:
                    type = 3;
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewJd.setVisibility(View.GONE);
                    recyclerViewPdd.setVisibility(View.VISIBLE);
                    recyclerViewVip.setVisibility(View.GONE);
                    if (pddList.size() <= 0)
                        refesh();
                    break;
                case R.id.rb_nextVip:
                    type = 4;
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewJd.setVisibility(View.GONE);
                    recyclerViewPdd.setVisibility(View.GONE);
                    recyclerViewVip.setVisibility(View.VISIBLE);
                    if (vipList.size() <= 0)
                        refesh();
                    break;
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // One second after the login broadcast, autoRefresh fires onRefresh, which reloads the
        // current tab from page 1. By then the token check there may pass.
        new Handler().postDelayed(() -> {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        },1000);

    }

    @Override
    protected void ReceiverBroadCastMessage(String action, String hintMsg, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(action, hintMsg, serializable, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Stops both refresh and load-more indicators, whichever one started the request, then closes
     * the loading dialog. The null check guards a layout that is not bound.
     */
    private void loadOver() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        closeLoadingDialog();
    }


    /**
     * First step of the JD tab: it asks for page2 of the saved ids, six per page. When ids come
     * back, getJdGoodsMsgRequest fetches the goods themselves and fills jdList.
     */
    private void getJdCollect() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getJDCollect(token, page2, 6),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetJDCollectResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetJDCollectResponse response) {
                        loadOver();
                        if (response.code == 0) {
                            // An empty id string clears jdList only on page 1. A later page that
                            // comes back empty keeps the rows already loaded.
                            if (TextUtils.isEmpty(response.data.goods_allid)) {
                                if (page2== 1) {
                                    jdList.clear();
                                }
                                jdAdapterList.notifyDataSetChanged();
                                return;
                            }
                            // The ids arrive comma-separated; for example "100,200" is split into
                            // {"100","200"} and parsed to {100L, 200L} for the SDK query.
                            String[]  ss=response.data.goods_allid.split(",");
                            Long[] longs = new Long[ss.length];
                            for (int i = 0; i < ss.length; i++) {
                                longs[i] = Long.valueOf(ss[i]);
                            }
                            getJdGoodsMsgRequest(longs);

                        }

                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        // Steps a failed load-more back so the same page is asked for next time;
                        // page 1 stays at 1.
                        if (page2 > 1) {
                            page2--;
                        }
                        loadOver();
                    }
                });
    }
    /**
     * PDD tab: unlike JD and VIP, a single request returns the goods list for page3, six per page.
     */
    private void getPddCollect() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDCollect(token, page3,6),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetPDDCollectResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetPDDCollectResponse response) {
                        closeLoadingDialog();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Rows change only on success, and page 1 is cleared only then, so a
                        // failed refresh keeps the old rows. The adapter is notified either way.
                        if (response.isSuccess()) {
                            List<PDDBean> list = response.data.list;
                            if (page3 == 1) {
                                pddList.clear();
                            }
                            if (list != null && list.size() > 0) {
                                pddList.addAll(list);
                            }
                        }
                        pddAdapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        // A network failure steps back a load-more page and shows the
                        // error_network toast before stopping indicators.
                        if (page3 > 1) {
                            page3--;
                        }
                        showToast(getString(R.string.error_network));
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * Same work as loadOver: stop both indicators, then close the loading dialog.
     */
    private void loadCollectFinished(){
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        closeLoadingDialog();
    }

    /**
     * VIP tab: the first request returns page4's saved ids, and the id string is passed on
     * unchanged to getGoodsMsgRequest for the goods details.
     */
    private void getVipCollect() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getVipCollectList(token, page4,6),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetVipCollectListResponse>() {
                    @Override
                    public void onNext(@NonNull GetVipCollectListResponse response) {
                        loadCollectFinished();
                        if (response.code == 0) {
                            // An empty id string clears vipList only on page 1; on later pages the
                            // rows already loaded stay.
                            if ("".equals(response.data.goods_allid)) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                if (page4 == 1) {
                                    vipList.clear();
                                }
                                vipAdapter.notifyDataSetChanged();
                                return;
                            }
                            getGoodsMsgRequest(response.data.goods_allid);
                        }

                    }

                    @Override
                    public void onError(@Nullable Throwable e) {
                        if (page4 > 1) {
                            page4--;
                        }
                        loadCollectFinished();
                    }
                });
    }

    /**
     * Second VIP step. vipList is cleared on page 1 only after the details request succeeds, so
     * the old rows stay visible until new ones arrive.
     */
    private void getGoodsMsgRequest(String goodsId) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsDetail(token, goodsId),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetVipGoodsDetailResponse>() {
                    @Override
                    public void onNext(@NonNull GetVipGoodsDetailResponse response) {
                        if (response.isSuccess()) {
                            if (page4 == 1) {
                                vipList.clear();
                            }
                            // Any exception from reading or adding the list is swallowed. vipList
                            // is then left as it was after the page 1 clear, and the adapter is
                            // still notified.
                            try {
                                ArrayList<VIPBean> list = response.data.list;
                                vipList.addAll(list);
                            } catch (Exception e) {

                            }

                            vipAdapter.notifyDataSetChanged();
                        } else {
                            // A non-success response shows the server's msg and leaves vipList
                            // unchanged.
                            showToast(response.msg);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                    }
                });
    }

    /**
     * Builds a JD union goods query for the given sku ids and runs client.execute on a new thread.
     * That call returns its response directly, so it blocks until the network answers. Results
     * reach jdList only through the handler on the main thread.
     */
    private void getJdGoodsMsgRequest(Long[] goodsId) {


        GoodsReq goodsReq = new GoodsReq();
        JdClient client = new DefaultJdClient("https://router.jd.com/api", "", "YOUR_JD_APP_KEY", "YOUR_JD_APP_SECRET");
        UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();
        goodsReq.setSkuIds(goodsId);
        request.setGoodsReqDTO(goodsReq);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UnionOpenGoodsQueryResponse response = client.execute(request);
                    // This first message stops the indicators even when the response carries no
                    // data and the method returns on the next lines.
                    handler.sendEmptyMessage(0);
                    if (response.getData() == null) return;
                    if (response.getData().length <= 0) return;
                    int plen = response.getData().length;
                    // The goods are collected here; jdList, which the adapter reads, changes only
                    // on the main thread.
                    List<GoodsResp> found = new ArrayList<>();

                    // keep the goods in the order of the collected ids
                    for (int i = 0; i < goodsId.length; i++) {

                        // Matching follows the order of the collected ids, not the response order.
                        // For example, ids {200, 100} and response [100, 200] give found [200,
                        // 100].
                        for (int j = 0; j < plen; j++) {
                            if (goodsId[i].equals(response.getData()[j].getSkuId())) {
                                found.add(response.getData()[j]);
                            }
                        }
                    }
                    // The posted runnable is queued ahead of the message sent next. The handler
                    // runs them in order, so notifyDataSetChanged sees the updated jdList.
                    handler.post(() -> {
                        if (page2== 1) {
                            jdList.clear();
                        }
                        jdList.addAll(found);
                    });
                    handler.sendEmptyMessage(0);
                } catch (JdException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 获取淘宝客收藏
     *
     */
    private void getTbkListRequst() {
        // Taobao tab: requests page1 of the saved goods, six per page.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getTbCollectList(token, page1,6),
                new com.fennonia.sugarmall.app.base.DefaultObserver<GetTbCollectListResponse>() {
                    @Override
                    public void onNext(@NonNull GetTbCollectListResponse response) {
                        closeLoadingDialog();
                        if (response.isSuccess()) {
                            List<TaobaoGuestBean.TaobaoGuesChildtBean> list = response.data.getList();
                            // Page 1 replaces the rows and later pages append. For example, page 2
                            // with six items on top of six rows gives twelve.
                            if (page1== 1) {
                                taobaoGuesChildtBeans.clear();
                            }

                            taobaoGuesChildtBeans.addAll(list);
                        }
                        shopRecyclerAdapter.notifyDataSetChanged();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(@NonNull @Nullable Throwable e) {
                        // Steps a failed load-more back, then stops indicators and closes the
                        // dialog.
                        if (page1 > 1) {
                            page1--;
                        }
                        loadFinished();
                    }
                });
    }



    /**
     * This item is identified by goods_sign. The loading dialog shown here is closed by
     * loadFinished in callback.
     */
    private void cancelCollectPddGoods(String goodsId) {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi()
                        .cancelPDDCollect(token, goodsId),
                callback);
    }
    /**
     * Closes the dialog first, then stops both indicators. The shared cancel callback and the
     * Taobao error path use it.
     */
    private void loadFinished() {
        closeLoadingDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Cancels a saved item by its num_iid; the result goes to the shared callback.
     */
    private void cancelTbCollect(String goodsid) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().tbCancelCollect(token, goodsid), callback);
    }


    /**
     * goodsid is the JD skuId turned into a string by cancelCollectRequest.
     */
    private void cancelJdCollect(String goodsid) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().jdCancelCollect(token, goodsid), callback);
    }
    /**
     * goodsid is the VIPBean's getGoodsId value.
     */
    private void cancelVipCollect(String goodsid) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().vipCancelCollect(token, goodsid), callback);
    }
    /**
     * One observer is shared by all four cancel requests. On code 0 it calls autoRefresh, which
     * reloads the current tab from page 1 so the removed row drops out; any other code shows the
     * server's msg.
     */
    private final DefaultObserver<BaseResponse> callback = new DefaultObserver<BaseResponse>() {
        @Override
        public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse response) {
            loadFinished();
            if (response.code == 0) {
                refreshLayout.autoRefresh();
            } else {
                showToast(response.msg);
            }

        }

        @Override
        public void onError(@Nullable Throwable e) {
            loadFinished();
        }
    };

    /**
     * Looks up the id for the row at position in the list chosen by type, then sends the matching
     * cancel request. It uses its own numbering, where 2 is pddList and 3 is jdList. The JD skuId
     * is concatenated with an empty string to make the id string.
     */
    private void cancelCollectRequest(int type,int position) {
        if(type==1){
            cancelTbCollect(taobaoGuesChildtBeans.get(position).getNum_iid());
        }
        else if(type==2){
            cancelCollectPddGoods(pddList.get(position).goods_sign);
        }
        else if(type==3){
            cancelJdCollect(jdList.get(position).getSkuId()+"");
        }
        else if(type==4){
            cancelVipCollect(vipList.get(position).getGoodsId());
        }
    }

    @OnClick(R.id.go_see)
    public void onViewClicked(View view) {
        // ClickUtil.isFastClick drops repeated taps so only one browse screen is opened.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.go_see) {
            // Opens the browse screen that matches the current tab; this screen is then finished,
            // so going back does not return here.
            switch (type){
                case 1:
                    openActivity(TaoBaoActivity.class);
                    break;
                case 2:
                    openActivity(JdActivity.class);
                    break;
                case 3:
                    openActivity(PddActivity.class);
                    break;
                case 4:
                    openActivity(VIPActivity.class);
                    break;
            }
            finish();
        }
    }
}
