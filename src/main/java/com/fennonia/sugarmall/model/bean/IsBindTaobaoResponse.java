/*
 * Binds the ResponseWithData payload type to Status, whose is_binding flag arrives as text, not as
 * a boolean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsBindTaobaoResponse extends ResponseWithData<IsBindTaobaoResponse.Status> {

    public static class Status{
        public String is_binding;
    }

}
