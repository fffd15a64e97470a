/*
 * A ResponseWithData whose nested WhetherBind carries one string, is_binding.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class WhetherBindWxResponse extends ResponseWithData<WhetherBindWxResponse.WhetherBind> {
    public static class WhetherBind {
        public String is_binding;
    }
}
