/*
 * Common base for the one-click login page configurations, holding the activity, its application
 * context and the UMVerifyHelper that subclasses configure. The static init picks a concrete
 * subclass from the UI type. updateScreenSize gives subclasses screen dimensions in dp that follow
 * the intended orientation. release detaches the listeners and both kinds of registered custom UI
 * from the helper.
 */
package com.fennonia.sugarmall.app.module.uverify.config;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennonia.sugarmall.app.module.uverify.uitls.AppUtils;
import com.fennonia.sugarmall.utils.UIUtils;
import com.umeng.umverify.UMVerifyHelper;

/**
 * desc    : 定制授权页配置父类
 */
public abstract class BaseUIConfig implements AuthPageConfig {
    public Activity mActivity;
    public UMVerifyHelper mAuthHelper;
    /**
     * Application context taken from the activity in the constructor; used to create views and to
     * convert dp to pixels.
     */
    public Context mContext;

    /**
     * 屏幕宽度 dp
     */
    public int mScreenWidthDp;

    /**
     * 屏幕高度 dp
     */
    public int mScreenHeightDp;

    /**
     * Returns a CustomViewConfig or a CustomXmlConfig for those two types; any other type gives
     * null, so callers must check before use.
     */
    public static AuthPageConfig init(Constant.UI_TYPE type, Activity activity, UMVerifyHelper umTokenHelper) {
        AuthPageConfig authPageConfig = null;
        switch (type) {
            case CUSTOM_VIEW:
                authPageConfig = new CustomViewConfig(activity, umTokenHelper);
                break;

            case CUSTOM_XML:
                authPageConfig = new CustomXmlConfig(activity, umTokenHelper);
            default:
                break;
        }
        return authPageConfig;
    }

    public BaseUIConfig(Activity activity, UMVerifyHelper umTokenHelper) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        this.mAuthHelper = umTokenHelper;

    }

    /**
     * 弹框测试
     */
    protected View initSwitchView(int marginTop) {

        // Builds a horizontally centred text view 50dp high, placed marginTop dp below its
        // parent's top; the caller attaches it.
        TextView button = new TextView(mContext);
        int height = 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dp2px(mContext, height));
        layoutParams.setMargins(0, UIUtils.dp2px(mContext, marginTop), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        button.setText("弹框测试");
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setLayoutParams(layoutParams);

        return button;
    }

    /**
     * 初始化化布局
     *
     * @param orientation 横竖屏
     */
    protected void updateScreenSize(int orientation) {

        int screenHeight = AppUtils.px2dp(mContext, AppUtils.getPhoneHeightPixels(mContext));
        int screenWidth = AppUtils.px2dp(mContext, AppUtils.getPhoneWidthPixels(mContext));

        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();

        // BEHIND is resolved to the orientation this activity itself requested.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation = mActivity.getRequestedOrientation();
        }
        //根据配置的屏幕方向、用户手机方向、切换设置的屏幕旋转方向，来标识当前方向
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            // ROTATION_90 and ROTATION_180 only mark landscape versus portrait for the swap below;
            // other orientation values keep the display's real rotation.
            rotation = Surface.ROTATION_90;
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }

        //若当前方向有旋转则宽高互换
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            mScreenWidthDp = screenWidth;
            mScreenHeightDp = screenHeight;
        } else if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            mScreenWidthDp = screenHeight;
            mScreenHeightDp = screenWidth;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void release() {

        // Clears both listeners and removes the view and XML configs, so the helper keeps no
        // callbacks into this config; mAuthHelper must not be null.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
