package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * data is true when an Alipay account is bound; a missing value reads as false.
 */
public class IsBindAlipayIdResponse extends BaseResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
