/*
 * Lists Pinduoduo goods from the taoke API ten per page, narrowed to a keyword typed into the
 * search box, and opens PddDetailsActivity for a tapped row. initUI wires the search button and
 * calls showList, which sets up the refresh layout and the adapter. initData then loads page 1,
 * and initListener adds refresh, load-more and row taps. load remembers the page it asked for,
 * replaces the list on page 1 and appends after that. It steps page back by one when the answer
 * fails or brings nothing. showList and keyword are protected, so subclasses can reach them.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Pinduoduo goods page (legacy): the Pinduoduo goods (Pdd getGoodsList, 10 a page, more on
 * load-more), narrowed to the search box's keyword when one is searched; an empty list shows the
 * empty state, a row opens PddDetailsActivity. PddSearchResultActivity is this list for one keyword.
 */
public class PddActivity extends BaseActivity {
    /**
     * Sent as the page size, turned into a string in load.
     */
    private static final int PAGE_SIZE = 10;

    private final List<PDDBean> goods = new ArrayList<>();
    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private PddRecyclerAdapter adapter;
    /**
     * Starts empty and changes only when the search button is pressed.
     */
    protected String keyword = "";
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_taobao);
        ((TextView) findViewById(R.id.tv_title)).setText("拼多多");
        findViewById(R.id.tabBar).setVisibility(View.GONE);
        etSearch = findViewById(R.id.et_search);
        emptyView = findViewById(R.id.empty_view);
        // A search reads the trimmed box text, goes back to page 1 and loads at once.
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            keyword = etSearch.getText().toString().trim();
            page = 1;
            load();
        });
        // showList has to run here, because initListener uses refreshLayout and adapter, and only
        // showList sets them.
        showList();
    }

    /** The goods list of the layout set, in its refresh layout. */
    protected void showList() {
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
                Intent intent = new Intent(PddActivity.this, PddDetailsActivity.class);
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
        // A load-more started while this request is out changes page, but this answer is still
        // handled as the page it asked for.
        final int asked = page;
        RxTools.setSubscribe(ApiManger.taokeApi().getPDDGoodsList(SPUtils.get("token", ""), String.valueOf(asked), "0",
                String.valueOf(PAGE_SIZE), keyword), new DefaultObserver<GetPddListResponse>() {
            @Override
            public void onNext(@NonNull GetPddListResponse response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure the server's message is shown and page steps back, so asked 4 gives
                // page 3. The list and the empty state stay as they were.
                if (!response.isSuccess() || response.data == null) {
                    showToast(response.msg);
                    page = Math.max(1, asked - 1);
                    return;
                }
                // Page 1 replaces the list, whether it came from a refresh, a search or the first
                // load.
                if (asked == 1) {
                    goods.clear();
                }
                // An empty page moves page back, so the next load-more asks for the same page
                // again.
                if (response.data.list == null || response.data.list.isEmpty()) {
                    page = Math.max(1, asked - 1);
                } else {
                    goods.addAll(response.data.list);
                }
                adapter.notifyDataSetChanged();
                // the search results' layout has no empty state
                if (emptyView != null) {
                    emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // An error only stops the spinners and steps page back; no message is shown.
                page = Math.max(1, asked - 1);
            }
        });
    }
}
