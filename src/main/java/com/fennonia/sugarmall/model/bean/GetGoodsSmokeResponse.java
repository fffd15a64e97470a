/*
 * Fixes GoodsSmoke as the data type and declares no members.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetGoodsSmokeResponse extends ResponseWithData<GoodsSmoke> {
}
