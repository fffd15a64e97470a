/*
 * Holds one tbAuthToken string, set by the constructor, as a request object.
 */
package com.fennonia.sugarmall.https.RequestParams;

public class BindTbRequest {
    private String tbAuthToken;

    public BindTbRequest(String tbAuthToken) {
        this.tbAuthToken = tbAuthToken;
    }
}
