/*
 * Response whose CommissionRate holds commission_rate as an int, so it reads 0 when unset.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetCommissionRateResponse extends ResponseWithData<GetCommissionRateResponse.CommissionRate> {

    public static class CommissionRate {
        public int commission_rate;
    }
}
