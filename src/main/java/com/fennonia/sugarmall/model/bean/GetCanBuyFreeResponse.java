/*
 * Wraps CanBuyFree as the data type; the class adds no fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetCanBuyFreeResponse extends ResponseWithData<CanBuyFree> {
}
