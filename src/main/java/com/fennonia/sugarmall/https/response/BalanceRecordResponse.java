/*
 * Response type whose data payload is a list of BalanceRecordBean; it adds nothing to
 * ResponseWithData.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.BalanceRecordBean;

import java.util.ArrayList;

public class  BalanceRecordResponse extends ResponseWithData<ArrayList<BalanceRecordBean>> {
}
