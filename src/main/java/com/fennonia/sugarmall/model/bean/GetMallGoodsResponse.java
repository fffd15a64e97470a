/*
 * Typed response wrapping a ShopMallGoodsBean payload; it declares no fields of its own.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMallGoodsResponse extends ResponseWithData<ShopMallGoodsBean>
{

}
