package com.fennonia.sugarmall.app;

import android.app.Application;
import android.content.Context;

import com.ali.auth.third.core.context.KernelContext;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fennonia.sugarmall.app.base.ActivityStack;
import com.fennonia.sugarmall.app.utils.QQShareUtil;
import com.fennonia.sugarmall.utils.SPUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

/**
 * Sets up the SDKs. initSdk runs at application start and does only what needs no user consent,
 * plus the rest when the privacy protocol was accepted earlier ("sdkInit" is "1"); the protocol
 * screens call initUM / initPrivacySdk right after the user accepts. Umeng and Bugly read their
 * keys from the manifest meta-data (UMENG_APPKEY, UMENG_CHANNEL, BUGLY_APPID).
 */
public class SdkHandler {

    /** WeChat open-platform app id, the same placeholder WxUtil registers. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** Kotlin-style companion, so callers write SdkHandler.Companion.getWxapi(). */
    public static final Companion Companion = new Companion();

    private static SdkHandler sdk;
    private static Context appContext;
    private static IWXAPI wxapi;

    public static SdkHandler getSdk() {
        if (sdk == null) {
            sdk = new SdkHandler();
        }
        return sdk;
    }

    public void initSdk(Application application) {
        appContext = application;
        // The Alibaba trade SDK that normally fills this context is not part of the build; the
        // login and toast code reads the application context from here.
        KernelContext.context = application;
        ActivityStack.register(application);
        ARouter.init(application);
        UMConfigure.preInit(application, null, null);
        if ("1".equals(SPUtils.get("sdkInit", ""))) {
            initPrivacySdk(application);
        }
    }

    /**
     * Umeng statistics, after the user accepted the privacy protocol.
     */
    public void initUM(Context context) {
        UMConfigure.submitPolicyGrantResult(context, true);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    /**
     * Every SDK that needs consent: Umeng, the Bugly crash reports and QQ (for QQShareUtil).
     */
    public void initPrivacySdk(Context context) {
        initUM(context);
        CrashReport.initCrashReport(context.getApplicationContext());
        QQShareUtil.initQQShare(context);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The shared WeChat API, created and registered with the app id on first use.
         */
        public IWXAPI getWxapi() {
            if (wxapi == null) {
                wxapi = WXAPIFactory.createWXAPI(appContext, WECHAT_APP_ID, true);
                wxapi.registerApp(WECHAT_APP_ID);
            }
            return wxapi;
        }
    }
}
