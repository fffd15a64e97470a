package com.fennonia.sugarmall.app.module.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetHotGoodsListResponse;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Taobao flash-sale page (legacy): six time slots (tv_box_1..6, each with a time and a state
 * text) over a goods list: the hot Taobao goods (Tbk getHotGoodsList, 20 a page, more on
 * load-more, page 1 again on refresh or when a slot is tapped). Tapping a slot selects it; a
 * row opens PromotionDetailsActivity with its num_iid.
 */
public class TqgNewActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time_1)
    TextView tv_time_1;
    @BindView(R.id.tv_state_1)
    TextView tv_state_1;
    @BindView(R.id.tv_time_2)
    TextView tv_time_2;
    @BindView(R.id.tv_state_2)
    TextView tv_state_2;
    @BindView(R.id.tv_time_3)
    TextView tv_time_3;
    @BindView(R.id.tv_state_3)
    TextView tv_state_3;
    @BindView(R.id.tv_time_4)
    TextView tv_time_4;
    @BindView(R.id.tv_state_4)
    TextView tv_state_4;
    @BindView(R.id.tv_time_5)
    TextView tv_time_5;
    @BindView(R.id.tv_state_5)
    TextView tv_state_5;
    @BindView(R.id.tv_time_6)
    TextView tv_time_6;
    @BindView(R.id.tv_state_6)
    TextView tv_state_6;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private static final int[] BOX_IDS = {R.id.tv_box_1, R.id.tv_box_2, R.id.tv_box_3,
            R.id.tv_box_4, R.id.tv_box_5, R.id.tv_box_6};
    ShopRecyclerAdapter tqgAdapter;
    List<TaobaoGuestBean.TaobaoGuesChildtBean> taobaoQgBeans = new ArrayList<>();
    /** One-based page number: refresh resets it to 1, load-more increments it before requesting. */
    private int indexNum = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tqg_new);
        ButterKnife.bind(this);
        tvTitle.setText("淘抢购");
    }

    @Override
    protected void initData() {
        tqgAdapter = new ShopRecyclerAdapter(this, R.layout.today_highlights_child_item, taobaoQgBeans);
        tqgAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TaobaoGuestBean.TaobaoGuesChildtBean bean = taobaoQgBeans.get(position);
                if (bean != null) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("num_iid", bean.getNum_iid());
                    openActivity(PromotionDetailsActivity.class, mBundle);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(tqgAdapter);
        selectSlot(R.id.tv_box_1);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                indexNum++;
                getHotGoodsList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                indexNum = 1;
                getHotGoodsList();
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.tv_box_1, R.id.tv_box_2, R.id.tv_box_3, R.id.tv_box_4, R.id.tv_box_5, R.id.tv_box_6})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            selectSlot(view.getId());
        }
    }

    /** Marks the slot box with this id as the selected one and lists its goods from page 1. */
    private void selectSlot(int boxId) {
        for (int id : BOX_IDS) {
            findViewById(id).setSelected(id == boxId);
        }
        indexNum = 1;
        getHotGoodsList();
    }

    private void getHotGoodsList() {
        RxTools.setSubscribe(ApiManger.taokeApi().getHotGoodsList(indexNum, 20), new DefaultObserver<GetHotGoodsListResponse>() {
            @Override
            public void onNext(@NonNull GetHotGoodsListResponse getHotGoodsListResponse) {
                if (indexNum == 1) {
                    taobaoQgBeans.clear();
                }
                if (getHotGoodsListResponse.code == 0) {
                    if (getHotGoodsListResponse.data.list.size() > 0) {
                        for (TaobaoGuestBean.TaobaoGuesChildtBean bean : getHotGoodsListResponse.data.list) {
                            // the rate arrives as a fraction and is shown in percent, as HaoWuActivity does
                            bean.setCommission_rate((Double.valueOf(bean.getCommission_rate()) * 100) + "");
                        }
                        taobaoQgBeans.addAll(getHotGoodsListResponse.data.list);
                    } else {
                        showToast("抱歉 ！没有更多商品了~~~");
                    }
                }
                tqgAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }
}
