/*
 * The data type here is AttendRecordBean; the class body is empty.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBonusRecordResponse extends ResponseWithData<AttendRecordBean> {
}
