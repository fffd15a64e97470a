/*
 * Fixes ResponseWithData's type argument to JdOrderBean, so the converter sees a concrete type.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetJDOrderListResponse extends ResponseWithData<JdOrderBean> {
}
