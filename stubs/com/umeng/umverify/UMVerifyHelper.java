/*
 * Stand-in for Umeng one-key login (com.umeng.umverify, not served). One-key login needs the
 * carrier's number-verification service, which isn't here: getLoginToken always reports failure
 * to the token listener, as UMTokenRet JSON with CODE_UNAVAILABLE. The auth page is never shown;
 * its configs are only kept until removed.
 */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMVerifyHelper {
    /** Result code: the carrier's number verification is not available on this device. */
    public static final String CODE_UNAVAILABLE = "600008";

    private static UMVerifyHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, UMAuthRegisterViewConfig> viewConfigs = new HashMap<>();
    private final List<UMAuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private UMTokenResultListener tokenListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig uiConfig;
    private String authSdkInfo;

    private UMVerifyHelper() {
    }

    /** The one helper, now reporting to listener. */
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

    /** Reports the failure on the main thread, after this call returns, to the listener set at that time. */
    public void getLoginToken(Context context, int timeout) {
        String ret = new UMTokenRet(CODE_UNAVAILABLE, "One-key login is not available: no carrier network", null)
                .toJsonString();
        mainHandler.post(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenFailed(ret);
            }
        });
    }

    /** No auth page is ever open, so there is nothing to close. */
    public void quitLoginPage() {
    }
}
