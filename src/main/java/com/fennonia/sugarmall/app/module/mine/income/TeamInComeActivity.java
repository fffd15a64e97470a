/*
 * Shows a team's income statistics. initUI inflates the layout, binds the views and requests the
 * statistics with the stored token, then fills thirteen text views from the response. getData
 * opens a loading dialog, and both the error callback and the data callback close it. A nonzero
 * response code shows the server's message and closes the screen for one specific message. Clicks
 * on five views go through onViewClicked, which drops rapid repeats and then either finishes or
 * opens MyMarketActivity, for two of the rows with a "type" extra.
 */
package com.fennonia.sugarmall.app.module.mine.income;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.mine.MyMarketActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetTeamIncomeStatisticsResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;

/**
 * TeamIncome 团队收入
 */
public class TeamInComeActivity extends BaseActivity {
    /**
     * Shows data.team_num. It is also a click target that opens MyMarketActivity with no extra.
     */
    @BindView(R.id.edt_money)
    TextView edtMoney;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_five)
    TextView txtFive;
    @BindView(R.id.txt_six)
    TextView txtSix;
    @BindView(R.id.txt_seven)
    TextView txtSeven;
    @BindView(R.id.txt_eight)
    TextView txtEight;
    @BindView(R.id.txt_nine)
    TextView txtNine;
    @BindView(R.id.txt_ten)
    TextView txtTen;
    @BindView(R.id.txt_eleven)
    TextView txtEleven;
    @BindView(R.id.txt_twelve)
    TextView txtTwelve;
    @BindView(R.id.txt_thirteen)
    TextView txtThirteen;
    @BindView(R.id.txt_fourteen)
    TextView txtFourteen;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_team_income);
        // Must come after setContentView, because binding searches the window's view tree. getData
        // comes after binding because its callback writes to these fields.
        ButterKnife.bind(this);
        getData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void getData() {
        // If no token is stored, the request is sent with the default value.
        String token = SPUtils.get("token", "");
        showLoadingDialog();
        // Subscribes the observer to the statistics request. The callbacks update the views, so
        // they rely on RxTools delivering on the main thread.
        RxTools.setSubscribe(ApiManger.taokeApi().getTeamInComeStatistics(token), new DefaultObserver<GetTeamIncomeStatisticsResponse>() {

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                // Closes the dialog opened above so that a failed request does not leave it
                // showing, then shows a "load failed, try again later" toast.
                closeLoadingDialog();
                showToast("加载失败，请稍后重试");
            }

            @Override
            public void onNext(@NonNull GetTeamIncomeStatisticsResponse retData) {
                closeLoadingDialog();
                // Code 0 means success. data, order_num and money are read without null checks, so
                // a success response must carry all three.
                if (retData.code == 0) {
                    edtMoney.setText(retData.data.team_num);
                    txtFive.setText(retData.data.order_num.allnum);
                    txtTen.setText(retData.data.money.all);

                    txtOne.setText(retData.data.today_num);
                    txtTwo.setText(retData.data.yesterday_num);
                    txtSix.setText(retData.data.order_num.month);
                    txtSeven.setText(retData.data.order_num.lastmonth);
                    txtEight.setText(retData.data.order_num.today);
                    txtNine.setText(retData.data.order_num.yesterday);
                    txtEleven.setText(retData.data.money.month);
                    txtTwelve.setText(retData.data.money.lastmonth);
                    txtThirteen.setText(retData.data.money.today);
                    txtFourteen.setText(retData.data.money.yesterday);
                } else {
                    showToast(retData.msg);
                    // Only this exact "user does not exist" message closes the screen. Any other
                    // error leaves it open after the toast.
                    if ("用户不存在".equals(retData.msg)) {
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Opens MyMarketActivity with param1 as the "type" extra. onViewClicked passes "today" for
     * lv_1 and "yesterday" for lv_2.
     */
    public void toMyMarket(String param1) {
        Intent mIntent = new Intent(this, MyMarketActivity.class);
        mIntent.putExtra("type", param1);
        startActivity(mIntent);
    }

    @OnClick({R.id.tv_left, R.id.tv_n, R.id.edt_money, R.id.lv_1, R.id.lv_2})
    public void onViewClicked(View view) {
        // When ClickUtil reports a too-fast repeat, the click is ignored before any navigation
        // runs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

            // Both ids fall through to the same call, which opens the screen without a "type"
            // extra.
            case R.id.tv_n:
            case R.id.edt_money:
                openActivity(MyMarketActivity.class);
                break;
            case R.id.lv_1:
                toMyMarket("today");
                break;
            case R.id.lv_2:
                toMyMarket("yesterday");
                break;

        }
    }
}
