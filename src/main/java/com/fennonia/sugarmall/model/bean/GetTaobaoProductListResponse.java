/*
 * Typed response whose data is an ArrayList of HaoDanBean, with min_id carried on the response
 * itself beside data.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

/**
 *@description 获取淘宝线报
 */
public class GetTaobaoProductListResponse extends ResponseWithData<ArrayList<HaoDanBean>>
{
    public String min_id;
}
