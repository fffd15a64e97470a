/*
 * Shows the Taobao goods found for the keyword from the launching intent, ten per page, in a
 * pull-to-refresh list whose rows open the promotion details of the tapped item. initUI builds the
 * title and the list, initData fetches page 1, and initListener wires back, refresh, load-more and
 * row taps. All of these share the goods list and the page counter. load() asks for the current
 * page and then either replaces the list (page 1) or appends to it; it rolls the counter back
 * whenever a request yields nothing, so the next load-more asks for that page again.
 */
package com.fennonia.sugarmall.app.module.goods.taobao;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.ShopRecyclerAdapter;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.SuperSearchResponse;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Taobao search results (legacy): the Taobao goods matching the extra "keyword" (QuanWu super
 * search, as SearchResultActivity's Taobao tab, 10 a page, more on load-more); a row opens
 * PromotionDetailsActivity with its num_iid.
 */
public class TbSearchResultActivity extends BaseActivity {
    /**
     * Sent to taobaoSuperSearch as the page-size argument on every request.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * The list handed to the adapter; load() changes it in place and then calls
     * notifyDataSetChanged, and row taps index into it by adapter position.
     */
    private final List<TaobaoGuestBean.TaobaoGuesChildtBean> goods = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private ShopRecyclerAdapter adapter;
    private String keyword = "";
    /**
     * 1-based number of the page the next load() asks for; refresh resets it to 1 and load-more
     * increments it before calling load().
     */
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pdd_search);
        keyword = getIntent().getStringExtra("keyword");
        findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title)).setText("搜索-" + keyword);
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                page = 1;
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                page++;
                load();
            }
        });
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", goods.get(position).getNum_iid());
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void load() {
        // Fixes the page this request is for, so the clear-on-page-1 check and the rollback still
        // use it even if refresh or load-more changes page before the reply arrives.
        final int asked = page;
        HttpEngine.taobaoSuperSearch(keyword, "0", String.valueOf(asked), String.valueOf(PAGE_SIZE),
                new DefaultObserver<SuperSearchResponse>() {
            @Override
            public void onNext(@NonNull SuperSearchResponse response) {
                // Both finish calls run on every reply, so whichever spinner started this load
                // stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only code 200 with a data object counts as success; anything else shows the
                // server message and keeps the list as it was.
                if (200 != response.code || response.data == null) {
                    showToast(response.msg);
                    // Rolls back a failed load-more: asking for page 3 and failing sets page to 2,
                    // so the next load-more asks for 3 again; a failed page 1 stays at 1.
                    page = Math.max(1, asked - 1);
                    return;
                }
                if (asked == 1) {
                    // Page 1 replaces the list, so a refresh that returns no goods leaves it
                    // empty.
                    goods.clear();
                }
                if (response.data.list == null || response.data.list.isEmpty()) {
                    page = Math.max(1, asked - 1);
                } else {
                    goods.addAll(response.data.list);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same rollback as a failed reply, after super.onError has run.
                page = Math.max(1, asked - 1);
            }
        });
    }
}
