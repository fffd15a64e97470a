/*
 * Typed response whose data payload is a PddOrderBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetPDDOrderListResponse extends ResponseWithData<PddOrderBean>
{

}
