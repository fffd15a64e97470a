/*
 * Response whose CheckData holds a token and two booleans, inputInviter and inputMobile, which
 * default to false.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class CheckSmdCodeResponse extends ResponseWithData<CheckSmdCodeResponse.CheckData> {

    public static class CheckData {
        public String token;
        public boolean inputInviter;
        public boolean inputMobile;
    }
}
