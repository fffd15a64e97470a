/*
 * First registration step: checks that a phone number is unused, sends an SMS code, verifies the
 * code with the server, and passes phone, code and status to Register2Activity in a Bundle. One
 * action button does two jobs chosen by step. While step is 1 it runs the phone check through
 * getData; after sendCode succeeds it runs nextAction. Once a code is sent, a 60-second TimeCount
 * keeps tvCode unclickable until it finishes.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.SmsValidationResponse;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 注册第一步
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    @BindView(R.id.btn_action)
    Button btnAction;
    /**
     * A value of 1 means no code has been sent yet. sendCode increments it on every success, so a
     * resend moves it to 3, which still selects nextAction because only 1 is tested.
     */
    private int step = 1;

    /**
     * Created in initUI and cancelled in onDestroy so ticks stop updating tvCode once the screen
     * is gone.
     */
    private TimeCount time;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg);
        ButterKnife.bind(this);
        // 60000 ms total with a 1000 ms interval gives roughly one onTick per second for a minute.
        time = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        btnAction.setEnabled(false);
        // Hidden while step is 1; sendCode makes it visible once a code has gone out.
        llCoce.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Expects the throwable's message to be a JSON object, and shows a non-empty "detail" field as
     * a toast. Any cast or parse failure is only logged, so the user sees nothing in that case.
     */
    private void processError(Object e) {

        try {
            Throwable ex = (Throwable) e;
            ex.printStackTrace();

            Throwable throwable = (Throwable) e;

            JSONObject jsonObject = new JSONObject(throwable.getMessage());
            String detail = jsonObject.optString("detail");
            jsonObject.optInt("status");

            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
                return;
            }
        } catch (Exception ee) {
            Log.w(BaseActivity.class.getSimpleName(), "", ee);
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Enables the button only for trimmed text that CheckUtil.isMobile accepts.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("".equals(editable.toString().trim()) || !CheckUtil.isMobile(editable.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                } else {
                    btnAction.setBackgroundResource(R.drawable.bg_btn_black24);
                    btnAction.setEnabled(true);
                }
            }
        });
        // Both watchers write the same button, so whichever field changed last decides its state.
        // After a code is sent, any non-blank code enables "下一步".
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if ("".equals(editable.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                } else {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                }
            }
        });
    }


    /**
     * Sends the saved SPUtils token, empty if none, together with the trimmed phone number to
     * mobPhoneLogin.
     */
    private void getData() {
        String phone = etPhone.getText().toString().trim();
        String token = SPUtils.get("token", "");
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().mobPhoneLogin(token, phone), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {
                closeLoadingDialog();
                // Only response code 109 moves on to sending the SMS; any other code is reported
                // as the number already being in use.
                if (109 == response.code) {
                    codeAction();
                } else {
                    showToast("该手机号码已被使用");
                }
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
                processError(e);
            }
        });
    }


    @OnClick({R.id.v2_tv_xieyi, R.id.v2_tv_shengming, R.id.img_back, R.id.tv_code, R.id.btn_action})
    public void ViewOnClicked(View view) {
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_action:
                if (step == 1) {
                    getData();
                } else {
                    nextAction();
                }
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;

            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.img_back:
                this.finish();
                break;
            case R.id.tv_code:
                codeAction();
                break;
        }
    }


    /**
     * Constants.sms_type picks the sending route: "2" calls sendCode, "1" calls
     * submitPrivacyGrantResult, and any other value sends nothing.
     */
    public void codeAction() {
        String phones = etPhone.getText().toString().trim();
        switch (Constants.sms_type) {
            case "1":
                submitPrivacyGrantResult(phones);
                break;
            case "2":
                sendCode(phones);
                break;
            default:
                break;
        }
    }

    /**
     * On code 0 the entered phone, the entered code and the server's data.status go to
     * Register2Activity, which reads them back under the same three keys. Other codes only show
     * the server message.
     */
    public void checkSMS(final String tel, final String code) {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().smsValidation(token, tel, code), new DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(@NonNull SmsValidationResponse response) {
                closeLoadingDialog();
                // The reply can arrive after the activity is destroyed; then no toast is shown and
                // no navigation happens.
                if (getComeActivity().isDestroyed()) return;
                T.showShort(getComeActivity(), response.msg);
                if (response.code == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("phone", tel);
                    bundle.putString("code", code);
                    bundle.putString("status", response.data.status);
                    openActivity(Register2Activity.class, bundle);
                }
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
                processError(e);
            }
        });
    }


    /**
     * On a code-0 reply this reveals the code row and starts the countdown. It also relabels the
     * button, disables it and advances step, so the next button press validates the code instead
     * of re-checking the phone.
     */
    public void sendCode(String mobile) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().sendAliSms(token, mobile), new com.fennonia.sugarmall.app.base.DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(@NonNull SmsValidationResponse response) {
                if (getComeActivity().isDestroyed()) return;
                T.showShort(getComeActivity(), response.msg);
                if (response.code == 0) {
                    llCoce.setVisibility(View.VISIBLE);
                    ToastUtils.showLongToast(RegisterActivity.this, "验证码已经发出，请注意查收");
                    time.start();
                    btnAction.setText("下一步");
                    // Stays disabled until the etYzm watcher next sees non-blank text.
                    btnAction.setEnabled(false);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    step++;
                }
            }
        });
    }

    /**
     * Validates in order (phone present, code present, phone format) before checkSMS; the first
     * failure shows a toast and stops.
     */
    public void nextAction() {

        if (TextUtils.isEmpty(UIUtils.getTextEditValue(etPhone))) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(UIUtils.getTextEditValue(etYzm))) {
            showToast("请输入验证码");
            return;
        }
        if (!CheckUtil.isMobile(UIUtils.getTextEditValue(etPhone))) {
            showToast("手机号码格式步正确");
            return;
        }
        checkSMS(UIUtils.getTextEditValue(etPhone), UIUtils.getTextEditValue(etYzm));
    }

    private void submitPrivacyGrantResult(final String mobile) {


    }

    /**
     * Counts down from 60 seconds. onTick keeps tvCode unclickable and shows the remaining whole
     * seconds; onFinish restores the label and clickability.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {// 计时完毕
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            tvCode.setClickable(false);//防止重复点击
            // Integer division drops the remainder, so 59500 ms left shows as 59.
            tvCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }
}
