/*
 * Binds the data type to BalanceRecordListBean and adds nothing more.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBalanceRecordResponse extends ResponseWithData<BalanceRecordListBean> {
}
