/*
 * Binds the response data type to FeeBean, which holds a list of FeesBean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetFeeResponse extends ResponseWithData<FeeBean> {
}
