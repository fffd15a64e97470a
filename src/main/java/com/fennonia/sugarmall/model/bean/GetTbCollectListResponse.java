/*
 * Typed response whose data payload is a TaobaoGuestBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTbCollectListResponse extends ResponseWithData<TaobaoGuestBean>
{

}
