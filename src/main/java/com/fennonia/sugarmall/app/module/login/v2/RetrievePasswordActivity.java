/*
 * Runs a two-step password reset by phone. First the number is checked with mobPhoneLogin and, if
 * it is registered, an SMS code may be sent. After a successful send, the same action button
 * submits the code and the new password to findPwdByPhone. The step field moves the screen from
 * the first stage to the second, and both text watchers keep changing the action button's enabled
 * state and background as the user types. A 60-second TimeCount drives the countdown label on
 * tv_code and is cancelled in onDestroy. Each request sends the "token" value read from SPUtils,
 * which is empty when none is stored.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.annotation.SuppressLint;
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

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.utils.CommonUtils;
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
 * 找回密码页面
 *
 */
public class RetrievePasswordActivity extends BaseActivity {

    /**
     * RetrievePasswordActivity_ViewBinding fills these when ButterKnife.bind runs in initUI, so
     * they are null until then and must not be private.
     */
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.ll_code)
    LinearLayout llCoce;
    @BindView(R.id.et_yzm)
    EditText etYzm;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswTwo;
    /**
     * Created in initUI and started only by a successful sendCode; onDestroy cancels it.
     */
    private TimeCount time;
    /**
     * Stays 1 while no code has been sent. sendCode raises it on a successful send, after which
     * btn_action calls reset instead of requesting a code. Nothing lowers it again.
     */
    private int step = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);
        // A 60000 ms total with a 1000 ms interval gives about one label update per second for a
        // minute.
        time = new TimeCount(60000, 1000);
        // The button starts disabled, and one of the text watchers enables it later.
        btnAction.setEnabled(false);
        // The code row stays hidden until sendCode succeeds.
        llCoce.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops any later onTick or onFinish callback from touching tvCode after the
        // activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Expects a Throwable whose message is a JSON object and shows a toast with its "detail"
     * value. A failed cast or JSON parse lands in the catch and is only logged, and an empty
     * detail shows nothing.
     */
    private void processError(Object throwable) {
        try {
            ((Throwable) throwable).printStackTrace();
            Throwable e = (Throwable) throwable;
            JSONObject jsonObject = new JSONObject(e.getMessage());
            String detail = jsonObject.optString("detail");
            jsonObject.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
            } else {
                return;
            }
        } catch (Exception e) {
            Log.w("BaseActivity", "", e);
        }
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed input decides the state. A blank value, or one that fails
                // CheckUtil.isMobile, disables the button with the inactive background; a valid
                // number enables it. This watcher also runs after a code has been sent, so editing
                // the phone in step 2 enables the button again.
                if (!"".equals(s.toString().trim())) {
                    if (!CheckUtil.isMobile(s.toString().trim())) {
                        btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                        btnAction.setEnabled(false);
                    } else {
                        btnAction.setBackgroundResource(R.drawable.bg_btn_black24);
                        btnAction.setEnabled(true);
                    }
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-blank code reveals both password fields and enables the button. Clearing
                // the code hides them and disables the button again, overriding what the phone
                // watcher set.
                if (!"".equals(s.toString().trim())) {
                    etPsw.setVisibility(View.VISIBLE);
                    etPswTwo.setVisibility(View.VISIBLE);
                    btnAction.setBackgroundResource(R.drawable.bg_btn_black24);
                    btnAction.setEnabled(true);
                } else {
                    etPsw.setVisibility(View.GONE);
                    etPswTwo.setVisibility(View.GONE);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.img_back, R.id.tv_code, R.id.btn_action, R.id.v2_tv_xieyi, R.id.v2_tv_shengming})
    public void ViewOnClicked(View v) {
        // One handler serves all five bound views and dispatches on the view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            //获取验证码
            case R.id.tv_code:
                // This path ignores step, so a code can be requested again at any stage, and only
                // an empty phone is rejected here. While TimeCount runs, tvCode is unclickable, so
                // taps do not reach this branch.
                String phone2 = UIUtils.getTextEditValue(etPhone);
                if (TextUtils.isEmpty(phone2)) {
                    showToast("请输入您的手机号码");
                    return;
                }
                codeAction(phone2);
                break;
            case R.id.btn_action:
                // In step 1 the button acts like tv_code; once sendCode has raised step, it
                // submits the reset form.
                if (step == 1) {
                    //获取验证码
                    String phone = UIUtils.getTextEditValue(etPhone);
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入您的手机号码");
                        return;
                    }
                    codeAction(phone);
                } else {
                    reset();
                }
                break;
            case R.id.v2_tv_xieyi:
                // Opens NewsActivity with the value of Constants.agreement and a fixed title; the
                // next case does the same with Constants.privacy.
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
        }
    }

    /**
     * mobPhoneLogin checks the number first. Its code 109 means no user has the number (register and
     * reset phone go on with it), so only code 0, a registered number, goes on to send a code, and
     * every other code is reported as an unregistered number. The success toast appears before the
     * send starts. Constants.sms_type chooses the route: "1" calls submitPrivacyGrantResult, "2"
     * calls sendAliSms, and any other value sends nothing.
     */
    private void codeAction(String phone2) {
        String s = SPUtils.get("token", "");
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().mobPhoneLogin(s, phone2), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                closeLoadingDialog();
                // The dialog is closed before the branch, so it is gone whatever the reply code.
                if (0 == baseResponse.code) {
                    showToast(getResources().getString(R.string.get_verification_code_success));
                    switch (com.fennonia.sugarmall.config.Constants.sms_type) {
                        case "1":
                            submitPrivacyGrantResult(phone2);
                            break;
                        case "2":
                            sendCode(phone2);
                            break;
                    }
                } else {
                    showToast("该手机号码暂未注册！");
                }
            }

            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                // A failed check closes the dialog and shows the network error message.
                showToast(getString(R.string.error_network));
                closeLoadingDialog();
            }
        });
    }

    public void sendCode(String phone2) {
        String s = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().sendAliSms(s, phone2), new com.fennonia.sugarmall.app.base.DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(@NonNull SmsValidationResponse response) {
                // The reply can arrive after the user has left the screen; returning early avoids
                // showing a toast and touching views of a destroyed activity.
                if (getComeActivity().isDestroyed()) {
                    return;
                }
                // The server message is shown for every reply, whether it succeeded or not.
                T.showShort(getComeActivity(), response.msg);
                if (response.code == 0) {
                    // On code 0 the screen moves to step 2: the code row appears, the countdown
                    // starts, and the button becomes a disabled 确认 until the code watcher sees
                    // input.
                    llCoce.setVisibility(View.VISIBLE);
                    time.start();
                    btnAction.setText("确认");
                    btnAction.setEnabled(false);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    // Incremented rather than set, so a second successful send through tv_code
                    // moves step past 2, which still selects reset.
                    step++;
                }
            }
        });
    }

    public void reset() {
        String phone = UIUtils.getTextEditValue(etPhone);
        String code = UIUtils.getTextEditValue(etYzm);
        String pwd1 = UIUtils.getTextEditValue(etPsw);
        String pwd1two = UIUtils.getTextEditValue(etPswTwo);
        // Fields are checked in the order phone, code, first password, repeat, and the first empty
        // one shows a toast and stops. The two passwords must then be equal under String.equals,
        // so case counts. Only after that is anything sent.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入您的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(pwd1)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (TextUtils.isEmpty(pwd1two)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }
        if (!pwd1.equals(pwd1two)) {
            showToast("抱歉两次输入密码不一致");
            return;
        }

        retrieveData(phone, code, pwd1);


    }


    /**
     * An inner class rather than a static one, so its callbacks can reach tvCode and the enclosing
     * activity's getResources.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("NewApi")
        @Override
        public void onFinish() {
            // When the countdown finishes, the label resets and tv_code accepts taps again.
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @SuppressLint("NewApi")
        @Override
        public void onTick(long millisUntilFinished) {
            tvCode.setClickable(false);
            // Seconds are millisUntilFinished / 1000 with integer division, so 45,300 ms left
            // shows 45 between the prefix and the seconds_after text.
            tvCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }

    }

    public void retrieveData(String phone, String code, String pwd) {

        // The network check comes before the dialog, so an offline tap shows the error without a
        // spinner.
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        showLoadingDialog("正在提交...");
        String s = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().findPwdByPhone(s, phone, code, pwd), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse baseResponse) {
                // Success and failure both show the server message, but only code 0 finishes the
                // screen; the dialog is closed in both cases.
                if (baseResponse.code == 0) {
                    showToast(baseResponse.msg);
                    finish();
                } else {
                    showToast(baseResponse.msg);
                }
                closeLoadingDialog();
            }

            // A transport error leaves the form filled in, so the user can submit again.
            @Override
            public void onError(@NonNull @Nullable Throwable e) {
                showToast(getString(R.string.error_network));
                closeLoadingDialog();
            }
        });
    }

    private void submitPrivacyGrantResult(String phone2) {

    }
}
