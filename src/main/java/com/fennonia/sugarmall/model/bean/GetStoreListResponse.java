/*
 * Typed response whose data payload is a ShopInfoBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetStoreListResponse extends ResponseWithData<ShopInfoBean>
{

}
