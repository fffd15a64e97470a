/*
 * Screen for claiming an order by its number. The user types the number, and allotOrder is called
 * with it and the saved token. The server's message is shown as a toast whatever the result, and
 * the screen stays open. Clicks on the back view and the submit button go through onViewClicked,
 * which ignores taps that come too quickly.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;

public class OrderPickActivity extends BaseActivity {


    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.btn_pick)
    Button btnPick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_pick);
        // Bound after setContentView so the ids resolve against activity_order_pick.
        ButterKnife.bind(this);
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("找回订单");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_pick, R.id.tv_left})
    public void onViewClicked(View view) {
        // Taps that ClickUtil reports as too fast are dropped.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_pick:
                httpPick();
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    public void httpPick() {
        // Only an empty field is rejected. The text is not trimmed, so spaces alone get through
        // and are sent.
        String str = etOrder.getText().toString();
        if (TextUtils.isEmpty(str)) {
            T.showShort(this, "请填写订单号");
            return;
        }
        String token = SPUtils.get("token", "");

        // Shown before the request and closed in both callbacks.
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().allotOrder(token, str), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                closeLoadingDialog();
                T.showShort(OrderPickActivity.this, response.msg);
            }
            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }
}
