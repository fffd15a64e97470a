/*
 * Response type whose payload, resData, carries only one deeplink string.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;

public class MeiTuanResponse extends ResponseWithData<MeiTuanResponse.resData> {
    public static class resData{
        public String deeplink;
    }
}
