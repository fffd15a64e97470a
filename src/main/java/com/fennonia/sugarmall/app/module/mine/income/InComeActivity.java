/*
 * Shows reward figures from sugarApi().getReward for one of four periods. select marks the chosen
 * tab, copies its text into the chart title and requests that period's data. The response fills
 * the balance, the paid order count and the two estimated reward fields. Clicks are dispatched
 * through onViewClicked by view id, and initData selects the first period on start.
 */
package com.fennonia.sugarmall.app.module.mine.income;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.RewardBean;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.github.mikephil.charting.charts.LineChart;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * My income (older page): balance, paid order count, estimated deal and settled reward of the
 * period picked by the four tabs (today, yesterday, this month, last month).
 */
public class InComeActivity extends BaseActivity {
    /**
     * Period keys sent to getReward, indexed by the number select receives: tv_one 0, tv_two 1,
     * tv_three 2, tv_four 3.
     */
    private static final String[] DATES = {"today", "yesterday", "month", "lastMonth"};

    TextView txtYe;
    TextView tv_one;
    TextView tv_two;
    TextView tv_three;
    TextView tv_four;
    TextView txt_sr;
    LineChart lineChart;
    TableRow rowChart;
    TextView tvChartTitle;
    MyScrollView scrollView;
    LinearLayout lltTop;
    TextView incomeBalance;
    TextView paidCount;
    TextView dealEstimateReward;
    TextView settleEstimateReward;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_in_come);
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("我的收益");
    }

    @Override
    protected void initData() {
        // Opens on today's figures.
        select(tv_one, 0);
    }

    @Override
    protected void initListener() {
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Either back control closes the screen.
        if (id == R.id.tv_left || id == R.id.tvt_left) {
            finish();
        } else if (id == R.id.tv_one) {
            select(tv_one, 0);
        } else if (id == R.id.tv_two) {
            select(tv_two, 1);
        } else if (id == R.id.tv_three) {
            select(tv_three, 2);
        } else if (id == R.id.tv_four) {
            select(tv_four, 3);
        }
    }

    private void select(TextView tab, int period) {
        // Exactly the passed tab ends up selected; the other three are cleared.
        for (TextView each : new TextView[]{tv_one, tv_two, tv_three, tv_four}) {
            each.setSelected(each == tab);
        }
        tvChartTitle.setText(tab.getText());
        // One new checker per request, shared by the observer's onNext and onError.
        CheckResStatus checkResStatus = new CheckResStatus(this);
        RxTools.setSubscribe(ApiManger.sugarApi().getReward(DATES[period]), new DefaultObserver<RewardResponse>() {
            @Override
            public void onNext(@NonNull RewardResponse response) {
                // Every response goes through checkResponse before its code is examined.
                checkResStatus.checkResponse(response);
                // This API signals success with 200, unlike the taoke calls, which use 0; a
                // failure keeps the previous figures and shows the server's message.
                if (response.code != 200 || response.data == null) {
                    showToast(response.msg);
                    return;
                }
                RewardBean reward = response.data;
                txtYe.setText(reward.getBalance());
                // The balance is written to both txtYe and incomeBalance, and the settled reward
                // to both settleEstimateReward and txt_sr, so the two copies of each are set
                // together.
                incomeBalance.setText(reward.getBalance());
                paidCount.setText(String.valueOf(reward.getPaidCount()));
                dealEstimateReward.setText(reward.getDealEstimateReward());
                settleEstimateReward.setText(reward.getSettleEstimateReward());
                txt_sr.setText(reward.getSettleEstimateReward());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Transport failures go only to checkError; no toast is shown here.
                checkResStatus.checkError(e);
            }
        });
    }
}
