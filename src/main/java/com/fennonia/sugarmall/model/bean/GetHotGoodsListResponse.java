/*
 * Response whose HotGoods wraps an ArrayList of TaobaoGuestBean.TaobaoGuesChildtBean items, the
 * same element type that GetFootPrintListResponse uses.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetHotGoodsListResponse extends ResponseWithData<GetHotGoodsListResponse.HotGoods> {
    public static class HotGoods {
        public ArrayList<TaobaoGuestBean.TaobaoGuesChildtBean> list;
    }
}
