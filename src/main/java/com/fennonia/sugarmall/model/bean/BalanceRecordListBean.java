package com.fennonia.sugarmall.model.bean;

/**
 * Balance record payload. BalanceRecordListChildBean is the row type of BalanceRecordListBeanGroup;
 * no caller reads their fields yet.
 */
public class BalanceRecordListBean {

    public static class BalanceRecordListChildBean {
    }
}
