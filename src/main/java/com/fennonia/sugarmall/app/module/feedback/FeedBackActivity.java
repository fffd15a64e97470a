/*
 * Collects feedback text, a contact name and a phone number, and submits them with the kind taken
 * from the "type" extra, which also picks the title shown.
 */
package com.fennonia.sugarmall.app.module.feedback;

import android.widget.EditText;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Feedback form: text, contact name and phone, sent as the kind of the "type" extra (1 from the
 * mine tab, 2 from the VIP tab); an empty text is refused before any call.
 */
public class FeedBackActivity extends BaseActivity {
    private EditText etContent;
    private EditText etName;
    private EditText etPhone;
    private int type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_feedback);
        // Defaults to 1 when the extra is absent, which gives the general feedback title and kind.
        type = getIntent().getIntExtra("type", 1);
        etContent = findViewById(R.id.et_content);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        ((TextView) findViewById(R.id.tv_title)).setText(type == 2 ? "会员反馈" : "意见反馈");
    }

    @Override
    protected void initData() {
        // Prefilled from the phone kept in preferences, or an empty string if none was stored; the
        // user may edit it.
        etPhone.setText(SPUtils.get("phone", ""));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(view -> finish());
        findViewById(R.id.tv_commit).setOnClickListener(view -> commit());
    }

    private void commit() {
        String content = etContent.getText().toString().trim();
        if (content.isEmpty()) {
            showToast("请填写反馈内容");
            return;
        }
        // The dialog is shown before the call and closed in both onNext and onError, so it does
        // not stay up after an answer or a failure.
        showLoadingDialog();
        RxTools.setSubscribe(ApiManger.taokeApi().feedback(SPUtils.get("token", ""), type,
                etName.getText().toString().trim(), etPhone.getText().toString().trim(), content),
                new DefaultObserver<BaseResponse>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        closeLoadingDialog();
                        showToast(getString(R.string.error_network));
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        closeLoadingDialog();
                        showToast(response.msg);
                        // The screen closes only on success. After a refused submit, the server's
                        // message shows and the typed text stays for another try.
                        if (response.isSuccess()) {
                            finish();
                        }
                    }
                });
    }
}
