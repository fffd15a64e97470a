/*
 * The data type is FxBean, which may itself hold a list of FxBean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetCommissionListResponse extends ResponseWithData<FxBean> {
}
