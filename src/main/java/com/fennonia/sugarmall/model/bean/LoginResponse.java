/*
 * Adds login result fields to BaseResponse, keeping group_id and uid as strings, unlike
 * OneKeyLoginBean's ints.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

public class LoginResponse extends BaseResponse {
    public String group_id;
    public String token;
    public String uid;
}
