/*
 * Collects and checks the password and optional invite entry for a phone number already verified
 * on the previous screen, registers the account, then logs straight in. initData reads phone, code
 * and status from the launching Intent's extras, and actReg later forwards all three to
 * UserModel.register. A register response with code 200 triggers actLogin. The login response must
 * then carry code 0 before session values go to SPUtils and MainActivity opens. The register
 * button stays disabled until afterTextChanged sees text in both password fields.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.views.NewsActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.LoginResponse;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.UIUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 注册密码页面
 */
public class Register2Activity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    /**
     * Holds either a referrer mobile number or an invite code; actReg tells them apart by trimmed
     * length.
     */
    @BindView(R.id.et_four)
    EditText etFour;
    @BindView(R.id.btn_reg)
    Button btnReg;

    /**
     * Filled from the extras in initData; stays null if the key is absent, and is passed unchanged
     * to register.
     */
    private String phone;
    private String code;
    private String status;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reg_step2);
        ButterKnife.bind(this);
        btnReg.setEnabled(false);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an Intent there is no phone number to register, so the screen closes at once.
        if (intent == null) {
            showToast(getString(R.string.cant_get_phone_no));
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();

        if (bundle == null) {
            finish();
            return;
        }

        phone = bundle.getString("phone");
        code = bundle.getString("code");
        status = bundle.getString("status");
        // Pre-fills the invite field with a value stored earlier under "inviteCode", or leaves it
        // empty.
        String lcq = SPUtils.get("inviteCode", "");
        etFour.setText(lcq);
        // The hint only marks the field as required; actReg enforces the rule separately when
        // Constants.invite_code is "1".
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        } else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both password fields share this watcher, so it re-reads both fields instead of the edited
     * Editable; whitespace-only input counts as empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if ("".equals(etPsw.getText().toString().trim()) || "".equals(etPswtwo.getText().toString().trim())) {
            btnReg.setBackgroundResource(R.drawable.once_login_bind);
            btnReg.setEnabled(false);
        } else {
            btnReg.setBackgroundResource(R.drawable.input_btn_hover);
            btnReg.setEnabled(true);
        }
    }

    @OnClick({R.id.btn_reg, R.id.img_back, R.id.v2_tv_shengming, R.id.v2_tv_xieyi})
    public void ViewOnClicked(View view) {
        // Clicks that ClickUtil.isFastClick flags are dropped before any action runs.
        if (ClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.btn_reg:
                actReg();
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
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The order is: password
     * present, confirmation present, both equal, invite entry present when required, invite entry
     * well-formed, network available. Only then does the loading dialog open and the request go
     * out.
     */
    public void actReg() {

        String psw = UIUtils.getTextEditValue(etPsw);
        String pswConfirm = UIUtils.getTextEditValue(etPswtwo);

        if (TextUtils.isEmpty(psw)) {
            showToast("请输入6-18位数字、字母或符号的密码");
            return;
        }

        if (TextUtils.isEmpty(pswConfirm)) {
            showToast("请再次输入密码");
            return;
        }

        if (!psw.equals(pswConfirm)) {
            showToast("抱歉两次输入密码不一致");
            return;
        }

        if ("1".equals(Constants.invite_code) && TextUtils.isEmpty(UIUtils.getTextEditValue(etFour))) {
            showToast("请输入邀请码或手机号");
            return;
        }

        // Both start empty so register always gets non-null strings; at most one of them is filled
        // below.
        String father = "";
        String pid = "";
        if (!TextUtils.isEmpty(UIUtils.getTextEditValue(etFour))) {
            // Trimmed length decides the kind. Entries of 7 or more characters must pass
            // CheckUtil.isMobile and go out as father. Entries of exactly 6 go out as pid, and 1
            // to 5 are rejected. For example "abc123" becomes pid, while "12345" shows the
            // invite-code error.
            if (UIUtils.getTextEditValue(etFour).trim().length() >= 7) {
                if (!CheckUtil.isMobile(UIUtils.getTextEditValue(etFour))) {
                    showToast("手机号格式不正确");
                    return;
                } else {
                    father = UIUtils.getTextEditValue(etFour);
                }
            } else {
                if (UIUtils.getTextEditValue(etFour).trim().length() <= 5) {
                    showToast("邀请码格式不正确");
                    return;
                } else {
                    pid = UIUtils.getTextEditValue(etFour);
                }
            }
        }

        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        showLoadingDialog("正在注册...");
        UserModel.Ins().register(phone, psw, pswConfirm, status, father, pid, code, new DefaultObserver<RegisterBean>() {
            @Override
            public void onComplete() {
                closeLoadingDialog();
            }

            @Override
            public void onNext(@NonNull RegisterBean response) {
                LogUtils.d(BaseActivity.class.getSimpleName(), "Register response:" + response.code);
                // Register success is code 200 here, while the login call treats code 0 as
                // success. The server message is shown whether or not registration succeeded.
                if (response.code == 200) {
                    actLogin(phone, UIUtils.getTextEditValue(etPsw));
                }
                showToast(response.msg);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Under the Rx contract a stream ends with either onError or onComplete, so the
                // dialog is closed here as well.
                closeLoadingDialog();
                LogUtils.d(BaseActivity.class.getSimpleName(), e.getMessage());
                showToast(getString(R.string.register_error));
            }
        });
    }


    /**
     * Logs in with the given account and password. On code 0 it stores token, uid, phone, group id
     * and account in SPUtils, removes any saved "pwd" and sets a UserBean on UserModel. It then
     * starts MainActivity in a new task and closes this screen. Any other code shows the server
     * message and keeps the user here.
     */
    private void actLogin(String account, String password) {
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().login(account, password), new DefaultObserver<LoginResponse>() {
            @Override
            public void onNext(@NonNull LoginResponse response) {

                closeLoadingDialog();

                if (response.code == 0) {
                    SPUtils.save("token", response.token);
                    SPUtils.save("uid", response.uid);
                    SPUtils.save("phone", account);
                    SPUtils.del("pwd");
                    UserModel.Ins().setUserBean(new UserBean(response.uid, response.group_id, response.token));
                    SPUtils.save("group_id", response.group_id);
                    SPUtils.save("accout", account);
                    SPUtils.save("is", "1");
                    Intent it = new Intent();
                    it.setClass(Register2Activity.this, MainActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                    finish();

                } else {
                    ToastUtils.showShortToast(Register2Activity.this, response.msg);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                LogUtils.d(BaseActivity.class.getSimpleName(), e.getMessage());
                showToast("登录失败，请稍后重试");
            }
        });
    }
}
