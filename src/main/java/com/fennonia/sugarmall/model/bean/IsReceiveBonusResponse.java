/*
 * Binds the ResponseWithData payload type to Status, whose is_receive value is kept as a string
 * and compared as text.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsReceiveBonusResponse extends ResponseWithData<IsReceiveBonusResponse.Status> {

    public static class Status{
        public String is_receive;
    }

}
