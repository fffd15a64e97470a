/*
 * Binds the ResponseWithData payload type to Status, whose is_sign value is kept as a string, not
 * a boolean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsSignTodayResponse extends ResponseWithData<IsSignTodayResponse.Status> {

    public static class Status{
        public String is_sign;
    }

}
