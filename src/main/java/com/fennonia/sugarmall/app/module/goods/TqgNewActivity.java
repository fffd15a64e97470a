package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.shop.ShopRecyclerAdapterHd;
import com.fennonia.sugarmall.model.GoodsModel;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.HaoDanKuResponse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Taobao flash-sale page (legacy): six time slots (tv_box_1..6, each with its hour and state) over
 * the goods of the selected hour (GoodsModel.getRecommendGoods, HaoDanKu's fast-buy list, whose
 * hour_type 1 to 15 are yesterday's, today's and tomorrow's 0, 10, 12, 15 and 20 o'clock): the
 * slots are today's five hours and tomorrow's first. The slot of the hour now running is selected
 * first; a refresh lists the selected hour again; a row opens PromotionDetailsActivity.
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
    /** the slots' hours of the day (24: tomorrow's 0 o'clock) */
    private static final int[] HOURS = {0, 10, 12, 15, 20, 24};
    /** HaoDanKu's hour_type of today's 0 o'clock; the next slots follow it */
    private static final int TODAY_FIRST_HOUR_TYPE = 6;
    private final List<HaoDanBean> goods = new ArrayList<>();
    private ShopRecyclerAdapterHd adapter;
    private int hourType;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tqg_new);
        ButterKnife.bind(this);
        tvTitle.setText("淘抢购");
    }

    @Override
    protected void initData() {
        adapter = new ShopRecyclerAdapterHd(this, R.layout.today_highlights_child_item, goods);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        TextView[] times = {tv_time_1, tv_time_2, tv_time_3, tv_time_4, tv_time_5, tv_time_6};
        TextView[] states = {tv_state_1, tv_state_2, tv_state_3, tv_state_4, tv_state_5, tv_state_6};
        int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int running = 0;
        for (int i = 0; i < HOURS.length; i++) {
            if (HOURS[i] <= now) {
                running = i;
            }
        }
        for (int i = 0; i < HOURS.length; i++) {
            times[i].setText(String.format(Locale.getDefault(), "%02d:00", HOURS[i] % 24));
            states[i].setText(i < running ? "已开抢" : i == running ? "抢购中" : HOURS[i] < 24 ? "即将开抢" : "明日开抢");
        }
        selectSlot(BOX_IDS[running]);
    }

    @Override
    protected void initListener() {
        // the fast-buy list comes whole (min_id 1): a refresh lists the hour again, no more pages
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getHourGoods());
    }

    @OnClick({R.id.tv_left, R.id.tv_box_1, R.id.tv_box_2, R.id.tv_box_3, R.id.tv_box_4, R.id.tv_box_5, R.id.tv_box_6})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            selectSlot(view.getId());
        }
    }

    /** Marks the slot box with this id as the selected one and lists the goods of its hour. */
    private void selectSlot(int boxId) {
        for (int i = 0; i < BOX_IDS.length; i++) {
            findViewById(BOX_IDS[i]).setSelected(BOX_IDS[i] == boxId);
            if (BOX_IDS[i] == boxId) {
                hourType = TODAY_FIRST_HOUR_TYPE + i;
            }
        }
        getHourGoods();
    }

    private void getHourGoods() {
        GoodsModel.Ins().getRecommendGoods(hourType, new DefaultObserver<HaoDanKuResponse>() {
            @Override
            public void onNext(@NonNull HaoDanKuResponse response) {
                refreshLayout.finishRefresh();
                // HaoDanKu succeeds with its own code 1, as UWuFragment reads it
                if (response.code == 1) {
                    goods.clear();
                    if (response.data != null) {
                        goods.addAll(response.data);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(response.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
            }
        });
    }
}
