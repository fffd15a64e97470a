/*
 * Typed response whose data is an ArrayList of PhbBean directly, with no wrapper.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetTuiJianResponse extends ResponseWithData<ArrayList<PhbBean>>
{

}
