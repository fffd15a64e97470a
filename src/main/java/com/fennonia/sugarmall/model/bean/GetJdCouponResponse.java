/*
 * error is initialised to -1, not 0, and the Coupon data carries only shortURL.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetJdCouponResponse extends ResponseWithData<GetJdCouponResponse.Coupon> {
    public int error = -1;

    public static class Coupon {
        public String shortURL;
    }
}
