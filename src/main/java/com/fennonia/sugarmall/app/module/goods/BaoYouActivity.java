/*
 * Builds one tab and one refreshable goods list per category once the categories have loaded.
 * initData reads the list type and asks KindTabs for the categories. When they arrive, showKinds
 * creates one GoodsPage per category and hands the pages and names to KindTabs.pages. Each
 * GoodsPage loads its first page as soon as it is built, so N categories cause N requests at once,
 * all reading the activity's type field. Paging is cursor based: each page keeps the min_id the
 * last answer gave and sends it on the next load-more.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.shop.ShopRecyclerAdapterHd;
import com.fennonia.sugarmall.app.widget.indicator.MagicIndicator;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaodankuGetGoodsListResponse;
import com.fennonia.sugarmall.model.bean.ShopTabsChildBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-shipping goods page (legacy): tab bar over a pager. Callers pass the list type as the extra
 * "type" ("1", "2", "4", "22") and their entry's name as "title" (else the page is "包邮"): one tab
 * per Taobao category (TaobaoCat getTopCatList), each page the HaoDanKu goods of that type and
 * category (Haodanku getGoodsList, the next page from the answer's min_id); a row opens its Taobao
 * detail.
 */
public class BaoYouActivity extends BaseActivity {
    /**
     * Number of goods asked for in each request of every category page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabBar)
    MagicIndicator tabBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private final List<ShopTabsChildBean> kinds = new ArrayList<>();
    private String type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bao_you);
        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? "包邮" : title);
    }

    @Override
    protected void initData() {
        // Read before the categories load, because every GoodsPage request made afterwards reads
        // this field.
        type = getIntent().getStringExtra("type");
        KindTabs.taobaoKinds(this, list -> {
            // Cleared first so the tabs match exactly the list just received.
            kinds.clear();
            kinds.addAll(list);
            showKinds();
        });
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.tv_left)
    public void onViewClicked() {
        finish();
    }

    private void showKinds() {
        List<String> names = new ArrayList<>();
        List<View> pages = new ArrayList<>();
        for (ShopTabsChildBean kind : kinds) {
            names.add(kind.getName());
            // The page is built here and starts loading at once. Only its view is kept in pages
            // for the pager.
            pages.add(new GoodsPage(this, kind.cat_id).view);
        }
        KindTabs.pages(tabBar, viewpager, names, pages);
    }

    /** The goods of one category: a refreshable list, min_id "1" first, the answer's min_id on load-more. */
    private class GoodsPage {
        final SmartRefreshLayout view;
        private final String catId;
        private final List<HaoDanBean> goods = new ArrayList<>();
        private final ShopRecyclerAdapterHd adapter;
        /**
         * Cursor sent as min_id. The value "1" marks the first page, and any answer with a
         * non-empty min_id moves the cursor on.
         */
        private String minId = "1";

        GoodsPage(Context context, String catId) {
            this.catId = catId;
            view = new SmartRefreshLayout(context);
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            adapter = new ShopRecyclerAdapterHd(context, R.layout.today_highlights_child_item, goods);
            list.setAdapter(adapter);
            view.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Resetting the cursor to "1" is what makes load treat this as a first page
                    // and clear the list on success.
                    minId = "1";
                    load();
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    load();
                }
            });
            load();
        }

        private void load() {
            // Decided before the call, so the answer clears the list only if the request was made
            // as a first page, even if the cursor changes meanwhile.
            final boolean first = "1".equals(minId);
            RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetGoodsList(SPUtils.get("token", ""), type, catId, minId, PAGE_SIZE),
                    new DefaultObserver<HaodankuGetGoodsListResponse>() {
                        @Override
                        public void onNext(@NonNull HaodankuGetGoodsListResponse response) {
                            view.finishRefresh();
                            view.finishLoadMore();
                            // HaoDanKu's goods list succeeds with its own code 1, as UWuFragment reads it
                            if (response.code != 1) {
                                showToast(response.msg);
                                return;
                            }
                            if (first) {
                                goods.clear();
                            }
                            if (response.data != null) {
                                goods.addAll(response.data);
                            }
                            // An empty min_id leaves the cursor where it was, so the next
                            // load-more sends the same cursor again.
                            if (!TextUtils.isEmpty(response.min_id)) {
                                minId = response.min_id;
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                            view.finishRefresh();
                            view.finishLoadMore();
                        }
                    });
        }
    }
}
