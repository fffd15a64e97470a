/*
 * Concrete response type that carries ZeroBuyBean as its data, with an empty body.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetBuyFreeGoodsResponse extends ResponseWithData<ZeroBuyBean> {
}
