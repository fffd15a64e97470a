/*
 * Adds a top-level phone string alongside the fields BaseResponse declares.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

/**
 * Desc     发送支付宝验证码返回实体
 */
public class SendAlipayCodeResponse extends BaseResponse {

    public String phone;

}
