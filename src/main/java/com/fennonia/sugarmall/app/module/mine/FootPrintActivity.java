/*
 * Shows the user's footprint records in four tabs, selected by the type field (1 "tb", 2 "jd", 3
 * "pdd", 4 "vip"), each with its own backing list, adapter, grid RecyclerView and page counter,
 * all sharing one refresh layout and one empty view. initData builds the four lists and loads the
 * first tab, and initListener wires refresh, load-more, item clicks, long-press delete and tab
 * switching, each dispatching on type to one loader. The "tb" and "pdd" loaders get goods straight
 * from the server. The "jd" and "vip" loaders get a comma-separated ID string and then look the
 * goods up in a second call; the "jd" lookup runs JdClient on a worker thread and hands results
 * back through handler. Single deletions go through cancelFootprint and then refresh the current
 * tab, while clearing everything goes through a confirmation dialog and deleteAllFootprint.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fennonia.sugarmall.app.module.goods.jd.JdDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdFooterAdapter;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddFooterAdapter;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TBFooterAdapter;
import com.fennonia.sugarmall.app.module.goods.taobao.TaoBaoActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipDetailsActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VipFooterAdapter;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.CustomDialog;
import com.fennonia.sugarmall.app.widget.MyRecyclerView;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetFootPrintListResponse;
import com.fennonia.sugarmall.model.bean.GetPDDFootResponse;
import com.fennonia.sugarmall.model.bean.GetVipGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

public class FootPrintActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    private TBFooterAdapter shopRecyclerAdapter;
    private JdFooterAdapter jdAdapterList;
    private PddFooterAdapter pddAdapter;
    private VipFooterAdapter vipAdapter;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.recyclerView_jd)
    MyRecyclerView recyclerViewJd;
    @BindView(R.id.recyclerView_pdd)
    MyRecyclerView recyclerViewPdd;
    @BindView(R.id.recyclerView_vip)
    MyRecyclerView recyclerViewVip;
    @BindView(R.id.diy_empty)
    View diy_empty;

    /**
     * The del_item label made visible by the most recent long-press, across all four lists; the
     * next long-press hides it first, so at most one delete label shows at a time.
     */
    View curr = null;
    public static FootPrintActivity fragment = null;
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoGuesChildtBeans = new ArrayList<>();
    List<GoodsResp> jdList = new ArrayList<>();
    List<PDDBean> pddList = new ArrayList<>();
    List<VIPBean> vipList = new ArrayList<>();

    DecimalFormat df = new DecimalFormat("0.00");
    Gson gson = new Gson();
    private GridLayoutManager gridrLayoutManager;

    /**
     * One-based page counters for tabs 1 to 4: a refresh resets one to 1, load-more increments it,
     * and the loaders step it back by one on a failed load-more so the same page is requested
     * again.
     */
    private int page1 = 1;
    private int page2 = 1;
    private int page3 = 1;
    private int page4 = 1;

    int type = 1; //1淘宝 2京东 3拼多多 4唯品会

    // 京东商品查询在子线程完成后，回到主线程刷新列表
    private Handler handler = new Handler() {
        // Built by the field initializer when the activity is constructed, so it handles messages
        // on the main thread; every message, whatever its what value, redraws the "jd" list and
        // stops both indicators.
        @Override
        public void handleMessage(Message msg) {
            jdAdapterList.notifyDataSetChanged();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            super.handleMessage(msg);
        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.fragment_footer);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的足迹");
        tv_right.setText("清除");
        tv_right.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shopRecyclerAdapter = new TBFooterAdapter(this, R.layout.items_footer, taobaoGuesChildtBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // All four lists use a two-column vertical grid; the LinearLayoutManager instances made
        // alongside each one are never attached to a view.
        LinearLayoutManager gridManager = new GridLayoutManager(this, 2);

        gridManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridManager);
        recyclerView.setAdapter(shopRecyclerAdapter);
        // All four RecyclerViews register the same diy_empty view, so the tab-change listener
        // hides it before showing another list.
        recyclerView.setEmptyView(diy_empty);

        //京东列表
        jdAdapterList = new JdFooterAdapter(this, R.layout.items_footer, jdList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridrLayoutManager2 = new GridLayoutManager(this, 2);
        recyclerViewJd.setLayoutManager(gridrLayoutManager2);
        recyclerViewJd.setAdapter(jdAdapterList);
        recyclerViewJd.setEmptyView(diy_empty);

        //拼多多列表
        pddAdapter = new PddFooterAdapter(this, R.layout.items_footer, pddList);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        linearLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridrLayoutManager3 = new GridLayoutManager(this, 2);
        recyclerViewPdd.setLayoutManager(gridrLayoutManager3);
        recyclerViewPdd.setAdapter(pddAdapter);
        recyclerViewPdd.setEmptyView(diy_empty);

        //唯品会
        vipAdapter = new VipFooterAdapter(this, R.layout.items_footer, vipList);
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(this);
        linearLayoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        GridLayoutManager gridrLayoutManager4 = new GridLayoutManager(this, 2);
        recyclerViewVip.setLayoutManager(gridrLayoutManager4);
        recyclerViewVip.setAdapter(vipAdapter);
        recyclerViewVip.setEmptyView(diy_empty);


        // The loading dialog opened here is closed by the loader's callbacks: loadFootPrintOver
        // for "tb", "jd" and "vip", and closeLoadingDialog directly for "pdd".
        showLoadingDialog();
        // With type still at its initial value of 1, only the first branch runs on start; each
        // branch resets its page to 1 so the loader replaces the list rather than appending.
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

    /**
     * Uses the four adapters and refreshLayout set up in initData and initUI, so it must run after
     * both.
     */
    @Override
    protected void initListener() {
        // The first argument to cancelCollectRequest uses that method's own mapping, where 2 is
        // "pdd" and 3 is "jd", the reverse of the type field's 2 and 3; the JD and PDD listeners
        // below pass 3 and 2 to match it.
        shopRecyclerAdapter.setOnDeleteClickListener(new TBFooterAdapter.OnDeleteClickLister() {

            @Override
            public void onDeleteClick(final View v, final int pos) {

                // 删除足迹
                cancelCollectRequest(1, pos);

            }
        });

        jdAdapterList.setOnDeleteClickListener(new JdFooterAdapter.OnDeleteClickLister() {

            @Override
            public void onDeleteClick(final View v, final int pos) {

                // 删除足迹
                cancelCollectRequest(3, pos);

            }
        });

        pddAdapter.setOnDeleteClickListener(new PddFooterAdapter.OnDeleteClickLister() {

            @Override
            public void onDeleteClick(final View v, final int pos) {

                // 删除足迹
                cancelCollectRequest(2, pos);

            }
        });

        vipAdapter.setOnDeleteClickListener(new VipFooterAdapter.OnDeleteClickLister() {

            @Override
            public void onDeleteClick(final View v, final int pos) {

                // 删除足迹
                cancelCollectRequest(4, pos);

            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without a stored token, no page counter changes and no request is sent; the user
                // is sent to login and the indicator is stopped.
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Example: on the "jd" tab with page2 at 1, load-more asks for page 2 with six
                // items per page; if that call fails, getJdCollect's onError puts page2 back to 1.
                if (type == 1) {
                    page1++;
                    getTbkListRequst();
                } else if (type == 2) {
                    page2++;
                    getJdCollect();
                } else if (type == 3) {
                    page3++;
                    getPddCollect();
                } else if (type == 4) {
                    page4++;
                    getVipCollect();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
                    gotoLogin();
                    refreshLayout.finishRefresh();
                    return;
                }
                // Resetting the page to 1 makes the loader clear the old items before adding the
                // new ones.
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
        });

        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the tab's backing list directly, which is the same list
                // instance its adapter was built with in initData.
                TaobaoGuestBean.TaobaoGuesChildtBean bean = taobaoGuesChildtBeans.get(position);
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("num_iid", bean.getNum_iid());
                    // Only the num_iid string is passed for "tb" items, while the other three tabs
                    // pass the whole bean.
                    openActivity(PromotionDetailsActivity.class, bundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Hides the label shown by the previous long-press, even if it belongs to another
                // tab's list.
                if (curr != null) {
                    View label2 = curr;
                    label2.setVisibility(View.GONE);
                }
                View label = view.findViewById(R.id.del_item);
                label.setVisibility(View.VISIBLE);
                curr = label;
                // Returning true consumes the long-press so it does not also count as a normal
                // item click.
                return true;
            }
        });

        jdAdapterList.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GoodsResp bean = jdList.get(position);
                if (bean != null) {
                    // The bean is nested in a Bundle stored under "goods", inside an Intent extra
                    // that is also named "goods"; the receiving activity has to read the bundle
                    // extra first and then the serializable inside it.
                    Intent intent = new Intent(FootPrintActivity.this, JdDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null) {
                    View label2 = curr;
                    label2.setVisibility(View.GONE);
                }
                View label = view.findViewById(R.id.del_item);
                label.setVisibility(View.VISIBLE);
                curr = label;
                return true;
            }
        });

        pddAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                PDDBean bean = pddList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FootPrintActivity.this, PddDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null) {
                    View label2 = curr;
                    label2.setVisibility(View.GONE);
                }
                View label = view.findViewById(R.id.del_item);
                label.setVisibility(View.VISIBLE);
                curr = label;
                return true;
            }
        });

        vipAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                VIPBean bean = vipList.get(position);
                if (bean != null) {
                    Intent intent = new Intent(FootPrintActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", bean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (curr != null) {
                    View label2 = curr;
                    label2.setVisibility(View.GONE);
                }
                View label = view.findViewById(R.id.del_item);
                label.setVisibility(View.VISIBLE);
                curr = label;
                return true;
            }

        });

        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Stops any indicator left running by the previous tab, because all tabs share
                // refreshLayout.
                if (refreshLayout != null){
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                diy_empty.setVisibility(View.GONE);
                switch (i) {
                    case R.id.rb_my:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        // A tab is reloaded only when its list is empty, so returning to a tab
                        // that already has items keeps them and keeps its page counter.
                        if (taobaoGuesChildtBeans.size() <= 0) {
                            refreshLayout.autoRefresh();
                        }
                        // Setting type here makes later refresh, load-more and the go_see button
                        // act on the checked tab.
                        type = 1;
                        break;
                    case R.id.rb_direct:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.VISIBLE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (jdList.size() <= 0) {
                            refreshLayout.autoRefresh();
                        }

                        type = 2;
                        break;

                    case R.id.rb_next:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.VISIBLE);
                        recyclerViewVip.setVisibility(View.GONE);
                        if (pddList.size() <= 0) {
                            refreshLayout.autoRefresh();
                        }

                        type = 3;
                        break;

                    case R.id.rb_nextVip:
                        recyclerView.setVisibility(View.GONE);
                        recyclerViewJd.setVisibility(View.GONE);
                        recyclerViewPdd.setVisibility(View.GONE);
                        recyclerViewVip.setVisibility(View.VISIBLE);
                        if (vipList.size() <= 0) {
                            refreshLayout.autoRefresh();
                        }

                        type = 4;
                        break;
                }

            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
        // Waits 1000 ms after the login message, then refreshes the current tab; the null check
        // covers the view not being bound.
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
    protected void ReceiverBroadCastMessage(String inAreaCode, String action, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(inAreaCode, action, serializable, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取京东足迹列表
     */
    private void getJdCollect() {
        // Fetches one page of "jd" footprints, which carry only SKU IDs in data.goods_allid, and
        // passes the IDs to getJdGoodsMsgRequest to get the goods themselves.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getFootPrintList(token, page2, 6, "jd"), new DefaultObserver<GetFootPrintListResponse>() {

            @Override
            public void onError(@NonNull Throwable e) {
                if (page2 > 1) {
                    page2--;
                }
                loadFootPrintOver();
            }

            @Override
            public void onNext(@NonNull GetFootPrintListResponse response) {
                // Stops the indicators before the second lookup starts; handler stops them again
                // when that lookup returns.
                loadFootPrintOver();
                if (response.code == 0) {
                    // An empty ID string on page 1 empties the list; on a later page it leaves the
                    // list unchanged, so the list simply stops growing.
                    if ("".equals(response.data.goods_allid)) {
                        if (page2 == 1) {
                            jdList.clear();
                        }
                        jdAdapterList.notifyDataSetChanged();
                        return;
                    }
                    // Example: "101,202" becomes {101L, 202L}; any part that is not a valid long
                    // makes Long.valueOf throw.
                    String[] listStr = response.data.goods_allid.split(",");
                    Long[] listId = new Long[listStr.length];
                    for (int i = 0; i < listStr.length; i++) {
                        listId[i] = Long.valueOf(listStr[i]);
                    }
                    // A string made only of commas splits to an empty array, so this check skips
                    // the lookup in that case.
                    if (listId.length > 0) {
                        getJdGoodsMsgRequest(listId);
                    }
                }
            }
        });
    }

    /**
     * Fetches one page of "pdd" footprints; the beans arrive ready in data.list, so no second
     * lookup is needed.
     */
    private void getPddCollect() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDFootprintList(token, page3, 6, "pdd"), new DefaultObserver<GetPDDFootResponse>() {
            @Override
            public void onNext(@NonNull GetPDDFootResponse response) {
                closeLoadingDialog();
                if (response.isSuccess()) {
                    List<PDDBean> list = response.data.list;
                    if (page3 == 1) {
                        pddList.clear();
                    }
                    pddList.addAll(list);
                }
                // The adapter is notified even when isSuccess is false, which just redraws the
                // unchanged list.
                pddAdapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed load-more returns page3 to the page that last loaded, so the next
                // load-more requests the same page again.
                if (page3 > 1) {
                    page3--;
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                closeLoadingDialog();
            }
        });
    }

    /**
     * Common end step for the "tb", "jd" and "vip" loaders: closes the loading dialog and stops
     * both indicators.
     */
    private void loadFootPrintOver() {
        closeLoadingDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Same first step as getJdCollect, but for "vip" the comma-separated ID string goes on
     * unchanged to getGoodsMsgRequest.
     */
    private void getVipCollect() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getFootPrintList(token, page4, 6, "vip"), new DefaultObserver<GetFootPrintListResponse>() {

            @Override
            public void onError(@NonNull Throwable e) {
                if (page4 > 1) {
                    page4--;
                }
                loadFootPrintOver();
            }

            @Override
            public void onNext(@NonNull GetFootPrintListResponse response) {
                // The indicators are stopped here and again when getGoodsMsgRequest returns.
                loadFootPrintOver();
                if (response.code == 0) {
                    if ("".equals(response.data.goods_allid)) {
                        if (page4 == 1) {
                            vipList.clear();
                        }
                        vipAdapter.notifyDataSetChanged();
                        return;
                    }
                    getGoodsMsgRequest(response.data.goods_allid);
                }
            }
        });
    }

    /**
     * Looks up the "vip" goods for a comma-separated ID string; it replaces vipList when page4 is
     * 1 and appends otherwise.
     */
    private void getGoodsMsgRequest(String str) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsDetail(token, str), new com.fennonia.sugarmall.app.base.DefaultObserver<GetVipGoodsDetailResponse>() {
            @Override
            public void onNext(@NonNull GetVipGoodsDetailResponse baseBeanBaseResponse) {
                if (baseBeanBaseResponse.isSuccess()) {
                    if (page4 == 1) {
                        vipList.clear();
                    }
                    // An exception while appending, for example a missing list in the response, is
                    // ignored so the adapter is still notified.
                    try {
                        ArrayList<VIPBean> list = baseBeanBaseResponse.data.list;
                        vipList.addAll(list);
                    } catch (Exception e) {
                    }
                    vipAdapter.notifyDataSetChanged();
                } else {
                    // On failure the server message is shown and vipList is left unchanged.
                    showToast(baseBeanBaseResponse.msg);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });

    }

    /**
     * 京东商品信息
     */
    private void getJdGoodsMsgRequest(Long[] str) {
        // Builds a JdClient and one goods query request that asks for every SKU ID in str at once.
        String serverUrl = "https://router.jd.com/api";
        String appKey = "YOUR_JD_APP_KEY";
        String appSecret = "YOUR_JD_APP_SECRET";
        String accessToken = "";

        final JdClient client = new DefaultJdClient(serverUrl, accessToken, appKey, appSecret);

        final UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();

        final GoodsReq t1 = new GoodsReq();

        t1.setSkuIds(str);
        request.setGoodsReqDTO(t1);
        // client.execute is a blocking network call, so it runs on a new thread; jdList and the
        // views are touched only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UnionOpenGoodsQueryResponse response = null;
                try {
                    response = client.execute(request);
                    // Sent as soon as the query returns, so the indicators stop even when one of
                    // the early returns below is taken.
                    handler.sendEmptyMessage(0);
                    if (response.getData() == null) {
                        return;
                    }

                    if (response.getData().length <= 0) {
                        return;
                    }
                    // The loops below keep the order of str, not the order of the response.
                    // Example: str {5, 3} with response SKUs {3, 5} gives found {5, 3}; an ID
                    // missing from the response is skipped, and a SKU that appears twice is added
                    // twice.
                    int len = response.getData().length;
                    // The goods are collected here; jdList, which the adapter reads, changes only
                    // on the main thread.
                    List<GoodsResp> found = new ArrayList<>();
                    {
                        // 按足迹中的商品 ID 顺序追加
                        for (int i = 0; i < str.length; i++) {
                            for (int j = 0; j < len; j++) {
                                if (str[i].equals(response.getData()[j].getSkuId())) {
                                    found.add(response.getData()[j]);
                                }
                            }
                        }
                    }
                    // Runs on the main thread; page2 is read there when the runnable runs, and on
                    // page 1 the old items are replaced.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!(page2 == 1)) {
                            } else {
                                jdList.clear();
                            }
                            jdList.addAll(found);
                        }
                    });
                    // Queued after the posted runnable on the same handler, so the redraw runs
                    // after jdList has been updated.
                    handler.sendEmptyMessage(0);
                } catch (JdException e) {
                    e.printStackTrace();
                }
            }


        }).start();

    }


    /**
     * 获取淘宝足迹列表
     */
    private void getTbkListRequst() {
        // Fetches one page of "tb" footprints; unlike "jd" and "vip", it reads the goods straight
        // from data.list rather than from goods_allid.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getFootPrintList(token, page1, 6, "tb"), new DefaultObserver<GetFootPrintListResponse>() {

            @Override
            public void onError(@NonNull Throwable e) {
                if (page1 > 1) {
                    page1--;
                }
                loadFootPrintOver();
            }

            @Override
            public void onNext(@NonNull GetFootPrintListResponse response) {
                loadFootPrintOver();
                // Success is checked with isSuccess here, while the "jd" and "vip" loaders test
                // code == 0.
                if (response.isSuccess()) {
                    GetFootPrintListResponse.FootId footId = response.data;
                    ArrayList<TaobaoGuestBean.TaobaoGuesChildtBean> list = footId.list;
                    if (page1 == 1) {
                        taobaoGuesChildtBeans.clear();
                    }
                    taobaoGuesChildtBeans.addAll(list);
                } else {
                    showToast(response.msg);
                }

                // The adapter is notified on failure too, which redraws the list as it was.
                shopRecyclerAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除一条足迹
     *
     * @param type    1淘宝 2拼多多 3京东 4唯品会
     * @param postion 列表中的位置
     */
    private void cancelCollectRequest(int type, final int postion) {
        // Finds the goods ID from the item at postion in the matching list and sends it with its
        // type string to cancelFootprint.
        String goodsId = "";
        String typeStr = "";
        switch (type) {
            case 1:
                goodsId = taobaoGuesChildtBeans.get(postion).getNum_iid();
                typeStr = "tb";
                break;
            case 2:
                goodsId = pddList.get(postion).goods_id;
                typeStr = "pdd";
                break;
            case 3:
                // The SKU ID is turned into a string by concatenating it with an empty string.
                goodsId = jdList.get(postion).getSkuId()+ "";
                typeStr = "jd";
                break;
            case 4:
                goodsId = vipList.get(postion).getGoodsId();
                typeStr = "vip";
                break;
        }
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().cancelFootprint(goodsId, typeStr), new DefaultObserver<BaseResponse>() {

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onNext(@NonNull BaseResponse response) {
                // On success the item is not removed locally; autoRefresh reloads the tab chosen
                // by type from page 1, which brings the item's removal into the list.
                if (response.code == 0) {
                    refreshLayout.autoRefresh();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onComplete() {
                // The loading dialog opened above is closed here, or in onError on a failure.
                closeLoadingDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Same end step as loadFootPrintOver, used by the clear-all request.
     */
    private void delFooterFinished() {
        closeLoadingDialog();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }


    /**
     * Asks the server to delete every footprint for the stored token.
     */
    private void delAllFooter() {
        // 清空全部足迹
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().deleteAllFootprint(token), new DefaultObserver<BaseResponse>() {

            @Override
            public void onError(@NonNull Throwable e) {
                delFooterFinished();
            }

            @Override
            public void onNext(@NonNull BaseResponse response) {
                delFooterFinished();
                // On success all four lists are cleared locally and redrawn, without reloading
                // from the server.
                if (response.code == 0) {
                    taobaoGuesChildtBeans.clear();
                    shopRecyclerAdapter.notifyDataSetChanged();
                    jdList.clear();
                    jdAdapterList.notifyDataSetChanged();
                    pddList.clear();
                    pddAdapter.notifyDataSetChanged();
                    vipList.clear();
                    vipAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    /**
     * 清除数据
     */
    public void delAll() {
        // Shows a confirmation dialog; only the positive button goes on to delAllFooter, and both
        // buttons dismiss the dialog first.
        CustomDialog.Builder builder = new CustomDialog.Builder(FootPrintActivity.this);
        builder.setMessage("确认清空所有足迹？");
        builder.setTitle("");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                delAllFooter();

            }
        });
        builder.setNegativeButton("我再想想", new android.content.DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.create().show();
    }

    @OnClick({R.id.go_see, R.id.tv_right})
    public void onViewClicked(View view) {
        // A click that ClickUtil.isFastClick reports as too fast is ignored, so a double tap
        // cannot open two screens or two dialogs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.go_see:
                // Opens the goods screen that matches the current tab, then finishes this
                // activity.
                switch (type) {
                    case 1: //淘宝
                        openActivity(TaoBaoActivity.class);
                        break;
                    case 2: //京东
                        openActivity(JdActivity.class);
                        break;
                    case 3: //拼多多
                        openActivity(PddActivity.class);
                        break;
                    case 4: //唯品会
                        openActivity(VIPActivity.class);
                        break;
                }
                finish();
                break;
            case R.id.tv_right:
                delAll();
                break;
        }
    }
}
