/*
 * Stand-in for the QQ open SDK (com.tencent.connect.auth, not served): the app's QQ token. No
 * account signs in here, so it never holds an open id or access token.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
