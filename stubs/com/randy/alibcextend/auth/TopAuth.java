/*
 * Stand-in for alibcextend (com.randy.alibcextend.auth, not served). Taobao's authorisation page
 * can't be shown here: every request fails through the callback.
 */
package com.randy.alibcextend.auth;

import android.app.Activity;

public class TopAuth {

    public static void showAuthDialog(Activity activity, int iconRes, String appName, String appKey, AuthCallback callback) {
        callback.onError("-1", "Taobao authorisation is not available");
    }
}
