/*
 * Adds a single money string to BaseResponse; the amount stays text until a caller parses it.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.BaseResponse;

public class LuckPackResponse extends BaseResponse {
    //领红包
    public String money;
}
