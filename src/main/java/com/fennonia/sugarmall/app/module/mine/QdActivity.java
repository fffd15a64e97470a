package com.fennonia.sugarmall.app.module.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Result of opening a lucky pack: shows the extra "money" and, as a toast, the extra "mess"; the
 * button closes the screen.
 */
public class QdActivity extends BaseActivity {
    @BindView(R.id.txt_money)
    TextView txtMoney;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_qd);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        txtMoney.setText(getIntent().getStringExtra("money"));
        String message = getIntent().getStringExtra("mess");
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    protected void initListener() {
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
