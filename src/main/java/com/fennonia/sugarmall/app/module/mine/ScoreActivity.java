/*
 * Shows the user's doughnut points and their cash value, reloading both from getPointMsg each time
 * the screen resumes, so a sign-in done in DailyBonusActivity shows on return.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetPointMsgResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * My points: the doughnuts the user holds (earned by the daily sign-in) and what they are worth;
 * the button opens the daily sign-in.
 */
public class ScoreActivity extends BaseActivity {
    private TextView scorePoint;
    private TextView scoreValue;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_score);
        ((TextView) findViewById(R.id.tv_title)).setText("我的积分");
        scorePoint = findViewById(R.id.scorePoint);
        scoreValue = findViewById(R.id.scoreValue);
    }

    @Override
    protected void initData() {
    }

    /**
     * Loading here rather than in initData is what refreshes the numbers after returning from the
     * sign-in screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RxTools.setSubscribe(ApiManger.taokeApi().getPointMsg(SPUtils.get("token", "")), new DefaultObserver<GetPointMsgResponse>() {
            @Override
            public void onNext(@NonNull GetPointMsgResponse response) {
                // A nonzero code or missing data leaves the previous numbers in place and shows
                // the server's message.
                if (response.code == 0 && response.data != null) {
                    scorePoint.setText(response.data.point);
                    // point_value is shown exactly as the server returns it.
                    scoreValue.setText("约合 " + response.data.point_value + " 元");
                } else {
                    showToast(response.msg);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.scoreSignIn).setOnClickListener(v -> openActivity(DailyBonusActivity.class));
    }
}
