package com.fennonia.sugarmall.app.module.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Taobao flash-sale page (legacy): six time slots (tv_box_1..6, each with a time and a state
 * text) over a goods list. Tapping a slot selects it.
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

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_tqg_new);
        ButterKnife.bind(this);
        tvTitle.setText("淘抢购");
    }

    @Override
    protected void initData() {
        selectSlot(R.id.tv_box_1);
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.tv_box_1, R.id.tv_box_2, R.id.tv_box_3, R.id.tv_box_4, R.id.tv_box_5, R.id.tv_box_6})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
        } else {
            selectSlot(view.getId());
        }
    }

    /** Marks the slot box with this id as the selected one. */
    private void selectSlot(int boxId) {
        for (int id : BOX_IDS) {
            findViewById(id).setSelected(id == boxId);
        }
    }
}
