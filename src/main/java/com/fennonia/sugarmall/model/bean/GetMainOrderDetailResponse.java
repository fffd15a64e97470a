/*
 * The data type is OrderDetailBean2, unlike the list response's OrderDetailBean.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMainOrderDetailResponse extends ResponseWithData<OrderDetailBean2> {
}
