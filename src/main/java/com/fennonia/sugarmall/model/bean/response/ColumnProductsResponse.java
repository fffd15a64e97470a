/*
 * Typed response whose data payload is a list of column product beans.
 */
package com.fennonia.sugarmall.model.bean.response;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.model.bean.ColumnProductsBean;

import java.util.ArrayList;

public class ColumnProductsResponse extends ResponseWithData<ArrayList<ColumnProductsBean>> {
}
