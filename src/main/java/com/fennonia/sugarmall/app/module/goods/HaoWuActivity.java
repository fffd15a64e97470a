/*
 * Shows a paged list of hot goods from the taoke API, 20 items per page, with pull-to-refresh and
 * load-more. indexNum holds the page last requested: refresh resets it to 1, load-more increments
 * it, and getHotGoodsList fetches that page. Page 1 replaces the list, while later pages append to
 * it. The adapter displays taobaoQgBeans directly, so each change to that list is followed by a
 * notify call. Tapping an item opens the promotion detail screen with the item's num_iid.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetHotGoodsListResponse;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class HaoWuActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    ShopRecyclerAdapter tqgAdapter;
    /**
     * Shared by reference with tqgAdapter; change it only on the UI thread and notify the adapter
     * afterwards.
     */
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoQgBeans = new ArrayList<>();

    /**
     * One-based number of the page being requested.
     */
    private int indexNum = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hw);
        // initData works with the bound views, so it relies on this bind having run first.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(v -> finish());
        tvTitle.setText(R.string.good_goods_recommend);
        tqgAdapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, taobaoQgBeans);
        tqgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter draws, so it matches the tapped
                // row.
                TaobaoGuestBean.TaobaoGuesChildtBean bean = taobaoQgBeans.get(position);
                if (bean != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("num_iid", bean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, mBundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tqgAdapter);
        // Loads page 1 when the screen opens.
        getHotGoodsList();
    }

    @Override
    protected void initListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError rolls it back.
                indexNum++;
                getHotGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                getHotGoodsList();
            }
        });
    }

    private void getHotGoodsList() {
        RxTools.setSubscribe(ApiManger.taokeApi().getHotGoodsList(indexNum, 20), new DefaultObserver<GetHotGoodsListResponse>() {
            @Override
            public void onNext(@NonNull GetHotGoodsListResponse getHotGoodsListResponse) {
                // The list is cleared before the response code is checked, so a page-1 response
                // with any nonzero code leaves the list empty.
                if (indexNum == 1) {
                    taobaoQgBeans.clear();
                    tqgAdapter.notifyDataSetChanged();
                }

                if (getHotGoodsListResponse.code == 0) {
                    // An empty page shows a toast, stops both indicators and returns before the
                    // final finish calls.
                    if (getHotGoodsListResponse.data.list.size() > 0) {

                        for (TaobaoGuestBean.TaobaoGuesChildtBean bean : getHotGoodsListResponse.data.list) {
                            // Scales each commission rate by 100 in place, for example "0.5"
                            // becomes "50.0"; a non-numeric string makes Double.valueOf throw.
                            bean.setCommission_rate((Double.valueOf(bean.getCommission_rate()) * 100) + "");
                        }
                        taobaoQgBeans.addAll(getHotGoodsListResponse.data.list);
                        tqgAdapter.notifyDataSetChanged();
                    } else {
                        showToast("抱歉 ！没有更多商品了~~~");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        return;
                    }
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                // Undoing the load-more increment means the next load-more retries the same page;
                // a page-1 failure keeps the page at 1.
                if (indexNum > 1) {
                    indexNum--;
                }
                // Both indicators are stopped because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
