/*
 * Uses the same data type, BalanceRecordListBean, as GetBalanceRecordResponse, but is a distinct
 * class.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBalanceRecord2androidResponse extends ResponseWithData<BalanceRecordListBean> {
}
