/*
 * Income screen. initUI sets the layout, finds the four summary texts and attaches an adapter
 * built on the channels list. initData asks UserPageInfoModel for the reward data. A reply first
 * passes through CheckResStatus; a code of 200 with data then fills the four texts and replaces
 * the channel rows, while other codes only show a toast. Errors go to CheckResStatus.checkError.
 * initListener makes the back button finish the activity.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.IncomeListAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.model.UserPageInfoModel;
import com.fennonia.sugarmall.model.bean.RewardBean;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * My income: balance, estimated deal and settled reward and paid order count, then the same
 * figures per channel (IncomeListAdapter).
 */
@Route(path = "/app/ActivityIncome")
public class ActivityIncome extends BaseActivity {
    private TextView incomeBalance;
    private TextView incomeDealEstimateReward;
    private TextView incomePaidCount;
    private TextView incomeSettleEstimateReward;
    /**
     * The adapter reads this list directly, so it is refilled in place and then
     * notifyDataSetChanged is called.
     */
    private final List<RewardBean.ChannelDataList> channels = new ArrayList<>();
    private IncomeListAdapter incomeListAdapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_income);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收益");
        incomeBalance = findViewById(R.id.incomeBalance);
        incomeDealEstimateReward = findViewById(R.id.incomeDealEstimateReward);
        incomePaidCount = findViewById(R.id.incomePaidCount);
        incomeSettleEstimateReward = findViewById(R.id.incomeSettleEstimateReward);
        RecyclerView incomeList = findViewById(R.id.incomeList);
        incomeList.setLayoutManager(new LinearLayoutManager(this));
        incomeListAdapter = new IncomeListAdapter(channels, this);
        incomeList.setAdapter(incomeListAdapter);
    }

    @Override
    protected void initData() {
        // One CheckResStatus, bound to this activity, handles both the reply and the error path of
        // this single request.
        CheckResStatus checkResStatus = new CheckResStatus(this);
        UserPageInfoModel.Ins().getVipData(new DefaultObserver<RewardResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull RewardResponse response) {
                // checkResponse runs on every reply, failed ones included, before the code is
                // looked at here.
                checkResStatus.checkResponse(response);
                // Only 200 counts as success. Any other code toasts the server message and keeps
                // whatever the screen showed before.
                if (response.code != 200) {
                    showToast(response.msg);
                    return;
                }
                // A success reply without data changes nothing and shows no message.
                if (response.data == null) {
                    return;
                }
                RewardBean reward = response.data;
                incomeBalance.setText(reward.getBalance());
                incomeDealEstimateReward.setText(reward.getDealEstimateReward());
                // The count goes through String.valueOf, so setText always receives text whatever
                // numeric type getPaidCount returns.
                incomePaidCount.setText(String.valueOf(reward.getPaidCount()));
                incomeSettleEstimateReward.setText(reward.getSettleEstimateReward());
                channels.clear();
                // A null channel list leaves the rows empty after the clear, so no stale channels
                // stay on screen.
                if (reward.getChannelDataList() != null) {
                    channels.addAll(reward.getChannelDataList());
                }
                incomeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                // Errors are only passed to checkError. The texts keep their layout values, and
                // the list stays empty.
                checkResStatus.checkError(e);
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
    }
}
