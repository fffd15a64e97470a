/*
 * Binds the response data type to OrderDetailBean; no members are added.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMainOrderListResponse extends ResponseWithData<OrderDetailBean> {
}
