/*
 * Typed response whose data carries give_point and pay_parameters, both as plain Strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetPayFormResponse extends ResponseWithData<GetPayFormResponse.PayForm>
{
    public static class PayForm
    {
        public String give_point;
        public String pay_parameters;
    }
}
