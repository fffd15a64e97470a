/*
 * Lists the free-buy goods from the taoke API ten at a time, and opens the promotion detail page
 * for a tapped row. initUI finds the views, initData builds the adapter and makes the first
 * request, and initListener wires refresh and load-more. All of them go through load, which shares
 * the page counter and the goods list. A refresh refills the list from page 1 and a load-more
 * appends. A failed load-more steps the page back, so the same page is asked for again next time.
 */
package com.fennonia.sugarmall.app.module.goods.freebuy;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetBuyFreeGoodsResponse;
import com.fennonia.sugarmall.model.bean.ZeroBuyBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Zero-price purchase page (legacy): the free-buy goods (getFreeGoodsList), paged, each with the
 * subsidy that makes it free; tapping one opens PromotionDetailsActivity with its goods_id.
 */
public class ZeroBuyActivity extends BaseActivity {
    /**
     * Page size, kept as a string because getFreeGoodsList takes it in that form.
     */
    private static final String PER = "10";

    private TextView tvLeft;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private final List<ZeroBuyBean.Item> goods = new ArrayList<>();
    private CommonAdapter<ZeroBuyBean.Item> adapter;
    /** page from 1: refresh goes back to 1, load-more goes on */
    private int page = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_hw);
        tvLeft = findViewById(R.id.tv_left);
        tvTitle = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refresh_layout);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("0元购");
        // Each row shows the picture, the name, the final price, the subsidy and the sales volume,
        // each text after its own prefix.
        adapter = new CommonAdapter<ZeroBuyBean.Item>(this, R.layout.today_highlights_child_item, goods) {
            @Override
            protected void convert(ViewHolder holder, ZeroBuyBean.Item item, int position) {
                GlideApp.with(ZeroBuyActivity.this).load(item.pict_url).into((ImageView) holder.getView(R.id.image));
                holder.setText(R.id.title_child, item.goods_name);
                holder.setText(R.id.tx2, "¥" + item.zk_final_price);
                holder.setText(R.id.tx4, "补贴¥" + item.subsidy_amount);
                holder.setText(R.id.tx5, "销量" + item.volume);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The free-buy goods_id is passed to PromotionDetailsActivity under the key
                // num_iid.
                bundle.putString("num_iid", goods.get(position).goods_id);
                openActivity(PromotionDetailsActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // First request, for page 1, made before initListener has wired refresh and load-more.
        load();
    }

    @Override
    protected void initListener() {
        tvLeft.setOnClickListener(v -> finish());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request, and the failure paths in load undo this step.
                page++;
                load();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                load();
            }
        });
    }

    /**
     * Requests the current page. Each outcome first stops both spinners, so neither a refresh nor
     * a load-more is left running whatever the answer.
     */
    private void load() {
        RxTools.setSubscribe(ApiManger.taokeApi().getFreeGoodsList(page, PER), new DefaultObserver<GetBuyFreeGoodsResponse>() {
            @Override
            public void onNext(@NonNull GetBuyFreeGoodsResponse response) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A nonzero code or a missing list counts as failure and the list on screen stays.
                // For page 3 the counter drops back to 2, so the next load-more asks for 3 again;
                // page 1 stays 1.
                if (response.code != 0 || response.data == null || response.data.list == null) {
                    if (page > 1) {
                        page--;
                    }
                    showToast(response.msg);
                    return;
                }
                // Only page 1 replaces the list. Later pages append, so page 2's ten goods follow
                // page 1's ten.
                if (page == 1) {
                    goods.clear();
                }
                goods.addAll(response.data.list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // DefaultObserver's own error handling runs first, then both spinners stop.
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Same step-back as a failed answer, so the lost page is asked for again.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
