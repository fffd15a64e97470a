/*
 * Typed response whose data is an ArrayList of ProductItemBean directly, with no wrapper object.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetRecommendProductsResponse extends ResponseWithData<ArrayList<ProductItemBean>>
{

}
