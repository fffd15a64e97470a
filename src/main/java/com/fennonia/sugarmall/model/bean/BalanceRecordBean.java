package com.fennonia.sugarmall.model.bean;

/**
 * List item of BalanceRecordResponse. No caller reads its fields yet, so it has none.
 */
public class BalanceRecordBean {
}
