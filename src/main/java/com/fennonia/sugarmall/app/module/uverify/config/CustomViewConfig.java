package com.fennonia.sugarmall.app.module.uverify.config;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * desc    : 代码布局配置
 * The one-key login page without an XML layout: the SDK's own number and login button with the
 * two protocols; other login ways are left to the caller.
 */
public class CustomViewConfig extends BaseUIConfig {

    public CustomViewConfig(Activity activity, UMVerifyHelper umTokenHelper) {
        super(activity, umTokenHelper);
    }

    @Override
    public void configAuthPage() {
        // Clears configs registered earlier, so a repeated call starts from an empty set.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "file:///android_asset/user_protocol.html")
                .setAppPrivacyTwo("《隐私政策》", "file:///android_asset/privacy_protocol.html")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#409EFF"))
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setNumberColor(Color.BLACK)
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
                .create());
    }
}
