/*
 * Response type whose data payload is a list of WithdrawRecordBean; it adds nothing to
 * ResponseWithData.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.WithdrawRecordBean;

import java.util.ArrayList;

public class WithdrawRecordResponse extends ResponseWithData<ArrayList<WithdrawRecordBean>> {
}
