/*
 * Uses MallCatbean as its data, the same type that GetMallCatResponse binds.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetChildMallCatResponse extends ResponseWithData<MallCatbean> {
}
