/*
 * Holds one code string, set by the constructor, as a request object.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class BindWxRequest {
    private String code;

    public BindWxRequest(String code) {
        this.code = code;
    }
}
