/*
 * Typed response whose data is an ArrayList of HaoDanBean; min_id and tb_p sit on the response
 * beside data.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class HaodankuSuperSearchResponse extends ResponseWithData<ArrayList<HaoDanBean>>
{
    public String min_id;
    public String tb_p;
}
