/*
 * A ResponseWithData whose WhetherBind payload holds is_binding as a string, not a boolean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class WhetherBindPddResponse extends ResponseWithData<WhetherBindPddResponse.WhetherBind> {

    public static class WhetherBind {
        public String is_binding;
    }
}
