/*
 * Binds ResponseWithData's payload to Status, whose single status field is kept as text.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

/**
 * Desc     短信验证码返回实体
 */
public class SmsValidationResponse extends ResponseWithData<SmsValidationResponse.Status> {

    public static class Status{

        public String status;
    }
}
