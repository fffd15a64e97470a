/*
 * Lets a user who signed in through a third-party account attach a phone number, in two steps
 * driven by the step field. In step one the action button, enabled only for a valid mobile number,
 * requests an SMS code. A successful send shows the invite-code row, starts a 60-second countdown
 * on the code link and moves to step two. In step two the button checks phone, code and invite
 * code, then sends them with the openid, type, name and avatar taken from the launching Intent. On
 * success the returned uid and token are saved and both this and the previous activity close.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.BindThirdAccountBean;
import com.fennonia.sugarmall.model.bean.SmsValidationResponse;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_left)
    TextView     tvLeft;
    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.et_one)
    EditText     etOne;
    @BindView(R.id.et_two)
    EditText     etTwo;
    @BindView(R.id.tv_code)
    TextView     tvCode;
    @BindView(R.id.btn_action)
    Button       btnAction;
    /**
     * Countdown that locks tvCode after a code is sent; it is created in initUI and cancelled in
     * onDestroy.
     */
    private TimeCount time;
    @BindView(R.id.ll_row1)
    LinearLayout llRow1;
    @BindView(R.id.et_four)
    EditText     etFour;

    /**
     * A value of 1 makes the action button request a code, and any other value makes it submit the
     * binding. Only sendCode increments it, and only after a successful send.
     */
    private int step = 1;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_login_bind);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        // 60 seconds in total, with a tick each second.
        time = new TimeCount(60000, 1000);
        // Starts disabled until the phone watcher sees a valid number.
        btnAction.setEnabled(false);
    }

    @Override
    protected void initData() {
        tvLeft.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // Without the Intent there is no openid or type to bind, so the screen closes.
        if (intent == null) {
            finish();
            return;
        }

        String type = intent.getStringExtra("type");
        if (TextUtils.isEmpty(type)) {
            finish();
            return;
        }


        // Only "wx" selects the first label; any other non-empty type gets the second.
        tvTitle.setText("绑定" + (type.equals("wx") ? "微信" : "QQ"));

        // Pre-fills a previously saved invite code, or an empty string if none is saved.
        String inviteCode = SPUtils.get("inviteCode", "");
        etFour.setText(inviteCode);
    }

    private void processError(Object e) {
        try {
            ((Throwable) e).printStackTrace();

            String message = ((Throwable) e).getMessage();

            JSONObject json = new JSONObject(message);
            String     detail = json.optString("detail");
            json.optInt("status");
            if (!TextUtils.isEmpty(detail)) {
                showToast(detail);
                return;
            }

        } catch (Exception exception) {
            Log.w("BaseActivity", "", exception);
        }
    }

    @Override
    protected void initListener() {
        etOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button follows whether the trimmed phone passes CheckUtil.isMobile.
                if (!"".equals(s.toString().trim()) && CheckUtil.isMobile(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });

        etTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher sets the button from the code field alone: non-blank text enables
                // it, blank text disables it.
                if (!"".equals(s.toString().trim())) {
                    btnAction.setBackgroundResource(R.drawable.input_btn_hover);
                    btnAction.setEnabled(true);
                } else {
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    btnAction.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.tv_left, R.id.tv_code, R.id.btn_action})
    public void OnViewClicked(View view) {
        // Returns without acting when ClickUtil.isFastClick reports a repeat click.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_code:
                codeAction();
                break;
            case R.id.btn_action:
                // The same button serves both steps; which one runs depends on step.
                if (step == 1) {
                    codeAction();
                } else {
                    regAction();
                }
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
        }
    }

    public void codeAction() {
        String phone = etOne.getText().toString().trim();

        // Constants.sms_type picks the code path: "2" sends the SMS through sendCode, and values
        // other than "1" and "2" do nothing.
        switch (Constants.sms_type) {
            case "1":
                submitPrivacyGrantResult(phone);
                break;
            case "2":
                sendCode(phone);
                break;
        }
    }

    public void regAction() {
        if (TextUtils.isEmpty(etOne.getText().toString().trim())) {
            T.showShort(this, "手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(etTwo.getText().toString().trim())) {
            T.showShort(this, "请输入验证码");
            return;
        }
        // The invite code is required only when Constants.invite_code is "1" and the row is
        // visible, which happens after a successful send.
        if ("1".equals(Constants.invite_code) && etFour.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etFour.getText().toString().trim())) {
            T.showShort(this, "请输入邀请码");
            return;
        }

        bindPhone();
    }

    private void bindPhone() {

        String       avatarStr = getIntent().getStringExtra("avatar");
        // Falls back to a fixed placeholder when the Intent has no avatar.
        final String avatar    = TextUtils.isEmpty(avatarStr) ? "default avatar" : avatarStr;
        final String openid    = getIntent().getStringExtra("openid");
        final String type      = getIntent().getStringExtra("type");
        final String name      = getIntent().getStringExtra("name");
        final String mobile    = etOne.getText().toString().trim();
        final String smsCode   = etTwo.getText().toString().trim();

        // A non-empty entry is checked by its trimmed length. Entries of 7 or more characters must
        // be a mobile number, and entries of 5 or fewer are rejected, so exactly 6 characters
        // passes as an invite code. For example, "123456" passes and "12345" is rejected.
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {

            if (etFour.getText().toString().trim().length() >= 7) {
                if (!CheckUtil.isMobile(etFour.getText().toString())) {
                    showToast("手机号格式不正确");
                    return;
                }
            } else {
                if (etFour.getText().toString().trim().length() <= 5) {
                    showToast("邀请码格式不正确");
                    return;
                }
            }
        }


        // Checks connectivity before showing the loading dialog, so no dialog opens when the
        // device is offline.
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        showLoadingDialog(getString(R.string.binding));
        HttpEngine.bindThirdAccount(openid, type, name, avatar, mobile, smsCode, new DefaultObserver<BindThirdAccountBean>() {
            @Override
            public void onNext(@NonNull BindThirdAccountBean bindThirdAccountBean) {
                // Success here is code 200, whereas the SMS response treats 0 as success.
                if (200 == bindThirdAccountBean.code) {
                    showToast(getString(R.string.bind_third_account_success));
                    SPUtils.save("phone", etOne.getText().toString());
                    SPUtils.save("group_id", "1");
                    SPUtils.save("accout", etOne.getText().toString());
                    // The session goes into UserModel in memory, while token and uid also go to
                    // SPUtils; group "1" is stored in both.
                    UserBean userBean = new UserBean(bindThirdAccountBean.data.uid, "1", bindThirdAccountBean.data.token);
                    UserModel.Ins().setUserBean(userBean);

                    SPUtils.save("token", bindThirdAccountBean.data.token);
                    SPUtils.save("uid", bindThirdAccountBean.data.uid);

                    // Closes the previous screen as well as this one.
                    ActivityStack.finishPreActivity();
                    finish();
                } else {
                    showToast(bindThirdAccountBean.msg);
                }
            }

            @Override
            public void onComplete() {
                // Hides the loading dialog shown before the request.
                closeLoadingDialog();
            }
        });
    }

    public void sendCode(String phone) {
        // Sends the stored token, or an empty string when none is saved.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().sendAliSms(token, phone), new DefaultObserver<SmsValidationResponse>() {
            @Override
            public void onNext(@NonNull SmsValidationResponse smsResponse) {
                // The response can arrive after the activity returned by getComeActivity is
                // destroyed; in that case no view is touched.
                if (getComeActivity().isDestroyed()) return;
                T.showShort(getComeActivity(), smsResponse.msg);
                // On code 0 the invite row appears and the countdown starts. The button is
                // relabelled and disabled until the code watcher sees input, then step advances.
                if (smsResponse.code == 0) {
                    llRow1.setVisibility(View.VISIBLE);
                    etFour.setVisibility(View.VISIBLE);
                    time.start();
                    btnAction.setText("绑定");
                    btnAction.setEnabled(false);
                    btnAction.setBackgroundResource(R.drawable.text_input_nohover);
                    step++;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating tvCode after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void submitPrivacyGrantResult(String phone) {
    }

    /**
     * An inner class, so its callbacks can reach tvCode and the resources of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        @SuppressLint("NewApi")
        public void onFinish() {// 计时完毕时触发
            // Restores the link text and makes the link clickable again.
            tvCode.setText(getResources().getString(R.string.get_verification_code));
            tvCode.setClickable(true);
        }

        @Override
        @SuppressLint("NewApi")
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tvCode.setClickable(false);
            // Shows whole seconds by integer division; for example, 45300 ms shows 45.
            tvCode.setText("倒计时" + millisUntilFinished / 1000 + getResources().getString(R.string.seconds_after));
        }
    }

}
