/*
 * Typed response whose data payload is a ProductDetailBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetProductDetailResponse extends ResponseWithData<ProductDetailBean>
{

}
