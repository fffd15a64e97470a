/*
 * Asks for a phone number and, once it is 11 characters long, requests an SMS code through
 * sugarApi and opens ValidCheckActivity with that number. The TextWatcher enlarges the text while
 * the field is non-empty and enables the send button only at length 11. The click handler checks
 * the length again before getVerifyCode shows a loading dialog and subscribes the shared observer.
 * That observer opens the verification screen on code 200 and also on any error, and otherwise
 * toasts the server msg.
 */
package com.fennonia.sugarmall.app.module.login.v2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;

import io.reactivex.rxjava3.annotations.NonNull;

public class GetVerifyCodeActivity extends BaseActivity {
    /**
     * Assigned in initListener; both the watcher and the observer read it.
     */
    private EditText phone;
    private final TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Not trimmed, so spaces count towards the 11-character length.
            String phone_no = phone.getText().toString();
            int length = phone_no.length();
            // Size 22 while typing and 16 when empty, so the hint shows at the smaller size.
            if (length > 0) {
                phone.setTextSize(22);
            } else {
                phone.setTextSize(16);
            }
            // Only exactly 11 enables the button; 10 or 12 characters both disable it.
            if (length == 11) {
                Log.e("phone", "phone:" + phone_no);
                findViewById(R.id.btn_get_verify_code).setEnabled(true);
            } else {
                findViewById(R.id.btn_get_verify_code).setEnabled(false);
            }
        }
    };
    /**
     * One observer instance is reused by every getVerifyCode call.
     */
    private final DefaultObserver<BaseResponse> observer = new DefaultObserver<BaseResponse>() {
        @Override
        public void onNext(@NonNull BaseResponse sendSmsResponse) {
            // Success here is code 200, while the login screens treat code 0 as success.
            if (sendSmsResponse.code == 200) {
                Intent intent = new Intent(GetVerifyCodeActivity.this, ValidCheckActivity.class);
                intent.putExtra(ValidCheckActivity.PARAM_PHONE, phone.getText().toString());
                startActivity(intent);
            } else {
                T.showShort(GetVerifyCodeActivity.this, sendSmsResponse.msg);
            }
            // Reached after startActivity on success and after the toast otherwise.
            closeLoadingDialog();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // An error still opens the verification page with the typed number.
            closeLoadingDialog();
            // 跳入验证码页面
            Intent intent = new Intent(GetVerifyCodeActivity.this, ValidCheckActivity.class);
            intent.putExtra(ValidCheckActivity.PARAM_PHONE, phone.getText().toString());
            startActivity(intent);
        }
    };

    @Override
    protected void initUI() {
        setContentView(R.layout.fragment_login_input_phone);
        // On API 21 and above the content is laid out behind a transparent status bar drawn with
        // dark icons.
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
    protected void initData() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(view -> finish());
        findViewById(R.id.btn_get_verify_code).setOnClickListener(view -> {
            String phone_no = phone.getText().toString();
            // Fewer than 11 characters is rejected here; a longer number would pass, but the
            // watcher keeps the button disabled in that case.
            if (phone_no.length() < 11) {
                T.showShort(GetVerifyCodeActivity.this, getString(R.string.please_input_phone_no));
                return;
            }
            getVerifyCode(phone_no);
        });
        // Assigned after the click listener that reads it, which is fine because taps only arrive
        // later.
        phone = findViewById(R.id.ed_phone_no);
        phone.addTextChangedListener(watcher);
    }

    private void getVerifyCode(String phone_no) {
        showLoadingDialog();
        SendSms sendSms = new SendSms(phone_no);
        RxTools.setSubscribe(ApiManger.sugarApi().sendSms(sendSms), observer);
    }
}
