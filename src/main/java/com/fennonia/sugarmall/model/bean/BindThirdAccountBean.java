/*
 * Response whose nested Data carries a token and a uid, both kept as Strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class BindThirdAccountBean extends ResponseWithData<BindThirdAccountBean.Data> {

    public static class Data {
        public String token;
        public String uid;
    }
}
