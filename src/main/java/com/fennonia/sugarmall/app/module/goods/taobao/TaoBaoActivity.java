/*
 * The list state lives in three fields: catId for the chosen category, keyword for a search, and
 * minId as the paging cursor, where "1" means a first page. Choosing a tab clears the keyword and
 * the search box, a search sets the keyword, and a pull to refresh keeps both; each of these
 * resets minId and calls load. load picks the category request or the search request by whether
 * keyword is empty. Both answers go through show, which stops the spinners, replaces or extends
 * the list, and moves minId to the server's cursor.
 */
package com.fennonia.sugarmall.app.module.goods.taobao;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.KindTabs;
import com.fennonia.sugarmall.app.module.shop.ShopRecyclerAdapterHd;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuGetGoodsListResponse;
import com.fennonia.sugarmall.model.bean.HaodankuSuperSearchResponse;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Taobao goods ("淘宝"): one tab per Taobao category (TaobaoCat getTopCatList) over the HaoDanKu
 * goods of the chosen category (Haodanku getGoodsList, the next page from the answer's min_id),
 * and a search box whose keyword lists the matches instead (Haodanku supersearch); a row opens
 * its Taobao detail. An empty list shows the empty state.
 */
public class TaoBaoActivity extends BaseActivity {
    /**
     * Page size sent with both requests; the search sends it as a string.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Tabs in the order KindTabs delivered them; a tab index from the bar indexes this list.
     */
    private final List<ShopTabsChildBean> kinds = new ArrayList<>();
    /**
     * The backing list given to the adapter, so it is changed in place and never reassigned.
     */
    private final List<HaoDanBean> goods = new ArrayList<>();
    private MagicIndicator tabBar;
    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private ShopRecyclerAdapterHd adapter;
    /**
     * Category sent with the goods list; it stays "0" until a tab is selected.
     */
    private String catId = "0";
    /** the keyword searched, "" while a category is listed */
    private String keyword = "";
    /**
     * Paging cursor sent with each request; "1" marks a first page, and afterwards it holds the
     * server's min_id.
     */
    private String minId = "1";

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_taobao);
        ((TextView) findViewById(R.id.tv_title)).setText("淘宝");
        tabBar = findViewById(R.id.tabBar);
        etSearch = findViewById(R.id.et_search);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopRecyclerAdapterHd(this, R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        KindTabs.taobaoKinds(this, list -> {
            kinds.clear();
            kinds.addAll(list);
            showKinds();
            // An empty category list selects nothing, so no goods are requested.
            if (!kinds.isEmpty()) {
                selectKind(0);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // Blank or whitespace-only input only shows a toast and keeps the current list.
            String text = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast("请输入搜索内容");
                return;
            }
            keyword = text;
            // Resetting the cursor makes the answer replace the category list instead of appending
            // to it.
            minId = "1";
            load();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Refresh reloads whatever is shown, category or search, from its first page.
                minId = "1";
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Load-more sends minId exactly as the last successful answer left it.
                load();
            }
        });
    }

    private void showKinds() {
        List<String> names = new ArrayList<>();
        for (ShopTabsChildBean kind : kinds) {
            names.add(kind.getName());
        }
        KindTabs.titles(tabBar, names, this::selectKind);
    }

    private void selectKind(int index) {
        // Moves the indicator directly, since this also runs for index 0 at startup with no tap.
        tabBar.onPageSelected(index);
        catId = kinds.get(index).cat_id;
        keyword = "";
        // The box is cleared so it matches the empty keyword the next load will use.
        etSearch.setText("");
        minId = "1";
        load();
    }

    private void load() {
        // Captured before the request, so the answer is handled as a first page or not by the
        // state it was asked with.
        final boolean first = "1".equals(minId);
        // The token is read from SPUtils, with "" when none is stored.
        final String token = SPUtils.get("token", "");
        if (keyword.isEmpty()) {
            RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetGoodsList(token, "1", catId, minId, PAGE_SIZE),
                    new DefaultObserver<HaodankuGetGoodsListResponse>() {
                        @Override
                        public void onNext(@NonNull HaodankuGetGoodsListResponse response) {
                            // HaoDanKu's goods list succeeds with its own code 1, as UWuFragment reads it
                            show(response.code == 1, response.msg, response.data, response.min_id, first);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Stopping both spinners here keeps the header and footer from
                            // spinning on after a failed request.
                            super.onError(e);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        } else {
            RxTools.setSubscribe(ApiManger.taokeApi().haodankuSuperSearch(token, keyword, String.valueOf(PAGE_SIZE), minId, "0"),
                    new DefaultObserver<HaodankuSuperSearchResponse>() {
                        @Override
                        public void onNext(@NonNull HaodankuSuperSearchResponse response) {
                            // Search success comes from the response's isSuccess, while the
                            // category list checks code 1.
                            show(response.isSuccess(), response.msg, response.data, response.min_id, first);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A failed search also has to stop both spinners.
                            super.onError(e);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    });
        }
    }

    private void show(boolean success, String msg, List<HaoDanBean> page, String nextMinId, boolean first) {
        // Both spinners stop first, even when the answer reports a failure.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!success) {
            showToast(msg);
            return;
        }
        // Example: after a search or refresh, first is true and the old rows are dropped; on a
        // later load-more with minId "25", the page is appended.
        if (first) {
            goods.clear();
        }
        if (page != null) {
            goods.addAll(page);
        }
        // An empty next cursor leaves minId unchanged.
        if (!TextUtils.isEmpty(nextMinId)) {
            minId = nextMinId;
        }
        adapter.notifyDataSetChanged();
        // The empty view follows the list after every successful answer, including an empty first
        // page.
        emptyView.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
