/*
 * Binds MallCatbean as the data type, as GetChildMallCatResponse also does.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetMallCatResponse extends ResponseWithData<MallCatbean> {
}
