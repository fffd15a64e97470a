/*
 * Typed response whose data wraps a List of PDDBean in a single list field.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.List;

public class GetPDDCollectResponse extends ResponseWithData<GetPDDCollectResponse.PddList>
{
    public static class PddList {
        public List<PDDBean> list;
    }
}
