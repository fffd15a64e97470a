/*
 * Typed response whose data wraps a List of PDDBean in a single list field.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.List;

public class GetPDDFootResponse extends ResponseWithData<GetPDDFootResponse.FootList>
{
    public static class FootList {
        public List<PDDBean> list;
    }
}
