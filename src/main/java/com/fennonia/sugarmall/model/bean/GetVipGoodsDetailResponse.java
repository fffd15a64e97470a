/*
 * Typed response for one VIP product: data holds its goods_details bean plus a list of further
 * VIPBean entries.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetVipGoodsDetailResponse extends ResponseWithData<GetVipGoodsDetailResponse.Detail>
{
    public static class Detail
    {
        public VIPBean goods_details;
        public ArrayList<VIPBean> list;
    }
}
