/*
 * Typed response whose data payload is an OrderGuestNewBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTbOrderListResponse extends ResponseWithData<OrderGuestNewBean>
{

}
