package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * data is true when the item is already collected; a missing value reads as false.
 */
public class IfCollectResponse extends BaseResponse {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
