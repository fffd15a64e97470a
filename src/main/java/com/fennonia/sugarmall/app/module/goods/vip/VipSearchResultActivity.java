/*
 * Shows VIP goods search results for a keyword passed in the Intent, with sort tabs,
 * pull-to-refresh, paged loading and a back-to-top button. Each tab tap stores a code in sort,
 * restyles the tabs through selectView and calls autoRefresh. The refresh and load-more callbacks
 * set indexNum and hasdata, and getTbkListRequst then turns sort into a sort field and direction
 * and requests one page of ten. Results go into taobaoGuesChildtBeans, the same list the adapter
 * holds, so notifyDataSetChanged is enough to show them. Tapping a card opens VipDetailsActivity
 * with that item.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetVipGoodsResponse;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

//搜索结果页
public class VipSearchResultActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.jiage_st)
    DrawableCenterTextView jiageSt;
    @BindView(R.id.xiaoliang_st)
    DrawableCenterTextView xiaoliangSt;
    @BindView(R.id.tuiguang_st)
    DrawableCenterTextView tuiguangSt;
    @BindView(R.id.yongjin_st)
    DrawableCenterTextView yongjinSt;
    @BindView(R.id.zonghe)
    DrawableCenterTextView zonghe;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The order of this array fixes the indexes selectView takes: 0 overall, 1 price, 2 sales, 3
     * discount.
     */
    private TextView[] textViews;
    private VipRecyclerAdapter shopRecyclerAdapter;
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Sort code read by getTbkListRequst: 0 overall, 1 and 2 price, 4 and 7 sales, 5 and 8
     * discount.
     */
    private String sort = "0";
    private String sort_gz = "0";
    /**
     * Shared by reference with the adapter. Page 1 results replace its contents, and later pages
     * are appended.
     */
    List<VIPBean> taobaoGuesChildtBeans = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * One-based page number. Refresh resets it to 1, and each load-more raises it by one before
     * the request.
     */
    private int indexNum = 1;
    private String keyword = "";
    private boolean hasdata = true; //商品信息是否还有更多数据
    Gson gson = new Gson();
    Unbinder unbinder;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        tvLeft.setVisibility(View.VISIBLE);
        // The sales and promotion tabs are hidden and the commission tab is relabelled as
        // discount, matching the sort codes this screen sends.
        xiaoliangSt.setVisibility(View.GONE);
        keyword = getIntent().getStringExtra("keyword");
        tvTitle.setText("搜索-"+keyword); //搜索-keyword
        tuiguangSt.setVisibility(View.GONE);
        yongjinSt.setText("折扣");
        zonghe.setVisibility(View.VISIBLE);
        textViews = new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt};
        shopRecyclerAdapter = new VipRecyclerAdapter(getComeActivity(), R.layout.vip_item, taobaoGuesChildtBeans);

        linearLayoutManager = new LinearLayoutManager(getComeActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopRecyclerAdapter);


        // Shows the back-to-top icon once the list has scrolled at least half a screen height, for
        // example 1200 px on a 2400 px screen, and hides it again above that point.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int screenHeight = UIUtils.getScreenMeasuredHeight(recyclerView.getContext());

                if (CommonUtils.getScrollYDistance(linearLayoutManager) >= screenHeight / 2) {//回到顶部
                    rightIcon.setVisibility(View.VISIBLE);
                } else {
                    rightIcon.setVisibility(View.GONE);
                }
            }
        });
        // Starts the first load through the refresh callback, which resets paging to page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page only while the last page was not empty.
                // Otherwise it shows a toast and closes the footer after 1000 ms.
                if (hasdata) {
                    indexNum++;
                    getTbkListRequst();

                } else {
                    showToast("没有更多数据了");
                    refreshLayout.finishLoadMore(1000);
                }


            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 and assumes there is more data again, so onNext
                // clears the old results.
                indexNum = 1;
                hasdata = true;
                getTbkListRequst();
            }
        });
        shopRecyclerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // position indexes the shared list directly, because the adapter shows that list
                // in order.
                VIPBean goodsBean = taobaoGuesChildtBeans.get(position);
                if (goodsBean != null) {
                    Intent intent = new Intent(VipSearchResultActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", goodsBean);
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @OnClick({R.id.tv_left, R.id.right_icon, R.id.zonghe, R.id.jiage_st, R.id.xiaoliang_st, R.id.yongjin_st})
    public void onViewClicked(View view) {

        // Drawables passed to setCompoundDrawables need bounds set, or they are not drawn.
        Drawable drawableUp = getResources().getDrawable(R.mipmap.sort_select);
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        Drawable drawableDown = getResources().getDrawable(R.mipmap.sort_normal);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        switch (view.getId()) {
            case R.id.tv_left: //返回
                finish();
                break;
            case R.id.right_icon: //回到顶部
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.smoothScrollToPosition(0);
                    }
                });
                break;
            // A first tap, or a tap coming from another sort, sets code 1 (price, desc 1) with the
            // sort_normal arrow. Tapping again switches to code 2 (price, desc 0) with the
            // sort_select arrow, and further taps keep alternating.
            case R.id.jiage_st://价格
                sort_gz = "3";

                if ("1".equals(sort)) {
                    sort = "2";
                    jiageSt.setCompoundDrawables(null, null, drawableDown, null);
                    selectView(1, true);
                } else if ("2".equals(sort)) {
                    sort = "1";
                    selectView(1, false);
                } else {
                    sort = "1";
                    selectView(1, false);
                }

                refreshLayout.autoRefresh();
                break;
            // A first tap sets code 4 (sales, desc 1) with sort_select. Tapping again alternates
            // with code 7 (sales, desc 0) and sort_normal.
            case R.id.xiaoliang_st: //销量

                xiaoliangSt.setCompoundDrawables(null, null, drawableDown, null);
                if ("4".equals(sort)) {
                    sort = "7";
                    selectView(2, false);
                } else if ("7".equals(sort)) {
                    sort = "4";
                    selectView(2, true);
                } else {
                    sort = "4";
                    selectView(2, true);
                }

                refreshLayout.autoRefresh();
                break;

            // A first tap sets code 5 (discount, desc 1) with sort_select. Tapping again
            // alternates with code 8 (discount, desc 0) and sort_normal.
            case R.id.yongjin_st: //折扣
                sort_gz = "14";
                yongjinSt.setCompoundDrawables(null, null, drawableDown, null);
                if ("5".equals(sort)) {
                    sort = "8";
                    selectView(3, false);
                } else if ("8".equals(sort)) {
                    sort = "5";
                    selectView(3, true);
                } else {
                    sort = "5";
                    selectView(3, true);
                }
                refreshLayout.autoRefresh();
                break;
            // Overall sort sets code 0, which sends an empty sort field with desc 0.
            case R.id.zonghe: //综合排序
                sort = "0";
                selectView(0, true);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }


    /**
     * Resets every tab to the plain colour and gives tabs 1 to 3 the neutral arrow. It then
     * colours the chosen tab gold and, unless it is the overall tab at index 0, gives it
     * sort_select when flag is true or sort_normal when false. index must be between 0 and 3.
     */
    private void selectView(int index, boolean flag) {
        int idx = 0;
        for (TextView view : textViews) {
            view.setTextColor(getResources().getColor(R.color.col_333));
            if (idx != 0) {
                Drawable drawableDown = getResources().getDrawable(R.mipmap.sort_null);
                drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
                view.setCompoundDrawables(null, null, drawableDown, null);
            }
            idx++;
        }

        if (index != 0) {
            Drawable drawableDown = getResources().getDrawable(flag ? R.mipmap.sort_select : R.mipmap.sort_normal);
            drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());
            textViews[index].setCompoundDrawables(null, null, drawableDown, null);
        }

        textViews[index].setTextColor(getResources().getColor(R.color.gold));
    }


    /**
     * Turns sort into the request's sort field and direction. For example, sort "2" first misses
     * the "1" check, which sets desc 0, then matches "2" and sets PRICE with desc 0. Sort "0"
     * matches nothing and sends an empty field with desc 0. The request asks for page indexNum
     * with 10 items.
     */
    private void getTbkListRequst() {

        showLoadingDialog();
        int uuid = 3;
        String sortReallyType = "";
        int desc = 0;
        String token = SPUtils.get("token","");
        if ("1".equals(sort)) {
            sortReallyType = "PRICE";
            desc = 1;
        } else {
            desc = 0;
        }
        if ("2".equals(sort)) {
            sortReallyType = "PRICE";
            desc = 0;
        }

        if ("4".equals(sort)) {
            sortReallyType = "SALES";
            desc = 1;
        }
        if ("7".equals(sort)) {
            sortReallyType = "SALES";
            desc = 0;
        }

        if ("5".equals(sort)) {
            sortReallyType = "DISCOUNT";
            desc = 1;
        }
        if ("8".equals(sort)) {
            sortReallyType = "DISCOUNT";
            desc = 0;
        }

        RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsList(token, keyword, uuid, 10, indexNum, desc, sortReallyType),
                new DefaultObserver<GetVipGoodsResponse>() {
                    @Override
                    public void onNext(@NonNull GetVipGoodsResponse tbkResponse) {
                        closeLoadingDialog();
                        // On success, page 1 clears the old results first, so a refresh replaces
                        // the list instead of appending to it, and an empty page marks the end of
                        // the data. On failure the server message is shown and the list is left
                        // unchanged.
                        if (tbkResponse.isSuccess()) {
                            if (VipSearchResultActivity.this.indexNum == 1) {
                                taobaoGuesChildtBeans.clear();
                            }
                            VIPBean data = tbkResponse.data;
                            List<VIPBean> model = data.getList();
                            if (model.isEmpty()) {
                                hasdata = false;
                            }
                            taobaoGuesChildtBeans.addAll(model);
                            shopRecyclerAdapter.notifyDataSetChanged();

                        } else {
                            showToast(tbkResponse.msg);
                        }

                        // The null check covers a response that arrives after onDestroy, when
                        // ButterKnife's unbind has cleared the bound fields. Both the refresh and
                        // the footer are finished because either one may be pending.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }

                    }

                    @Override
                    public void onError(@NonNull @Nullable Throwable e) {
                        closeLoadingDialog();
                        // A failed load-more steps indexNum back, so the next load-more asks for
                        // the same page again. It never drops below 1.
                        if (indexNum > 1) {
                            indexNum--;
                        }
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings created in initUI.
        unbinder.unbind();
    }
}
