package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body for the mobile + password login, filled only by the constructor.
 */
public class AccountLoginRequest {
    private String mobile;
    private String password;

    public AccountLoginRequest(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }
}
