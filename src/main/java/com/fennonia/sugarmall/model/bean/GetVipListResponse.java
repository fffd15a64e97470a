/*
 * Typed response whose data payload is a VIPBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetVipListResponse extends ResponseWithData<VIPBean>
{

}
