/*
 * The data is an ArrayList of JhsListbean; error is an int that defaults to 0.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetJHSGoodsResponse extends ResponseWithData<ArrayList<JhsListbean>> {

    public int error;
}
