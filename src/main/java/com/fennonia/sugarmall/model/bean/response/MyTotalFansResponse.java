/*
 * Typed response carrying one MyFansTotalBean object as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.MyFansTotalBean;

public class MyTotalFansResponse extends ResponseWithData<MyFansTotalBean> {
}
