package com.fennonia.sugarmall.app.module.mine;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.model.UserModel;

/**
 * Taobao channel authorization: the button runs the Taobao authorization of UserModel, which binds
 * the returned relation id to the account.
 */
@Route(path = "/app/TaoBaoChannelAuth")
public class TaoBaoChannelAuth extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_taobao_channel_auth);
        ((TextView) findViewById(R.id.tv_title)).setText("淘宝渠道授权");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        findViewById(R.id.channelAuthBtn).setOnClickListener(v -> new UserModel(this).tbAuthApply());
    }
}
