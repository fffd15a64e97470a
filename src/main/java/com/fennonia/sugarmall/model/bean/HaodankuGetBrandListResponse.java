/*
 * Typed response whose data is an ArrayList of Vippptype directly.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class HaodankuGetBrandListResponse extends ResponseWithData<ArrayList<Vippptype>>
{

}
