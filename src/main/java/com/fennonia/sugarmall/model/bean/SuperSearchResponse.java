/*
 * Binds ResponseWithData's payload to SearchBean, which pairs a long count with a list of
 * TaobaoGuestBean.TaobaoGuesChildtBean entries.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class SuperSearchResponse extends ResponseWithData<SuperSearchResponse.SearchBean>{

    public static class SearchBean{
        public long count;
        public ArrayList<TaobaoGuestBean.TaobaoGuesChildtBean> list;
    }
}
