/*
 * Response whose FootId pairs a goods_allid String with an ArrayList of
 * TaobaoGuestBean.TaobaoGuesChildtBean entries; the list is null until assigned.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetFootPrintListResponse extends ResponseWithData<GetFootPrintListResponse.FootId> {
    public static class FootId {
        public String goods_allid;
        public ArrayList<TaobaoGuestBean.TaobaoGuesChildtBean> list;
    }
}
