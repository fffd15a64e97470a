package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * data is the Pdd authorisation link as a plain String.
 */
public class AuthPddUrlResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
