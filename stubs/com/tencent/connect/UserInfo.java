/*
 * Stand-in for the QQ open SDK (com.tencent.connect, not served): the QQ user-profile request.
 * No QQ account signs in here, so it always reports an error.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(Tencent.ERROR_UNAVAILABLE, "No QQ account is signed in", null));
    }
}
