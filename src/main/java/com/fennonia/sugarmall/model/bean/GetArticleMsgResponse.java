/*
 * Fixes the response data type to ShopActicleBean and declares no members of its own.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetArticleMsgResponse extends ResponseWithData<ShopActicleBean> {
}
