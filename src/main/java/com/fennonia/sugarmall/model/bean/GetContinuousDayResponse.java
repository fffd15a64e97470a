/*
 * Response whose ContinuousDay holds continuous_day as a String rather than a number, so any
 * numeric use needs parsing.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetContinuousDayResponse extends ResponseWithData<GetContinuousDayResponse.ContinuousDay> {

    public static class ContinuousDay {
        public String continuous_day;
    }

}
