/*
 * Typed response carrying one UserPageInfoBean as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.UserPageInfoBean;

public class UserPageInfoResponse extends ResponseWithData<UserPageInfoBean> {
}
