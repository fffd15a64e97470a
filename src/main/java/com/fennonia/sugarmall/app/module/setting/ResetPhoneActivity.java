/*
 * Lets a signed-in user move their account to a new phone number in three steps driven by
 * onViewClicked. The "get old code" step asks the server for the current number with the stored
 * token, keeps it in old_phone and sends a code to it. The "get new code" step checks the typed
 * number and asks the server to accept it before sending a code there. The submit step posts
 * old_phone with the three input fields. Two 60-second countdowns lock each code button while it
 * counts and are cancelled in onDestroy.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.ResetPhoneResponse;
import com.fennonia.sugarmall.model.bean.SmsValidationResponse;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class ResetPhoneActivity extends BaseActivity {
    public static final String TAG = "ResetPhoneActivity";

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_oldpsd)
    EditText et_oldpsd;
    @BindView(R.id.et_newpsd_sure)
    EditText et_newpsd_sure;
    @BindView(R.id.et_newpsd_sure1)
    EditText et_newpsd_sure1;
    @BindView(R.id.tv_setpsd)
    TextView tv_setpsd;
    @BindView(R.id.get_old_sms)
    TextView getOldSms;
    @BindView(R.id.get_new_sms)
    TextView getNewSms;
    private TimeCount time1;
    private TimeCount2 time2;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_reset_phone);
        ButterKnife.bind(this);
        // 60000 ms total with a 1000 ms tick, so the button label counts from 59 down, refreshing
        // once a second.
        time1 = new TimeCount(60000, 1000);// 构造CountDownTimer对象
        time2 = new TimeCount2(60000, 1000);// 构造CountDownTimer对象
    }

    @Override
    protected void initData() {
        // Read once for this field; each request below reads the token from SPUtils again instead
        // of using it.
        token = SPUtils.get("token", "");
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setText("修改手机号");
    }

    @Override
    protected void initListener() {

    }

    String token;
    /**
     * Null until getTokenToPhone gets code 0, so submitChange sends null for it if the user
     * submits before fetching the old code.
     */
    String old_phone;

    /**
     * Handles the "get old code" tap: fetches the bound phone and then sends the code by the path
     * Constants.sms_type selects.
     */
    private void getTokenToPhone() {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().resetPhone(token), new DefaultObserver<ResetPhoneResponse>() {
            @Override
            public void onNext(@NonNull ResetPhoneResponse responseBody) {
                closeLoadingDialog();
                if (responseBody.code == 0) {
                    old_phone = responseBody.data.phone;
                    // With "1" the countdown starts at once; with "2" it starts only after
                    // sendCode reports success, and any other value sends nothing.
                    String mark = Constants.sms_type;
                    switch (mark) {
                        case "1":
                            time1.start();
                            submitPrivacyGrantResult(old_phone);
                            break;
                        case "2":
                            sendCode(old_phone);
                            break;
                    }
                }
                // The server message is shown whatever the code, so failures also reach the user.
                T.showShort(ResetPhoneActivity.this, responseBody.msg);
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }

    private void submitPrivacyGrantResult(String mobile) {
    }

    /**
     * Handles the "get new code" tap; an empty or malformed number stops here with a toast and no
     * request.
     */
    private void setGetNewdSms() {
        if (TextUtils.isEmpty(et_newpsd_sure.getText().toString())) {
            showToast("请输入新手机号");
            return;
        }
        if (!CheckUtil.isMobile(et_newpsd_sure.getText().toString().trim())) {
            T.showShort(ResetPhoneActivity.this, "请输入正确的手机号");
            return;
        }
        String newphone = et_newpsd_sure.getText().toString().trim();
        String token = SPUtils.get("token", "");
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().mobPhoneLogin(token, newphone), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse param) {
                closeLoadingDialog();
                // Only code 109 lets the flow go on; every other code is shown to the user as the
                // number already being registered.
                if (109 == param.code) {
                    // The new-number countdown starts before the code is sent, unlike the
                    // old-number path.
                    time2.start();
                    String mark = Constants.sms_type;
                    switch (mark) {
                        case "1":
                            showToast(getResources().getString(R.string.get_verification_code_success));
                            submitPrivacyGrantResult(newphone);
                            break;
                        case "2":
                            sendCode(newphone);
                            break;
                    }
                } else {
                    T.showShort(ResetPhoneActivity.this, "该手机号已被注册，请跟换新手机！");
                }
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * Sends the code to phone and shows the server message; it returns early if the activity is
     * already destroyed.
     */
    public void sendCode(String phone) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().sendAliSms(token, phone), new com.fennonia.sugarmall.app.base.DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(SmsValidationResponse smsValidationResponse) {
                if (getComeActivity().isDestroyed()) return;

                T.showShort(getComeActivity(), smsValidationResponse.msg);
                // Restarts time1 only for the old number, since setGetNewdSms has already started
                // time2 for a new one.
                if (smsValidationResponse.code == 0 && TextUtils.equals(phone, old_phone)) {
                    time1.start();
                }
            }
        });
    }

    /**
     * Sends old_phone, the first field's raw text, and the other two fields trimmed; code 0 closes
     * the screen, and the server message is shown either way.
     */
    private void submitChange() {
        showLoadingDialog();
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().changeBandingMobPhone(token, old_phone, et_oldpsd.getText().toString(), et_newpsd_sure.getText().toString().trim(), et_newpsd_sure1.getText().toString().trim()), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse responseBody) {
                closeLoadingDialog();
                if (responseBody.code == 0) {
                    finish();
                }
                T.showShort(ResetPhoneActivity.this, responseBody.msg);
            }

            @Override
            public void onError(@NonNull @org.jetbrains.annotations.Nullable Throwable e) {
                closeLoadingDialog();
            }
        });
    }


    @OnClick({R.id.tv_left, R.id.tv_setpsd, R.id.get_old_sms, R.id.get_new_sms})
    public void onViewClicked(View view) {
        // Taps that ClickUtil.isFastClick flags are dropped before any branch runs.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_setpsd:
                submitChange();
                break;
            case R.id.get_old_sms:
                getTokenToPhone();
                break;
            case R.id.get_new_sms:
                setGetNewdSms();
                break;
        }
    }


    /**
     * Drives the old-number code button; the view is unclickable while ticking and restored on
     * finish.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            getOldSms.setText(getResources().getString(R.string.get_verification_code));
            getOldSms.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            getOldSms.setClickable(false);
            // Integer division floors the seconds, so 59400 ms left shows as 59.
            getOldSms.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }

    /**
     * Same countdown as TimeCount, but for the new-number code button.
     */
    class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            getNewSms.setText(getResources().getString(R.string.get_verification_code));
            getNewSms.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            getNewSms.setClickable(false);
            getNewSms.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }

    /**
     * Reads the throwable's message as JSON and shows its "detail" text when present; a missing
     * message or text that isn't JSON is caught and logged.
     */
    private void processError(Object param) {
        try {
            ((Throwable) param).printStackTrace();
            JSONObject jsonObject = new JSONObject(((Throwable) param).getMessage());
            String detail = jsonObject.optString("detail");
            int status = jsonObject.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
            }
        } catch (Exception e) {
            Log.w(TAG, "", e);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops both timers before the views go away so no later tick or finish touches them.
        time1.cancel();
        time2.cancel();
        super.onDestroy();
    }
}
