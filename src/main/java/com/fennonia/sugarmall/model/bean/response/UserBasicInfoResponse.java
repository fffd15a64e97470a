/*
 * Typed response carrying one UserBasicInfoBean as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;

public class UserBasicInfoResponse extends ResponseWithData<UserBasicInfoBean> {
}
