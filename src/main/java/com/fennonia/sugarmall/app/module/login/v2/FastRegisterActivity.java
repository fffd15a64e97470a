/*
 * Collects a password, its confirmation and an invite code for a phone number handed over by the
 * previous screen, then registers that number through the taoke API and stores the returned
 * session. initUI sets and binds the layout with the submit button disabled, and initData fills
 * the phone label and prefills the invite code from preferences. initListener routes all three
 * fields to afterTextChanged, which enables the button only while both password fields are
 * non-blank. A click runs bindPhone's local checks, then actBind's invite-code rules and network
 * check before the request; on success the user, token and uid go to SPUtils and UserModel, and
 * the screen calls ActivityStack.finishPreActivity and finishes.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.FastRegisterResponse;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.CheckUtil;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 快捷注册 输入密码 邀请码
 *
 */
public class FastRegisterActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_pswtwo)
    EditText etPswtwo;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Invite code field; actBind also accepts a value here that passes CheckUtil.isMobile.
     */
    @BindView(R.id.et_four)
    EditText etFour;

    /**
     * Read from the "phone" intent extra in initData, sent as the account to register, and saved
     * as both "phone" and "accout" on success.
     */
    private String phone;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_once_login_bind);
        ButterKnife.bind(this);
        // Stays disabled until afterTextChanged sees both password fields non-blank.
        btnLogin.setEnabled(false);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        // Prefills a stored invite code, or an empty field when none was saved.
        String inviteCode = SPUtils.get("inviteCode","");
        etFour.setText(inviteCode);
        // Constants.invite_code of "1" makes the code mandatory; only the hint changes here, and
        // bindPhone enforces it.
        if ("1".equals(Constants.invite_code)) {
            etFour.setHint("点此输入邀请码(必填)");
        }else {
            etFour.setHint("点此输入邀请码(选填)");
        }
    }

    @Override
    protected void initListener() {
        etPsw.addTextChangedListener(this);
        etPswtwo.addTextChangedListener(this);
        // The invite field shares the watcher, but afterTextChanged ignores its content.
        etFour.addTextChangedListener(this);
    }

    @OnClick({R.id.btn_login, R.id.img_back, R.id.v2_tv_shengming, R.id.v2_tv_xieyi})
    public void ViewOnClicked(View view) {
        // Drops taps that ClickUtil.isFastClick judges too soon after the previous one.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                bindPhone();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy, "隐私政策");
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this, Constants.agreement, "用户协议");
                break;
        }
    }


    /**
     * Checks in order: password non-blank, confirmation non-blank, both equal after trimming, and,
     * when invite_code is "1", invite code non-blank; the first failure shows a toast and stops.
     */
    public void bindPhone() {
        if (TextUtils.isEmpty(etPsw.getText().toString().trim())) {
            T.showShort(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(etPswtwo.getText().toString().trim())) {
            T.showShort(this, "请输再次确认");
            return;
        }
        if (!etPswtwo.getText().toString().trim().equals(etPsw.getText().toString().trim())) {
            T.showShort(this, "抱歉！两次输入密码不一致");
            return;
        }
        if("1".equals(Constants.invite_code)){
            if (TextUtils.isEmpty(etFour.getText().toString().trim())) {
                T.showShort(this, "请输入邀请码");
                return;
            }
        }

        actBind();

    }

    /**
     * Classifies the trimmed invite code by length: empty skips the checks, 7 or more characters
     * must pass CheckUtil.isMobile and is then sent as inviteCode, exactly 6 is accepted but
     * leaves inviteCode empty, and 1 to 5 is rejected. For example "ABC123" passes with inviteCode
     * "", while "12345" is rejected.
     */
    private void actBind() {
        String inviteCode = "";
        if (!TextUtils.isEmpty(etFour.getText().toString().trim())) {
            if (etFour.getText().toString().trim().length() >= 7) {
                if (CheckUtil.isMobile(etFour.getText().toString())) {
                    // Stores the untrimmed text, although the length check above used the trimmed
                    // text.
                    inviteCode = etFour.getText().toString();
                } else {
                    showToast("手机号格式不正确");
                    return;
                }
            } else {
                if (etFour.getText().toString().trim().length() > 5) {
                    inviteCode = "";
                } else {
                    showToast("邀请码长度不能小于6位");
                    return;
                }
            }
        }

        // Runs after input validation, so a bad invite code is reported even while offline.
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        showLoadingDialog("正在跳转登录...");

        // Sends the phone, both trimmed passwords, the trimmed invite field and the derived
        // inviteCode; the loading dialog is closed in both onNext and onError.
        RxTools.setSubscribe(ApiManger.taokeApi().loginMobPhone(phone, etPsw.getText().toString().trim(),
                etPswtwo.getText().toString().trim(), etFour.getText().toString().trim(), inviteCode), new DefaultObserver<FastRegisterResponse>() {
            @Override
            public void onNext(@NonNull FastRegisterResponse onceLoginBind) {
                closeLoadingDialog();
                // Code 0 means success here; any other code shows the server msg and leaves the
                // screen open for another try.
                if (onceLoginBind.code == 0) {
                    showToast("绑定成功");
                    SPUtils.save("phone", phone);
                    SPUtils.save("group_id", "1");
                    SPUtils.save("accout", phone);
                    // The group id is fixed to "1" in both preferences and the UserBean.
                    UserModel.Ins().setUserBean(new UserBean(onceLoginBind.uid, "1", onceLoginBind.token));
                    SPUtils.save("token", onceLoginBind.token);
                    SPUtils.save("uid", onceLoginBind.uid);
                    ActivityStack.finishPreActivity();
                    finish();

                } else {
                    showToast(onceLoginBind.msg);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
                showToast("注册失败，请稍后重试");
            }
        });


    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only the two password fields decide the button state; the invite code is checked on
        // click instead.
        if ("".equals(etPsw.getText().toString().trim()) || "".equals(etPswtwo.getText().toString().trim())) {
            btnLogin.setBackgroundResource(R.drawable.once_login_bind);
            btnLogin.setEnabled(false);
        } else {
            btnLogin.setBackgroundResource(R.drawable.input_btn_hover);
            btnLogin.setEnabled(true);
        }
    }
}
