/*
 * Extends BaseResponse directly and adds uid and token as Strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

public class FastRegisterResponse extends BaseResponse {
    public String uid, token;
}
