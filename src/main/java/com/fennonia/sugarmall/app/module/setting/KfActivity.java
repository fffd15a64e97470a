/*
 * Customer service screen, built through the BaseActivity hooks. initUI sets the layout, binds
 * views with ButterKnife and sets the title; initData and initListener add nothing. The QR image
 * is whatever the layout holds. Both clicks go through the @OnClick method: back finishes the
 * activity, and the WeChat button launches that app if it is installed.
 */
package com.fennonia.sugarmall.app.module.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;

/**
 * Customer service page: the service account's QR code (image of the layout) and a button that
 * opens WeChat to add it.
 */
public class KfActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_kf);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // content that has already been set.
        ButterKnife.bind(this);
        tvTitle.setText("联系客服");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tv_left, R.id.btn_add_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.btn_add_wx:
                // getLaunchIntentForPackage returns null when the package is missing or has no
                // launchable activity, and that null case selects the toast branch.
                Intent wechat = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                if (wechat == null) {
                    showToast("您还没有安装微信");
                } else {
                    startActivity(wechat);
                }
                break;
            default:
                break;
        }
    }
}
