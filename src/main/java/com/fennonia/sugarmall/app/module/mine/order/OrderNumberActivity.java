/*
 * Screen where the user enters a tracking number and a phone number for an order, then submits
 * both with fillInRefundExpressNum. The order id comes from the intent's "order_id" extra, read in
 * onResume. Before sending, the submit button checks network access, a non-blank number and the
 * phone format. The server's message is always shown as a toast, and the screen closes only when
 * the response code is 0. A static field points to the current instance while it exists.
 */
package com.fennonia.sugarmall.app.module.mine.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;

public class OrderNumberActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.btn_login)
    Button btnLogin;


    /**
     * Stays null if the intent lacks the "order_id" extra, and is then sent as null.
     */
    public String order_id;

    /**
     * Points to the most recently created instance. It is set in initUI.
     */
    public static Activity activity;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_ordernumber);
        // Bound after setContentView so the ids resolve against activity_ordernumber.
        ButterKnife.bind(this);
        activity = this;
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("填写单号");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null && mBundle.containsKey("order_id")) {
            order_id = mBundle.getString("order_id");
        }
    }

    @Override
    protected void onDestroy() {
        // Only clears the field if it still points to this instance, so a newer instance that
        // replaced it stays reachable.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_left, R.id.btn_login})
    public void ViewOnClicked(View v) {
        // Taps that ClickUtil reports as too fast are dropped before the switch.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_login:
                // et_account supplies the tracking number and et_psd supplies the phone number.
                String code = UIUtils.getTextEditValue(et_account);
                String phone = UIUtils.getTextEditValue(et_psd);
                getData(code, phone);
                break;
        }
    }

    private void getData(String code, String phone) {
        if (!CommonUtils.isNetworkAvailable(OrderNumberActivity.this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        // Only the blank check trims. The number is sent untrimmed.
        if ("".equals(code.trim())) {
            T.showShort(this, "请输入快递单号");
            return;
        }

        // The phone number must pass CheckUtil.isMobile before any request is made.
        if (!CheckUtil.isMobile(phone)) {
            T.showShort(this, "请输入正确的手机号");
            return;
        }

        String token = SPUtils.get("token", "");

        // Shown before the request and closed in both callbacks, so it never stays open after a
        // response or an error.
        showLoadingDialog();

        RxTools.setSubscribe(ApiManger.taokeApi().fillInRefundExpressNum(token, code, order_id, phone), new DefaultObserver<BaseResponse>() {
            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onNext(@NonNull BaseResponse response) {
                closeLoadingDialog();
                ToastUtils.showShortToast(OrderNumberActivity.this, response.msg);
                // Code 0 counts as success and closes the screen. Any other code leaves it open so
                // the user can correct the input.
                if (response.code == 0) {
                    finish();
                }
            }
        });
    }
}
