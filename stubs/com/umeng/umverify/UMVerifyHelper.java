/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served). getLoginToken shows the auth
 * page (UMAuthPageActivity) built from the configs the app set, and reports it shown
 * (CODE_PAGE_SHOWN to onTokenSuccess); the page hands the taps on the app's views to the app. One-key
 * login needs the carrier's number-verification service, which isn't here: the page's login button
 * yields no token but a failure, as UMTokenRet JSON with CODE_UNAVAILABLE; leaving the page by back
 * reports CODE_CANCELLED.
 */
package com.umeng.umverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UMVerifyHelper {
    /** Result code: the carrier's number verification is not available on this device. */
    public static final String CODE_UNAVAILABLE = "600008";
    /** Result code: the auth page is shown. */
    public static final String CODE_PAGE_SHOWN = "600001";
    /** Result code: the user left the auth page. */
    public static final String CODE_CANCELLED = "700000";
    /** Click codes of the page's own controls for the UI click listener: login button, checkbox. */
    static final String CLICK_LOGIN = "700002";
    static final String CLICK_CHECKBOX = "700003";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<String, UMAuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    UMTokenResultListener tokenListener;
    UMAuthUIControlClickListener uiClickListener;
    UMAuthUIConfig uiConfig;
    private String authSdkInfo;
    /** the auth page while it is open */
    UMAuthPageActivity page;

    private UMVerifyHelper() {
    }

    /** The one helper, now reporting to listener. */
    static synchronized UMVerifyHelper instance() {
        return instance;
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        viewConfigs.put(name, config);
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** Opens the auth page and reports it shown, on the main thread after this call returns. */
    public void getLoginToken(Context context, int timeout) {
        Intent intent = new Intent(context, UMAuthPageActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        report(true, CODE_PAGE_SHOWN, "auth page shown");
    }

    /** Hands a result to the listener set at that time, on the main thread after this call returns. */
    void report(boolean success, String code, String msg) {
        String ret = new UMTokenRet(code, msg, null).toJsonString();
        mainHandler.post(() -> {
            if (tokenListener == null) return;
            if (success) {
                tokenListener.onTokenSuccess(ret);
            } else {
                tokenListener.onTokenFailed(ret);
            }
        });
    }

    /** Closes the auth page if it is open. */
    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }
}
