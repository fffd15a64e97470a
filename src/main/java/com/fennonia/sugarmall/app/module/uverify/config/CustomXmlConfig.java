/*
 * Configures the one-click phone login page through UMVerifyHelper. It uses the login_main XML
 * layout for the back and WeChat buttons, plus an extra registered view that opens a bottom sheet
 * of other login routes. configAuthPage removes earlier custom configs, resets the agreement flag,
 * and builds and applies the UI config. It then registers the custom view, a UI click listener and
 * the XML layout, in that order. The click listener keeps isCheck in step with the agreement
 * checkbox, and the WeChat button refuses to start authorization until that flag is true.
 */
package com.fennonia.sugarmall.app.module.uverify.config;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.UIUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * desc    : xml 配置
 */
public class CustomXmlConfig extends BaseUIConfig {

    /**
     * The hosting activity; the back button checks whether it is MainActivity.
     */
    private Activity activity;

    /**
     * Mirrors the agreement checkbox: it starts false, follows checkbox click events, and is reset
     * on every configAuthPage call to match setPrivacyState(false).
     */
    private boolean isCheck = false;

    private UMAuthUIConfig umAuthUIConfig;

    /**
     * Created once in the constructor and reused, so each configAuthPage call sets the same fields
     * again on one builder before create().
     */
    private UMAuthUIConfig.Builder umAuthUiConfigBuilder;

    public CustomXmlConfig(Activity activity, UMVerifyHelper umTokenHelper) {
        super(activity, umTokenHelper);
        this.activity = activity;
        umAuthUiConfigBuilder = new UMAuthUIConfig.Builder();
    }

    /**
     * 其他登录方式按钮
     */
    protected View otherLogin(int marginTop) {

        // A centred text view 50dp high, placed marginTop dp from the top; its clicks are handled
        // through the UMCustomInterface registered with it, not by a listener set here.
        TextView button = new TextView(mContext);
        int height = 50;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, UIUtils.dp2px(mContext, height));
        layoutParams.setMargins(0, UIUtils.dp2px(mContext, marginTop), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        button.setText("其他登录方式");
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setLayoutParams(layoutParams);
        return button;
    }

    @Override
    public void configAuthPage() {
        // Portrait by default; on API level 26 exactly, BEHIND is used instead, so the page
        // follows the activity underneath it.
        int splashOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Drops any XML and view configs left from an earlier call before new ones are added
        // below.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        isCheck = false;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            splashOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // A false privacy state with a visible checkbox makes the agreement start unchecked,
        // matching isCheck. The vertical offsets stack the login button from 407 to 451 (offset
        // 407 plus height 44), the other-login label at 463 dp and the agreement text at 495.
        umAuthUiConfigBuilder.setAppPrivacyOne("《用户协议》", "file:///android_asset/user_protocol.html")
                .setAppPrivacyTwo("《隐私政策》", "file:///android_asset/privacy_protocol.html")
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#409EFF"))
                .setPrivacyTextSize(14)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setLogBtnWidth(240)
                .setLogBtnHeight(44)
                .setLogBtnOffsetY(407)
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(mActivity, R.drawable.shape_onekey_login))
                .setLogBtnTextSize(14)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setUncheckedImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_uncheck))
                .setCheckedImgDrawable(AppCompatResources.getDrawable(mContext, R.mipmap.icon_check))
                .setLightColor(true)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_FULLSCREEN)
                .setWebNavTextSizeDp(20)
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY(495)
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("login_btn_bg")
                .setScreenOrientation(splashOrientation);

        umAuthUIConfig = umAuthUiConfigBuilder.create();

        // The built config is applied before any custom view or XML layout is registered.
        mAuthHelper.setAuthUIConfig(umAuthUIConfig);

        // The other-login label is registered under the key otherLoginBtn, and its clicks reach
        // the UMCustomInterface below.
        UMAuthRegisterViewConfig rvConfig = new UMAuthRegisterViewConfig.Builder()
                .setView(otherLogin(463))
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onClick(Context context) {
                        // A new bottom-anchored dialog is inflated from other_login_dialog on
                        // every click of the label.
                        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
                        @SuppressLint("InflateParams")  View contentView = LayoutInflater.from(context).inflate(R.layout.other_login_dialog, null);
                        bottomDialog.setContentView(contentView);
                        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                        contentView.setLayoutParams(layoutParams);
                        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
                        // Both route buttons dismiss the dialog and close the login page before
                        // navigating to the SMS or account-and-password screen.
                        bottomDialog.getWindow().findViewById(R.id.otherLoginSmsBtn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                                mAuthHelper.quitLoginPage();
                                ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                            }
                        });
                        bottomDialog.getWindow().findViewById(R.id.otherLoginAccountBtn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                                mAuthHelper.quitLoginPage();
                                ARouter.getInstance().build("/app/AccountAndPwdLogin").navigation();
                            }
                        });

                        // Close only dismisses the sheet and leaves the login page open.
                        bottomDialog.getWindow().findViewById(R.id.otherLoginClose).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bottomDialog.dismiss();
                            }
                        });
                        bottomDialog.show();
                    }
                }).build();
        mAuthHelper.addAuthRegistViewConfig("otherLoginBtn", rvConfig);


        // Replaces any earlier UI click listener; only the checkbox code changes state, and every
        // other code is ignored.
        mAuthHelper.setUIClickListener(new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                JSONObject jObj = JSON.parseObject(jsonObj);
                switch (code) {
                    // 隐私协议勾选框被点击
                    case "700003":
                        // The event JSON's isChecked field carries the checkbox's new state.
                        boolean isChecked = jObj.getBoolean("isChecked");
                        isCheck = isChecked;
                        break;
                    default:
                        break;
                }
            }
        });
        mAuthHelper.addAuthRegisterXmlConfig(
                new UMAuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.login_main, new UMAbstractPnsViewDelegate() {
                            @Override
                            public void onViewCreated(View rootView) {
                                // Back navigates to MainActivity through the router only when the
                                // host is MainActivity, then closes the login page in either case.
                                findViewById(R.id.login_main_back).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (activity instanceof MainActivity) {
                                            ARouter.getInstance().build("/app/MainActivity").navigation();
                                        }
                                        mAuthHelper.quitLoginPage();
                                    }
                                });

                                findViewById(R.id.oneKeyLoginWx).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Shows a toast and stops until the agreement checkbox is
                                        // ticked.
                                        if (!isCheck) {
                                            T.showShort(getContext(), "请同意服务条款");
                                            return;
                                        }
                                        IWXAPI wxapi = SdkHandler.Companion.getWxapi();
                                        SendAuth.Req req = new SendAuth.Req();
                                        // Asks for user-info scope; the transaction is the current
                                        // time in milliseconds, so separate taps normally carry
                                        // different identifiers.
                                        req.scope = "snsapi_userinfo";
                                        req.state = "wechat_sdk_login";
                                        req.transaction = String.valueOf(System.currentTimeMillis());
                                        // A true return only means the request was passed to
                                        // WeChat; on false, nothing further happens and the login
                                        // page stays open.
                                        if (wxapi.sendReq(req)) {
                                            T.showShort(getContext(), "微信授权成功");
                                            mAuthHelper.quitLoginPage();
                                        }
                                    }
                                });
                            }
                        })
                        .build()
        );
    }

}
