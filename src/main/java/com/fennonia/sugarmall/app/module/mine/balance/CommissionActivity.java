package com.fennonia.sugarmall.app.module.mine.balance;

import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Commission page of the old mine tab, opened from a system message on the tab of its "type" extra:
 * 1 commission, 2 withdrawals (a message about a withdrawal).
 */
public class CommissionActivity extends BaseActivity {
    private TextView tvCommission;
    private TextView tvWithdraw;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_commission);
        ((TextView) findViewById(R.id.tv_title)).setText("我的佣金");
        tvCommission = findViewById(R.id.tv_one);
        tvWithdraw = findViewById(R.id.tv_two);
    }

    @Override
    protected void initData() {
        select(getIntent().getIntExtra("type", 1));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
        tvCommission.setOnClickListener(view -> select(1));
        tvWithdraw.setOnClickListener(view -> select(2));
    }

    private void select(int type) {
        tvCommission.setSelected(type != 2);
        tvWithdraw.setSelected(type == 2);
        tvCommission.setTextColor(getResources().getColor(type != 2 ? R.color.app_main_color : R.color.col_333));
        tvWithdraw.setTextColor(getResources().getColor(type == 2 ? R.color.app_main_color : R.color.col_333));
    }
}
