/*
 * Signs in with an account and password typed into two fields, through the taoke API, and stores
 * the resulting session. initUI binds the views, publishes this instance in the static activity
 * field and makes the status bar transparent. onResume refills both fields from the saved "phone"
 * and "pwd" preferences each time the screen shows. ViewOnClicked sends login taps to getData and
 * the other links to registration, password recovery, or the privacy and agreement pages. On a
 * code 0 response getData writes phone, group, token and uid to SPUtils and UserModel, removes
 * "pwd", then calls ActivityStack.finishPreActivity and finishes.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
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
import com.fennonia.sugarmall.model.bean.LoginResponse;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * 账号密码登录的界面
 */
public class LoginActivity  extends BaseActivity {

    /**
     * Static handle to the live instance, set in initUI and cleared in onDestroy only while it
     * still points at this instance, so an older instance being destroyed never clears a newer
     * one.
     */
    public static   Activity activity;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_psd)
    EditText et_psd;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_phone_login_step2);
        ButterKnife.bind(this);
        activity = this;
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so text typed before leaving the screen is replaced by the saved
        // values.
        et_account.setText(SPUtils.get("phone",""));
        et_psd.setText(SPUtils.get("pwd",""));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activity == this) {
            activity = null;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_login, R.id.img_back, R.id.v2_tv_shengming, R.id.v2_tv_xieyi, R.id.tv_forgot, R.id.tv_register})
    public void ViewOnClicked(View view) {
        // Ignores taps that ClickUtil.isFastClick judges too soon after the previous one.
        if (ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                // Field values are read through UIUtils.getTextEditValue; getData does all
                // validation.
                getData(UIUtils.getTextEditValue(et_account), UIUtils.getTextEditValue(et_psd));
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_register:
                //跳转注册
                openActivity(RegisterActivity.class);
                break;
            case R.id.tv_forgot:
                //忘记密码
                openActivity(RetrievePasswordActivity.class);
                break;
            case R.id.v2_tv_shengming:
                NewsActivity.actionStart(this, Constants.privacy,"隐私政策");
                break;
            case R.id.v2_tv_xieyi:
                NewsActivity.actionStart(this,Constants.agreement,"用户协议");
                break;
        }
    }

    private void getData(String phone_numb, String password) {
        // The network is checked before the password, so an offline tap with an empty password
        // reports the network error. Only the password is checked for blankness; an empty account
        // is sent as it is.
        if (!CommonUtils.isNetworkAvailable(this)) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }
        if ("".equals(password.trim())) {
            T.showShort(this, "请输入密码");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("account", phone_numb);
        params.put("pwd", password);
        showLoadingDialog();

        // Sends the account and password as passed in, untrimmed.
        RxTools.setSubscribe(ApiManger.taokeApi().login(phone_numb, password), new DefaultObserver<LoginResponse>() {
            @Override
            public void onNext(@NonNull LoginResponse loginResponse) {
                closeLoadingDialog();
                if (loginResponse.code == 0) {
                    // "phone" is saved from the field's current text, while "accout" uses the
                    // value passed into getData.
                    SPUtils.save("phone", et_account.getText().toString());
                    // With "pwd" removed, later resumes leave the password field empty.
                    SPUtils.del("pwd");
                    SPUtils.save("group_id", loginResponse.group_id);
                    SPUtils.save("accout", phone_numb);
                    SPUtils.save("token", loginResponse.token);
                    // Unlike the fast-register flow, the group id here comes from the response.
                    UserModel.Ins().setUserBean(new UserBean(loginResponse.uid, loginResponse.group_id, loginResponse.token));
                    SPUtils.save("token", loginResponse.token);
                    SPUtils.save("uid", loginResponse.uid);
                    SPUtils.save("is", "1");
                    ActivityStack.finishPreActivity();
                    finish();
                } else {
                    // A non-zero code shows the server msg through ToastUtils and keeps the screen
                    // open for another try.
                    ToastUtils.showShortToast(LoginActivity.this, loginResponse.msg);
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                // Every failure is reported with the same network error string.
                closeLoadingDialog();
                showToast(getResources().getString(R.string.error_network));
            }
        });

    }
}
