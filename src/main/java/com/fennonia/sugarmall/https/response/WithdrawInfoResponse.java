/*
 * Response type whose data payload is a single WithdrawInfoBean rather than a list.
 */
package com.fennonia.sugarmall.https.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.WithdrawInfoBean;

public class WithdrawInfoResponse extends ResponseWithData<WithdrawInfoBean> {
}
