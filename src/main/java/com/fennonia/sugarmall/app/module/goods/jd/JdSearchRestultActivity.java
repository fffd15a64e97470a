/*
 * Searches JD goods by keyword through the JD union SDK and lists them ten per page, with refresh,
 * load-more, a search box and an empty state. Each request goes through load, which copies the
 * page and the keyword and takes a request number. An answer whose number is no longer the latest
 * is dropped, so an older search cannot overwrite a newer one. Page 1 replaces the list and later
 * pages append. An empty or failed answer moves page back by one.
 */
package com.fennonia.sugarmall.app.module.goods.jd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.utils.RxTools;
import com.jd.open.api.sdk.DefaultJdClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

/**
 * JD search results (legacy): the JD goods matching the extra "key", from the JD union SDK as in
 * SearchResultActivity's JD tab (10 a page, more on load-more); a failed or empty answer shows
 * the empty state, a row opens JdDetailsActivity.
 */
public class JdSearchRestultActivity extends BaseActivity {
    private final List<GoodsResp> goods = new ArrayList<>();
    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private JDAdapterList adapter;
    /**
     * Taken from the "key" extra in initUI, and replaced each time search runs.
     */
    private String keyword = "";
    /**
     * Starts at 1. Refresh and search set it back to 1, and load-more raises it before loading.
     */
    private int page = 1;
    /**
     * Counts the loads started. Each load takes the next value as its ticket, and only the answer
     * carrying the latest ticket is applied.
     */
    private int loads;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_taobao);
        ((TextView) findViewById(R.id.tv_title)).setText("京东");
        // The layout is shared with the tabbed pages, so its tabs are hidden here. JdActivity
        // shows them again.
        findViewById(R.id.tabBar).setVisibility(View.GONE);
        keyword = getIntent().getStringExtra("key");
        etSearch = findViewById(R.id.et_search);
        etSearch.setText(keyword);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new JDAdapterList(this, R.layout.jd_child_item, goods);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        // The trimmed text in the box becomes the new keyword, listed from page 1.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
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
                Intent intent = new Intent(JdSearchRestultActivity.this, JdDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The whole GoodsResp is serialized into a Bundle, and that Bundle is itself the
                // extra "goods". JdDetailsActivity reads it in this shape.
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

    /** Lists the JD goods of keyword from the first page. */
    protected void search(String keyword) {
        etSearch.setText(keyword);
        this.keyword = keyword;
        page = 1;
        load();
    }

    private void load() {
        // page and keyword are copied before the background call, so later changes to either alter
        // neither this request nor how its answer is handled.
        final int asked = page;
        final String asKeyword = keyword;
        final int ticket = ++loads;
        // The blocking SDK call is wrapped in fromCallable and runs when RxTools subscribes it. An
        // exception thrown by execute arrives in onError.
        RxTools.setSubscribe(Observable.fromCallable(() -> {
            DefaultJdClient client = new DefaultJdClient("https://router.jd.com/api", "",
                    "YOUR_JD_APP_KEY", "YOUR_JD_APP_SECRET");
            UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();
            GoodsReq goodsReq = new GoodsReq();
            goodsReq.setPageSize(10);
            goodsReq.setPageIndex(asked);
            goodsReq.setKeyword(asKeyword);
            request.setGoodsReqDTO(goodsReq);
            return client.execute(request);
        }), new DefaultObserver<UnionOpenGoodsQueryResponse>() {
            @Override
            public void onNext(@NonNull UnionOpenGoodsQueryResponse response) {
                // Suppose a search starts load 4 while load 3 is still out. When load 3 answers,
                // its ticket 3 differs from loads 4, so the answer is ignored.
                if (ticket != loads) {
                    return;
                }
                if (asked == 1) {
                    goods.clear();
                }
                if (response.getData() == null || response.getData().length == 0) {
                    // No data: for asked 3, page becomes 2, so the next load-more asks for 3
                    // again. For asked 1 the list was already cleared, so the empty state appears.
                    page = Math.max(1, asked - 1);
                } else {
                    goods.addAll(Arrays.asList(response.getData()));
                }
                shown();
            }

            @Override
            public void onError(Throwable e) {
                if (ticket != loads) {
                    return;
                }
                // A failure keeps the current list and steps page back the same way.
                page = Math.max(1, asked - 1);
                shown();
            }
        });
    }

    /**
     * Stops whichever spinner is running, and shows the empty view only when no goods are listed.
     */
    private void shown() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
