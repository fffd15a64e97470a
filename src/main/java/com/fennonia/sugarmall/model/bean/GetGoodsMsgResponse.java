/*
 * The data type is GoodsDetailBean; the subclass declares nothing else.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetGoodsMsgResponse extends ResponseWithData<GoodsDetailBean> {
}
