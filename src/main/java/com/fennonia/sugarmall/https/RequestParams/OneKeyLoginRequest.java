/*
 * Holds five strings, but the constructor fills only token and deviceOs. Nothing assigns opToken,
 * operator or md5, so they stay null.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class OneKeyLoginRequest {


    private String token;
    private String opToken;
    private String operator;
    private String md5;
    private String deviceOs;

    public OneKeyLoginRequest(String token, String deviceOs) {
        this.token = token;
        this.deviceOs = deviceOs;
    }
}
