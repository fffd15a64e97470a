/*
 * Response whose Amount data holds a single amount field, kept as a String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetDrawAmountResponse extends ResponseWithData<GetDrawAmountResponse.Amount> {

    public static class Amount {
        public String amount;
    }
}
