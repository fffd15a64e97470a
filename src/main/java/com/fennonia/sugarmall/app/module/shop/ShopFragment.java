/*
 * Shows search results for the argument keyword, paged through the min_id cursor. The goods list
 * is shared with the adapter; sort and minId are shared between the click handler, the refresh
 * listener and load. The first lazy load, a pull-to-refresh and every sort tap reset minId to "1"
 * and load. Load-more sends the cursor from the last reply. load decides before sending whether
 * the request is a first page, so its reply either replaces the list or appends to it.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.widget.DrawableCenterTextView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuSuperSearchResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Taobao goods of the argument "keyword" (Haodanku supersearch), sorted by the bar over the list:
 * overall, price (each tap turns low-to-high and high-to-low), sales, commission rate; more on
 * load-more from the answer's min_id; the right icon goes back to the top. A row opens its
 * Taobao detail.
 */
public class ShopFragment extends BaseLazyFragment {
    /**
     * The page size is kept as a string because haodankuSuperSearch takes every paging value as a
     * string.
     */
    private static final String PAGE_SIZE = "10";

    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    ImageView rightIcon;
    DrawableCenterTextView jiageSt;
    DrawableCenterTextView xiaoliangSt;
    DrawableCenterTextView yongjinSt;
    DrawableCenterTextView tuiguangSt;
    DrawableCenterTextView zonghe;

    /**
     * The same list instance is handed to the adapter, so it is only cleared or appended in place
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<HaoDanBean> goods = new ArrayList<>();
    private ShopRecyclerAdapterHd adapter;
    private Unbinder unbinder;
    /**
     * Sort code sent with each request: "0" overall, "4" and "5" the two price directions, "2"
     * sales, "6" commission.
     */
    private String sort = "0";
    /**
     * "1" marks the first page. After each successful reply it is replaced by that reply's min_id.
     */
    private String minId = "1";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_pdd_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.findViewById(R.id.tv_left).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(keyword());
        // The fourth sort item is hidden, and onViewClicked never selects or colours it.
        tuiguangSt.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ShopRecyclerAdapterHd(getContext(), R.layout.today_highlights_child_item, goods);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Resetting the cursor makes load treat the refresh as a first page and clear the
                // old rows.
                minId = "1";
                load();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                // Load-more keeps the minId left by the previous reply, so the next page follows
                // on from it.
                load();
            }
        });
        return view;
    }

    @Override
    protected void lazyload() {
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are no longer usable. The refreshLayout null check in
        // load's callback drops replies that arrive after this point.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.right_icon) {
            // The top icon only scrolls. It keeps the current sort and list and sends no request.
            recyclerView.scrollToPosition(0);
            return;
        }
        if (id == R.id.jiage_st) {
            // Price toggles between the two codes. From "0" a first tap gives "4", a second "5", a
            // third "4" again. Coming from sales ("2"), price starts at "4".
            sort = "4".equals(sort) ? "5" : "4";
        } else if (id == R.id.xiaoliang_st) {
            sort = "2";
        } else if (id == R.id.yongjin_st) {
            sort = "6";
        } else {
            sort = "0";
        }
        int selected = getResources().getColor(R.color.theme_color);
        int normal = getResources().getColor(R.color.col_333);
        // The tapped view is matched by identity. When it is one of the four items it gets the
        // theme colour and the rest turn grey.
        for (TextView item : new TextView[]{zonghe, jiageSt, xiaoliangSt, yongjinSt}) {
            item.setTextColor(item == view ? selected : normal);
        }
        // A new sort order starts again from the first page, so the reply replaces the list.
        minId = "1";
        load();
    }

    private String keyword() {
        // Without arguments, or without the key, the search runs with an empty keyword.
        return getArguments() == null ? "" : getArguments().getString("keyword", "");
    }

    private void load() {
        // first is captured before the request because the reply overwrites minId. Example: a
        // refresh sets "1", so first is true and the reply's min_id "2" is stored. The next
        // load-more sends "2", first is false, and its rows are appended.
        final boolean first = "1".equals(minId);
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuSuperSearch(SPUtils.get("token", ""), keyword(), PAGE_SIZE, minId, sort),
                new DefaultObserver<HaodankuSuperSearchResponse>() {
                    @Override
                    public void onNext(@NonNull HaodankuSuperSearchResponse response) {
                        // A null view means it has been destroyed, so the reply is dropped.
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both indicators are stopped because one load serves both refresh and
                        // load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed reply leaves the list and cursor as they were, so retrying asks
                        // for the same page.
                        if (!response.isSuccess()) {
                            showToast(response.msg);
                            return;
                        }
                        if (first) {
                            goods.clear();
                        }
                        // A null data field adds nothing. On a first page the list has already
                        // been cleared, so the screen shows empty.
                        if (response.data != null) {
                            goods.addAll(response.data);
                        }
                        // Without a new min_id the cursor stays, so the next load-more repeats the
                        // same request.
                        if (response.min_id != null) {
                            minId = response.min_id;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // An error only stops the indicators. The rows and cursor are kept for a
                        // retry.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
