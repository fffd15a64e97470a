/*
 * Stand-in for Alibaba Baichuan's Taobao sign-in (a vendor sign-in service, not served and not
 * rebuilt here): no Taobao account can sign in, so showLogin always fails and the user stays
 * signed out.
 */
package com.alibaba.alibclogin;

import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;

public class AlibcLogin implements IAlibcLoginProxy {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "Taobao sign-in is not available");
    }

    @Override
    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess("", "");
    }
}
