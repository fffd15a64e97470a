/*
 * Typed response whose data payload is a VIPKindBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetVipTopCatListResponse extends ResponseWithData<VIPKindBean>
{

}
