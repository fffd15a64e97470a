/*
 * Wraps one tpnsToken string as a request object. Unlike most sibling request classes, it also
 * exposes a getter and a setter, so the token can be replaced after construction.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class BindTpnsRequest {
    private String tpnsToken;

    public BindTpnsRequest(String tpnsToken) {
        this.tpnsToken = tpnsToken;
    }

    public String getTpnsToken() {
        return tpnsToken;
    }

    public void setTpnsToken(String tpnsToken) {
        this.tpnsToken = tpnsToken;
    }
}
