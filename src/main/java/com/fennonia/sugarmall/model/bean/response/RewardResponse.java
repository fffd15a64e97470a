/*
 * Typed response carrying one RewardBean as its data payload.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.RewardBean;

public class RewardResponse extends ResponseWithData<RewardBean> {
}
