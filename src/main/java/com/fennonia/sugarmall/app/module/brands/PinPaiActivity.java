/*
 * Shows a paged list of brands, each row carrying the brand's logo, name and introduction, plus
 * one nested line per goods item that opens the promotion details screen with that item's id.
 * initUI builds the adapter over the brands list, initData fetches the first page, and the refresh
 * layout's pull and load-more gestures change the page and call load again. The page counter is
 * shared between the gestures and the answers. Each request remembers the page it asked for, and a
 * failed or empty answer rolls the counter back so the next load-more asks for the same page
 * again.
 */
package com.fennonia.sugarmall.app.module.brands;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.HaodankuGetBrandListResponse;
import com.fennonia.sugarmall.model.bean.Vipptitem;
import com.fennonia.sugarmall.model.bean.Vippptype;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands ("品牌"): the HaoDanKu brand list (Haodanku getBrandList, min_id = the page, from 1), each
 * brand with its logo, introduction and goods; a goods line opens its Taobao detail
 * (PromotionDetailsActivity with "num_iid").
 */
public class PinPaiActivity extends BaseActivity {
    /**
     * Backing list for the adapter. It grows page by page and is cleared only by a successful
     * answer to page 1, so a failed refresh keeps what is already shown.
     */
    private final List<Vippptype> brands = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private CommonAdapter<Vippptype> adapter;
    /**
     * Page number last asked for, starting at 1. It never drops below 1 because every rollback
     * goes through Math.max(1, asked - 1).
     */
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_pinpai);
        ((TextView) findViewById(R.id.tv_title)).setText("品牌");
        refreshLayout = findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<Vippptype>(this, R.layout.item_pinpai, brands) {
            @Override
            protected void convert(ViewHolder holder, Vippptype brand, int position) {
                GlideApp.with(mContext).load(brand.brand_logo).error(R.drawable.no_banner)
                        .into((ImageView) holder.getView(R.id.image));
                holder.setText(R.id.title_child, brand.fq_brand_name);
                holder.setText(R.id.tx3, brand.introduce);
                LinearLayout goods = holder.getView(R.id.ll_goods);
                // Rows are recycled, so the goods lines of the brand this holder showed before
                // must be removed before this brand's lines are added.
                goods.removeAllViews();
                for (Vipptitem item : brand.item) {
                    View line = LayoutInflater.from(mContext).inflate(R.layout.item_pinpai_goods, goods, false);
                    ((TextView) line.findViewById(R.id.title_child)).setText(item.itemshorttitle);
                    ((TextView) line.findViewById(R.id.tx2)).setText("¥" + item.itemendprice);
                    // The click captures this line's item, so each line opens the details of its
                    // own goods id.
                    line.setOnClickListener(v -> {
                        Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                        intent.putExtra("num_iid", item.itemid);
                        startActivity(intent);
                    });
                    goods.addView(line);
                }
            }
        };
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
                // The page advances before loading, and load sets it back if that page turns out
                // empty or fails. For example, an empty page 3 returns the counter to 2, so
                // another load-more asks for page 3 again.
                page++;
                load();
            }
        });
    }

    private void load() {
        // The page is copied because a refresh can reset page to 1 while this request is pending.
        // The answer is then judged by the page it actually asked for.
        final int asked = page;
        RxTools.setSubscribe(ApiManger.taokeApi().haodankuGetBrandList(SPUtils.get("token", ""), String.valueOf(asked), "0"),
                new DefaultObserver<HaodankuGetBrandListResponse>() {
                    @Override
                    public void onNext(@NonNull HaodankuGetBrandListResponse response) {
                        // Both spinners are stopped whichever gesture started the call, since load
                        // does not know which one did.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (!response.isSuccess()) {
                            page = Math.max(1, asked - 1);
                            showToast(response.msg);
                            return;
                        }
                        if (asked == 1) {
                            // The list is cleared only after the success check and before the add,
                            // so a refresh replaces the list while load-more appends to it.
                            brands.clear();
                        }
                        if (response.data == null || response.data.isEmpty()) {
                            page = Math.max(1, asked - 1);
                            // An empty first page just leaves the list empty. Only an empty later
                            // page tells the user there is no more data.
                            if (asked > 1) {
                                showToast("没有更多数据了");
                            }
                        } else {
                            brands.addAll(response.data);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // This is the same rollback as for a failed answer: a failed page 1 stays
                        // at 1, and a failed page 4 goes back to 3.
                        page = Math.max(1, asked - 1);
                    }
                });
    }
}
