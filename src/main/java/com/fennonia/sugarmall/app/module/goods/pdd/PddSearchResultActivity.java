package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetPddListResponse;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pinduoduo search results (legacy): the Pinduoduo goods matching the extra "keyword" (Pdd
 * getGoodsList, 10 a page, more on load-more); a row opens PddDetailsActivity.
 */
public class PddSearchResultActivity extends BaseActivity {
    private static final int PAGE_SIZE = 10;

    private final List<PDDBean> goods = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private PddRecyclerAdapter adapter;
    private String keyword = "";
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
        adapter = new PddRecyclerAdapter(this, R.layout.today_highlights_child_item, goods);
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
                Intent intent = new Intent(PddSearchResultActivity.this, PddDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", goods.get(position));
                intent.putExtra("goods", bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void load() {
        final int asked = page;
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDGoodsList(SPUtils.get("token", ""), String.valueOf(asked), "0",
                String.valueOf(PAGE_SIZE), keyword), new DefaultObserver<GetPddListResponse>() {
            @Override
            public void onNext(@NonNull GetPddListResponse response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (!response.isSuccess() || response.data == null) {
                    showToast(response.msg);
                    return;
                }
                if (asked == 1) {
                    goods.clear();
                }
                if (response.data.list == null || response.data.list.isEmpty()) {
                    page = Math.max(1, asked - 1);
                } else {
                    goods.addAll(response.data.list);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
