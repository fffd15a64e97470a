/*
 * Stand-in for Umeng's analytics set-up (com.umeng.umsdk:common). The served SDK can't be loaded by
 * the JVM that hosts the app here (its class files lack stack map frames), and an analytics service
 * is not rebuilt: this keeps what the app told it and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean policyGranted;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    /** Takes effect only after the user granted the privacy policy. */
    public static void init(Context context, int deviceType, String pushSecret) {
        initialized = policyGranted;
    }

    public static boolean isInit(Context context) {
        return initialized;
    }
}
