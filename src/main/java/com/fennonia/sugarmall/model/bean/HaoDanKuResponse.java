/*
 * Typed response whose data is an ArrayList of HaoDanBean directly.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class HaoDanKuResponse extends ResponseWithData<ArrayList<HaoDanBean>>
{
}
