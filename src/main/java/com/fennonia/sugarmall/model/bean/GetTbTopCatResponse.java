/*
 * Typed response whose data payload is a ShopTabsBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTbTopCatResponse extends ResponseWithData<ShopTabsBean>
{

}
