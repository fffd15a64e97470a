/*
 * Typed response whose data is an ArrayList of HaoDanBean, with min_id on the response beside
 * data.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class HaodankuGetGoodsListResponse extends ResponseWithData<ArrayList<HaoDanBean>>
{
    public String min_id;
}
