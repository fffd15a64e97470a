/*
 * Every field is kept as the String the server sends, so amount and balance must be parsed before
 * any arithmetic.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * List item of BalanceRecordResponse: one change of the user's balance.
 */
public class BalanceRecordBean {
    private String createTime;
    private String balanceType;
    private String amount;
    private String balance;
    private String remark;

    public String getCreateTime() {
        return createTime;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getRemark() {
        return remark;
    }
}
