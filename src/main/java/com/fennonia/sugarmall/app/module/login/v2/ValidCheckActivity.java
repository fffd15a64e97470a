/*
 * Checks an SMS code for the phone number passed in the intent and, when the check succeeds,
 * stores the returned token. CodeEditText's finish callback calls verify, which sends the phone,
 * the code and the platform to checkSmsCode. A single shared observer handles the reply: some
 * replies only close the dialog, and the rest go to cacheResult. On success cacheResult saves the
 * phone and the token under the SPUtils key "token", which the password screens read back, and
 * then finishes the login stack. On failure it clears the input and shows the server message.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.widget.CodeEditText;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.CheckSmsCode;
import com.fennonia.sugarmall.model.bean.CheckSmdCodeResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

public class ValidCheckActivity extends BaseActivity {
    /**
     * The intent extra key under which callers must put the phone number; initData reads it.
     */
    public static String PARAM_PHONE = "phone";
    private String phone;
    private CodeEditText codeEditText;
    /**
     * Content and count are ignored, because verify rereads the field and applies its own length
     * check.
     */
    private final CodeEditText.OnTextFinishListener textFinishListener = (content, count) -> {
        verify();
    };
    /**
     * One observer instance serves every verify call.
     */
    private final DefaultObserver<CheckSmdCodeResponse> observer = new DefaultObserver<CheckSmdCodeResponse>() {
        @Override
        public void onNext(@NonNull CheckSmdCodeResponse r) {
            // A non-200 reply goes to the failure branch of cacheResult.
            if (r.code != 200) {
                cacheResult(r);
                return;
            }
            // inputMobile tells that the user's mobile is in (as UserModel stores it, is_complete_mobile):
            // without one only the loading dialog is closed here, otherwise the result is cached.
            boolean needBindPhone = !r.data.inputMobile;
            //判断是否绑定手机
            if (needBindPhone) {
                closeLoadingDialog();
                return;
            } else {
                boolean needInviteCode = r.data.inputInviter;//是否需要填写邀请码
                cacheResult(r);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A transport error leaves the typed code in place, unlike a failed reply, which
            // clears it.
            closeLoadingDialog();
            T.showShort(ValidCheckActivity.this, "验证码验证失败，稍候再试");
        }
    };
    @Override
    protected void initUI() {
        setContentView(R.layout.fragment_login_verify);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later the layout extends under the status bar, which is made
            // transparent, and dark status-bar icons are requested.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        codeEditText = findViewById(R.id.ed_verify);
        codeEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because showSoftInput acts on the focused view.
        imm.showSoftInput(codeEditText, InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra(PARAM_PHONE);
        // finish() does not return from this method, so the label is still set before the activity
        // closes.
        if (TextUtils.isEmpty(phone)) {
            finish();
        }
        TextView textView = findViewById(R.id.tv_phone_no);
        textView.setText("已发送验证码至" + phone);
    }

    @Override
    protected void initListener() {
        //返回
        findViewById(R.id.img_back).setOnClickListener(view -> {
            finish();
        });
        //重新获取验证码
        findViewById(R.id.btn_get_verify_code).setOnClickListener(view -> {

        });
        //输入6位验证码之后就自动进行验证
        codeEditText.setOnTextFinishListener(textFinishListener);
    }

    private void verify() {
        // The field is looked up again by the same id before its text is read.
        codeEditText = findViewById(R.id.ed_verify);
        Editable editable = codeEditText.getText();
        if (editable != null) {
            String code = editable.toString();
            // Fewer than six characters sends nothing: "12345" is ignored, while "123456" or
            // anything longer starts the check.
            if (code.length() >= 6) {
                // Every path through the observer closes the dialog opened here.
                showLoadingDialog();
                String platform = "android";
                CheckSmsCode checkSmsCode = new CheckSmsCode(phone, code, platform);
                RxTools.setSubscribe(ApiManger.sugarApi().checkSmsCode(checkSmsCode), observer);
            }
        }
    }

    private void cacheResult(CheckSmdCodeResponse loginResponse) {
        closeLoadingDialog();
        // Only code 200 stores anything. The phone goes under both "phone" and "accout", the token
        // under "token", and "is" is set to "1" before the login activities are finished.
        if (loginResponse.code == 200) {
            SPUtils.save("phone", phone);
            SPUtils.save("accout", phone);
            SPUtils.save("token", loginResponse.data.token);
            SPUtils.save("is","1");
            ActivityStack.finishLoginStack();
        } else {
            // Clearing the field readies it for a new code.
            codeEditText.clear();
            ToastUtils.showShortToast(this,loginResponse.msg);
        }
    }

}
