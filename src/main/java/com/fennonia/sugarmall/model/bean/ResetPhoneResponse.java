/*
 * Binds ResponseWithData's payload to Phone, whose single field holds the phone number as text.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 * Desc   重置手机号实体
 */

public class ResetPhoneResponse extends ResponseWithData<ResetPhoneResponse.Phone> {

    public static class Phone {
        public String phone;
    }
}
