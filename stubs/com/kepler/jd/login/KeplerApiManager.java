/*
 * Stand-in for JD Kepler (com.kepler.jd, vendor AAR, not served). JD sign-in and JD's own pages
 * can't be rebuilt here: no JD account is ever signed in, sign-in fails, and a JD link is handed
 * to whatever app on the device views URLs.
 */
package com.kepler.jd.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kepler.jd.Listener.ActionCallBck;
import com.kepler.jd.Listener.LoginListener;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;

import org.json.JSONException;

public class KeplerApiManager {
    /** Error code reported when the JD service is not available. */
    public static final int ERROR_UNAVAILABLE = -1;
    /** OpenAppAction status: the link was handed to a URL viewer. */
    public static final int OPEN_STATUS_DONE = 0;
    /** OpenAppAction status: nothing on the device views URLs. */
    public static final int OPEN_STATUS_FAILED = -1;

    private static final KeplerApiManager INSTANCE = new KeplerApiManager();

    public static KeplerApiManager getWebViewService() {
        return INSTANCE;
    }

    /** Opens url in the device's URL viewer and reports the outcome to action when one is given. */
    public void openJDUrlPage(String url, KeplerAttachParameter parameter, Context context,
                              OpenAppAction action, int timeout) throws JSONException {
        int status = OPEN_STATUS_DONE;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            status = OPEN_STATUS_FAILED;
        }
        if (action != null) {
            action.onStatus(status, url);
        }
    }

    /** Only reachable for a signed-in JD account, which never exists here. */
    public void openItemDetailsWebViewPage(String url, KeplerAttachParameter parameter) {
    }

    public void login(Activity activity, LoginListener listener) {
        listener.authFailed(ERROR_UNAVAILABLE);
    }

    public void checkLoginState(ActionCallBck callback) {
        callback.onErrCall(ERROR_UNAVAILABLE, "No JD account is signed in");
    }
}
