/*
 * Response that carries uid, group_id and token at its own level, beside a nested Phone data
 * object.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class CheckRegisterResponse extends ResponseWithData<CheckRegisterResponse.Phone> {
    public String uid;
    public String group_id;
    public String token;

    public static class Phone {
        public String phone;
    }
}
