/*
 * Stand-in for the QQ open SDK (com.tencent.tauth, not served). QQ sharing and sign-in are vendor
 * services that can't be rebuilt here: every share reports an error to its listener and no QQ
 * account is ever signed in.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    /** Error code reported when the QQ service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** The app's token; it never carries a signed-in account. */
    public QQToken getQQToken() {
        return qqToken;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "QQ sharing is not available", null));
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_UNAVAILABLE, "Qzone sharing is not available", null));
    }

    /** No QQ request is ever started, so no activity result belongs to QQ. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
