/*
 * Typed response whose data payload is a VipOrderBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetVipOrderListResponse extends ResponseWithData<VipOrderBean>
{

}
