/*
 * Typed response whose data wraps an ArrayList of PDDBean in its list field.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetPddListResponse extends ResponseWithData<GetPddListResponse.PDDList>
{
    public static class PDDList
    {
        public ArrayList<PDDBean> list;
    }
}
