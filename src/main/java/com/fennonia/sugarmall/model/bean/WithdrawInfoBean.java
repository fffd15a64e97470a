package com.fennonia.sugarmall.model.bean;

/**
 * Balance and Alipay details for the withdraw screens; balance is a String the callers parse.
 */
public class WithdrawInfoBean {
    private String balance;
    private String alipayId;
    private String alipayRealName;
    private String mobile;

    public String getBalance() {
        return balance;
    }

    public String getAlipayId() {
        return alipayId;
    }

    public String getAlipayRealName() {
        return alipayRealName;
    }

    public String getMobile() {
        return mobile;
    }
}
