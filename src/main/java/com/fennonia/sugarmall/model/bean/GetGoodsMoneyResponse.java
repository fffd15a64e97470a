/*
 * Binds the response data type to GoodsMoney, with an empty body.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetGoodsMoneyResponse extends ResponseWithData<GoodsMoney> {
}
