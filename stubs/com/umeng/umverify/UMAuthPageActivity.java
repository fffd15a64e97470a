/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served): the auth page the SDK shows on
 * getLoginToken, built from what the app set on UMVerifyHelper: its XML layouts (handed to their
 * delegates), its registered views (taps handed to their interfaces), the login button and the
 * privacy checkbox of its UI config (taps reported to the UI click listener). Without a carrier
 * the login button yields no token: it reports CODE_UNAVAILABLE to the token listener.
 */
package com.umeng.umverify;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;

public class UMAuthPageActivity extends Activity {
    private UMVerifyHelper helper;
    private CheckBox privacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = UMVerifyHelper.instance();
        if (helper == null) {
            finish();
            return;
        }
        helper.page = this;
        RelativeLayout root = new RelativeLayout(this);
        for (UMAuthRegisterXmlConfig config : helper.xmlConfigs) {
            View layout = LayoutInflater.from(this).inflate(config.getLayoutId(), root, false);
            root.addView(layout);
            config.getDelegate().attach(layout);
        }

        LinearLayout own = new LinearLayout(this);
        own.setOrientation(LinearLayout.VERTICAL);
        own.setGravity(Gravity.CENTER_HORIZONTAL);
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        Object background = setting("logBtnBackgroundDrawable");
        if (background instanceof Drawable) login.setBackground((Drawable) background);
        login.setOnClickListener(v -> onLoginClick());
        own.addView(login);
        privacy = new CheckBox(this);
        privacy.setText("同意" + privacyName("appPrivacyOne") + privacyName("appPrivacyTwo"));
        privacy.setChecked(Boolean.TRUE.equals(setting("privacyState")));
        privacy.setOnClickListener(v -> uiClick(UMVerifyHelper.CLICK_CHECKBOX));
        own.addView(privacy);
        RelativeLayout.LayoutParams ownParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ownParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(own, ownParams);

        for (UMAuthRegisterViewConfig config : helper.viewConfigs.values()) {
            View view = config.getView();
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            root.addView(view);
            view.setOnClickListener(v -> {
                if (config.getCustomInterface() != null) config.getCustomInterface().onClick(this);
            });
        }
        setContentView(root);
    }

    private Object setting(String name) {
        return helper.uiConfig == null ? null : helper.uiConfig.get(name);
    }

    private String privacyName(String name) {
        Object nameAndUrl = setting(name);
        return nameAndUrl instanceof Object[] ? String.valueOf(((Object[]) nameAndUrl)[0]) : "";
    }

    private void uiClick(String code) {
        if (helper.uiClickListener != null) {
            helper.uiClickListener.onClick(code, this, "{\"isChecked\":" + privacy.isChecked() + "}");
        }
    }

    /** Asks the carrier for a token, after the privacy terms were accepted; there is no carrier. */
    private void onLoginClick() {
        uiClick(UMVerifyHelper.CLICK_LOGIN);
        if (!privacy.isChecked()) {
            Toast.makeText(this, "请同意服务条款", Toast.LENGTH_SHORT).show();
            return;
        }
        helper.report(false, UMVerifyHelper.CODE_UNAVAILABLE, "One-key login is not available: no carrier network");
    }

    @Override
    public void onBackPressed() {
        helper.report(false, UMVerifyHelper.CODE_CANCELLED, "the user left the auth page");
        helper.quitLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null && helper.page == this) helper.page = null;
    }
}
