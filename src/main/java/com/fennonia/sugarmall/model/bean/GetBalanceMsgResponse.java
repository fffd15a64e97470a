/*
 * Response whose BalanceMsg holds balance and pay_methods, both Strings declared on one line.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBalanceMsgResponse extends ResponseWithData<GetBalanceMsgResponse.BalanceMsg> {

    public static class BalanceMsg {
        public String balance, pay_methods;
    }
}
