/*
 * One record's four text fields, read through getters only; amount stays text and is never parsed
 * here, so its format is whatever was delivered.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * One withdraw record; createTime is "yyyy-MM-dd HH:mm:ss" text.
 */
public class WithdrawRecordBean {
    private String balanceType;
    private String amount;
    private String remark;
    private String createTime;

    public String getBalanceType() {
        return balanceType;
    }

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }
}
