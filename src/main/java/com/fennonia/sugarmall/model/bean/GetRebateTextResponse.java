/*
 * Typed response whose data holds a single text field, res.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetRebateTextResponse extends ResponseWithData<GetRebateTextResponse.RebateText>
{
    public static class RebateText
    {
        public String res;
    }
}
