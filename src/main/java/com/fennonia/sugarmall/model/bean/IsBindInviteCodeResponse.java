/*
 * Typed response whose data holds the is_binding value as a String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class IsBindInviteCodeResponse extends ResponseWithData<IsBindInviteCodeResponse.Status>
{
    public static class Status {
        public String is_binding;
    }
}
