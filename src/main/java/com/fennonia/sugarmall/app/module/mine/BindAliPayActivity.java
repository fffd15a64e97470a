/*
 * Screen where the user binds an Alipay account: they request an SMS code, then submit the code,
 * their real name and the account. initUI sets the layout, binds views and creates a 60-second
 * countdown, and initData fills in the name and the current account from the cached UserModel
 * info. The get-code button sends a signed sendAlipayCode request and then, depending on
 * Constants.sms_type, either shows a toast or calls sendCode, whose success starts the countdown.
 * The submit button validates the input and calls bindZFB, which sends a signed changeAlipay
 * request and, on success, writes the new values into the cached user info and closes the screen.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.text.Html;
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
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.PddClient;
import com.fennonia.sugarmall.model.bean.SendAlipayCodeResponse;
import com.fennonia.sugarmall.model.bean.SmsValidationResponse;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class BindAliPayActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.txt_one)
    TextView txtOne;
    /**
     * Holds the SMS verification code, which bindZFB sends as "code".
     */
    @BindView(R.id.et_oldpsd)
    EditText etOldpsd;
    @BindView(R.id.get_old_sms)
    TextView getOldSms;
    /**
     * Holds the real name, which is prefilled in initData and sent as "truename".
     */
    @BindView(R.id.et_newpsd_sure)
    EditText etNewpsdSure;
    /**
     * Holds the Alipay account, which must pass the email-or-mobile check before submitting.
     */
    @BindView(R.id.et_newpsd_sure1)
    EditText etNewpsdSure1;

    @BindView(R.id.tip)
    TextView tip;
    @BindView(R.id.tv_setpsd)
    TextView tv_setpsd;
    /**
     * Countdown for the get-code button. initUI creates it, sendCode starts it on success, and
     * onDestroy cancels it.
     */
    private BindAliPayActivity.TimeCount time1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bindzfb);
        ButterKnife.bind(this);
        // Runs for 60000 ms in 1000 ms steps, so the button shows about 60 down to 1 seconds
        // before onFinish restores it.
        time1 = new BindAliPayActivity.TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);
        tvTitle.setText("绑定支付宝");

        tip.setSelected(true);
        // A null truename or alipay_account is shown as an empty string.
        etNewpsdSure.setText(UserModel.Ins().getUserInfoBean().user_detail.truename == null ? "" : UserModel.Ins().getUserInfoBean().user_detail.truename);
        txtOne.setText("已绑定支付宝: " + (UserModel.Ins().getUserInfoBean().user_msg.alipay_account == null ? "" : UserModel.Ins().getUserInfoBean().user_msg.alipay_account));
    }

    @Override
    protected void initListener() {
        getOldSms.setOnClickListener(view -> {
            // The tip is hidden when a code is first requested, and nothing on this screen shows
            // it again.
            tip.setVisibility(View.GONE);
            showLoadingDialog();
            // Unix time in seconds, so 1234567 ms becomes "1234". The same value goes into the
            // signed map and into the request.
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            String token = SPUtils.get("token","");


            // The signature is computed from this map, while the request passes the same values as
            // separate arguments. A value added or changed in one place must be matched in the
            // other.
            Map<String, String> params = new HashMap<>();
            params.put("data_type", PddClient.data_type);
            params.put("version", PddClient.version);
            params.put("timestamp", timestamp);
            params.put("token",token);
            params.put("type", "hkx.userDraw.sendAlipayCode");


            String sign = PddClient.getSign1(params);
            RxTools.setSubscribe(ApiManger.taokeApi().sendAlipayCode(token,PddClient.data_type, PddClient.version, timestamp, "hkx.userDraw.sendAlipayCode", sign), new com.fennonia.sugarmall.app.base.DefaultObserver<SendAlipayCodeResponse>() {
                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull SendAlipayCodeResponse sendAlipayCodeResponse) {
                    closeLoadingDialog();
                    if (sendAlipayCodeResponse.code == 0) {
                        // The number shown comes from the stored "phone" preference, while the SMS
                        // is sent to the phone number the server returns.
                        txtOne.setText(Html.fromHtml("验证码已发送至本机号码:" + SPUtils.get("phone", "") + "， 请注意查收"));
                        String phoneNumber = sendAlipayCodeResponse.phone;


                        // "1" only shows a toast and calls submitPrivacyGrantResult, and "2" asks
                        // the server to send the SMS through sendCode. Only the "2" path can start
                        // the countdown, and any other value does nothing more.
                        switch (Constants.sms_type) {
                            case "1":
                                showToast(getResources().getString(R.string.get_verification_code_success));
                                submitPrivacyGrantResult(phoneNumber);
                                break;
                            case "2":
                                sendCode(phoneNumber);
                                break;
                            default:
                                break;
                        }
                    } else {
                        showToast(sendAlipayCodeResponse.msg);
                        // That exact message closes the screen after the toast.
                        if ("用户不存在".equals(sendAlipayCodeResponse.msg)) {
                            finish();
                        }

                    }
                }

                // Only the loading dialog is closed; the tip stays hidden and the button keeps its
                // style.
                @Override
                public void onError(@NonNull @org.jetbrains.annotations.Nullable Throwable e) {
                    closeLoadingDialog();
                }
            });
        });
    }
    /**
     * Clicks arrive here through the debouncing listeners set up in
     * BindAliPayActivity_ViewBinding.
     */
    @OnClick({R.id.tv_left, R.id.tv_setpsd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_setpsd:
                // The code, name and account must all be non-empty, but only the account is then
                // trimmed and checked as an email or mobile number.
                if (etOldpsd.getText().toString().equals("") || etNewpsdSure1.getText().toString().equals("") || etNewpsdSure.getText().toString().equals("")) {
                    T.showShort(this, "请填写完整信息");
                    return;
                }
                if (!CheckUtil.isEmail(etNewpsdSure1.getText().toString().trim())
                        && !CheckUtil.isMobile(etNewpsdSure1.getText().toString().trim())) {
                    T.showShort(this, "请输入正确的手机号或邮箱");
                    return;
                }
                // Stays disabled until bindZFB's observer re-enables it in onNext or onError,
                // which blocks a second submission while one is in flight.
                tv_setpsd.setClickable(false);
                bindZFB();
                break;
            default:
                break;

        }
    }

    /**
     * Inner, non-static class so its callbacks can reach getOldSms and the activity's resources.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows the remaining whole seconds on every tick, so 42500 ms left displays 42
            // followed by the seconds_after text.
            getOldSms.setClickable(false);
            getOldSms.setText(millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the text, clickability, color and background that sendCode replaced when
            // the countdown started.
            getOldSms.setText(getResources().getString(R.string.get_verification_code));
            getOldSms.setClickable(true);
            getOldSms.setTextColor(getResources().getColor(R.color.gold578));
            getOldSms.setBackground(getResources().getDrawable(R.drawable.bg_txt_red));
        }
    }
    public void sendCode(String phoneNumber) {
        String token = SPUtils.get("token","");
        RxTools.setSubscribe(ApiManger.taokeApi().sendAliSms(token,phoneNumber), new DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull SmsValidationResponse smsValidationResponse) {
                // The response can arrive after the screen has closed, and returning here keeps
                // the toast and view updates away from a destroyed activity.
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                // The server message is shown on success and on failure, but only code 0 starts
                // the countdown and changes the button style.
                T.showShort(getComeActivity(), smsValidationResponse.msg);
                if (smsValidationResponse.code == 0) {
                    time1.start();
                    getOldSms.setTextColor(getResources().getColor(R.color.col_666));
                    getOldSms.setBackground(getResources().getDrawable(R.drawable.bg_txt_black));
                }
            }
        });
    }

    /**
     * Uses the same signing scheme as the get-code request, adding alipay_account, truename and
     * code to both the map and the call.
     */
    private void bindZFB() {
        String type = "hkx.userDraw.changeAlipay";
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token =  SPUtils.get("token","");


        String alipay_account = etNewpsdSure1.getText().toString().trim();
        String truename = etNewpsdSure.getText().toString().trim();
        String code = etOldpsd.getText().toString().trim();


        Map<String, String> params = new HashMap<>();
        params.put("data_type", PddClient.data_type);
        params.put("version", PddClient.version);
        params.put("timestamp", timestamp);
        params.put("token",token);
        params.put("type", type);
        params.put("alipay_account", alipay_account);
        params.put("truename", truename);
        params.put("code", code);


        String sign = PddClient.getSign1(params);
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().changeAlipay(token,PddClient.data_type, PddClient.version, timestamp, type, alipay_account, truename, code,sign), new com.fennonia.sugarmall.app.base.DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                closeLoadingDialog();
                // On code 0 the cached user info takes the submitted name and account, so later
                // reads see them without a reload, and the screen finishes. The server message is
                // still shown after that.
                if (baseResponse.code == 0) {
                    UserModel.Ins().getUserInfoBean().user_detail.truename = etNewpsdSure.getText().toString().trim();
                    UserModel.Ins().getUserInfoBean().user_msg.alipay_account = etNewpsdSure1.getText().toString().trim();
                    finish();
                }
                showToast(baseResponse.msg);
                if ("用户不存在".equals(baseResponse.msg)) {
                    finish();
                }
                tv_setpsd.setClickable(true);
            }

            @Override
            public void onError(@NonNull @org.jetbrains.annotations.Nullable Throwable e) {
                closeLoadingDialog();
                tv_setpsd.setClickable(true);
            }
        });
    }
    /**
     * Treats the argument as a Throwable whose message is a JSON object, and shows its "detail"
     * field in a toast. A non-Throwable or a null or non-JSON message is only logged, and an empty
     * detail shows nothing.
     */
    private void processError(Object o) {
        try {
            Throwable throwable = (Throwable) o;
            throwable.printStackTrace();
            JSONObject jsonObject = new JSONObject(throwable.getMessage());
            String detail = jsonObject.optString("detail");
            jsonObject.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
            }
        } catch (Exception e) {
            Log.w("BaseActivity", "", e);
        }
    }
    final void submitPrivacyGrantResult(String phoneNumber) {
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching views after the activity is
        // destroyed.
        if (time1 != null) {
            time1.cancel();
        }
        super.onDestroy();
    }
}
