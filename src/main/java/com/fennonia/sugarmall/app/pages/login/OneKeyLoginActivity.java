/*
 * Shows the one-key login layout, and when data is initialised builds an authorization request for
 * the user-info scope, with a state value that differs on each run.
 */
package com.fennonia.sugarmall.app.pages.login;

import butterknife.ButterKnife;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 一键登录页面
 */
public class OneKeyLoginActivity extends BaseActivity {
    private SendAuth.Req req;
    @Override
    protected void initUI() {
        setContentView(R.layout.one_key_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is the fixed prefix plus the current time in milliseconds, so requests made at
        // different moments carry different values.
        String packageName = "hkx"+System.currentTimeMillis();
        req.state = packageName;
        req.transaction = "login";
    }

    @Override
    protected void initListener() {

    }
}
