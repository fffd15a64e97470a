/*
 * Lists Vipshop goods by category. initData fetches the category list, and showKinds builds one
 * tab title and one GoodsPage per category and hands both lists to KindTabs for the indicator and
 * the pager. Each GoodsPage owns its own refresh layout, goods list and page counter, and it
 * starts loading page 1 of its category as soon as it is constructed, so all categories are
 * requested together when the tabs are built. Tapping a goods row opens VipDetailsActivity with
 * that item, and the search button opens VipSearchResultActivity with the trimmed text of the
 * title box.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.KindTabs;
import com.fennonia.sugarmall.app.widget.AutoClearEditText;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetVipGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetVipTopCatListResponse;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.fennonia.sugarmall.model.bean.VIPKindBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * Vipshop goods ("唯品会"): one tab per Vipshop category (Vip getTopCatList), each page the goods
 * of that category (Vip getKeywordGoods with the category's name, 10 a page, more on load-more);
 * a row opens VipDetailsActivity, the search box opens VipSearchResultActivity with its keyword.
 */
public class VIPActivity extends BaseActivity {
    /**
     * Passed to getVipGoodsList as the per-page count for every category page.
     */
    private static final int PAGE_SIZE = 10;

    TextView tvLeft;
    TextView tv_search;
    MagicIndicator tabBar;
    AutoClearEditText tv_title;
    ViewPager viewpager;

    /**
     * Categories from the last successful getVipTopCatList reply, in the order their tabs and
     * pages are built.
     */
    private final List<VIPKindBean.Kind> kinds = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_vip);
        // Runs after setContentView so the ids it looks up exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        RxTools.setSubscribe(ApiManger.taokeApi().getVipTopCatList(SPUtils.get("token", "")),
                new DefaultObserver<GetVipTopCatListResponse>() {
                    @Override
                    public void onNext(@NonNull GetVipTopCatListResponse response) {
                        // A failed reply, or one with no list, only shows the server message;
                        // kinds stays as it was and no tabs are built.
                        if (!response.isSuccess() || response.data == null || response.data.getList() == null) {
                            showToast(response.msg);
                            return;
                        }
                        // Cleared before it is filled, so a repeated initData does not duplicate
                        // categories.
                        kinds.clear();
                        kinds.addAll(response.data.getList());
                        showKinds();
                    }
                });
    }

    @Override
    protected void initListener() {
        tv_search.setOnClickListener(v -> {
            // Trimmed, so a box holding only spaces counts as empty and shows the prompt instead
            // of starting a search.
            String keyword = tv_title.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                showToast("请输入搜索内容");
                return;
            }
            Intent intent = new Intent(this, VipSearchResultActivity.class);
            intent.putExtra("keyword", keyword);
            startActivity(intent);
        });
    }

    public void onViewClicked() {
        finish();
    }

    /**
     * Builds names and pages in one pass over kinds, so tab i and page i always belong to the same
     * category; the category name also serves as the keyword of its page's goods request.
     */
    private void showKinds() {
        List<String> names = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (VIPKindBean.Kind kind : kinds) {
            names.add(kind.name);
            pages.add(new GoodsPage(this, kind.name).view);
        }
        KindTabs.pages(tabBar, viewpager, names, pages);
    }

    /** The goods of one category: a refreshable list, page 1 first, the next one on load-more. */
    private class GoodsPage {
        /**
         * The page's root view handed to the pager; it wraps the goods list and drives refresh and
         * load-more.
         */
        final SmartRefreshLayout view;
        private final String keyword;
        private final List<VIPBean> goods = new ArrayList<>();
        private final VipRecyclerAdapter adapter;
        /**
         * 1-based page that this category's next load() asks for; each GoodsPage keeps its own
         * counter.
         */
        private int page = 1;

        GoodsPage(Context context, String keyword) {
            this.keyword = keyword;
            view = new SmartRefreshLayout(context);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            adapter = new VipRecyclerAdapter(context, R.layout.vip_item, goods);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(VIPActivity.this, VipDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The tapped VIPBean is stored as a Serializable inside a Bundle, and that
                    // Bundle is itself stored under the extra goods, so the receiver must unwrap
                    // both levels with the same key.
                    bundle.putSerializable("goods", goods.get(position));
                    intent.putExtra("goods", bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            list.setAdapter(adapter);
            // The list fills the refresh layout, which is built in code rather than inflated.
            view.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    load();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    page++;
                    load();
                }
            });
            // Loading starts in the constructor, before the page is attached to the pager.
            load();
        }

        private void load() {
            // Fixes the requested page for this reply; a failure sets page back to asked-1 but not
            // below 1, e.g. a failed page 4 leaves page at 3, so the next load-more retries page
            // 4.
            final int asked = page;
            RxTools.setSubscribe(ApiManger.taokeApi().getVipGoodsList(SPUtils.get("token", ""), keyword, 0, PAGE_SIZE, asked, 0, ""),
                    new DefaultObserver<GetVipGoodsResponse>() {
                        @Override
                        public void onNext(@NonNull GetVipGoodsResponse response) {
                            view.finishRefresh();
                            view.finishLoadMore();
                            if (!response.isSuccess() || response.data == null) {
                                showToast(response.msg);
                                page = Math.max(1, asked - 1);
                                return;
                            }
                            // Page 1 replaces the list, so a refresh that returns nothing leaves
                            // the page empty.
                            if (asked == 1) {
                                goods.clear();
                            }
                            List<VIPBean> more = response.data.getList();
                            if (more == null || more.isEmpty()) {
                                page = Math.max(1, asked - 1);
                            } else {
                                goods.addAll(more);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            view.finishRefresh();
                            view.finishLoadMore();
                            page = Math.max(1, asked - 1);
                        }
                    });
        }
    }
}
