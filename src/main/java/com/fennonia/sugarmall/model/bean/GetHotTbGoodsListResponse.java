/*
 * Response whose HotGoods lists HotBean items. Every HotBean field, including zk_final_price and
 * commission_rate, is a String, and all are declared on one line.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetHotTbGoodsListResponse extends ResponseWithData<GetHotTbGoodsListResponse.HotGoods> {

    public static class HotGoods {
        public ArrayList<HotBean> list;
    }

    public static class HotBean {
        public String user_type, commission_rate, coupon_amount, description, goods_id, goods_name, pict_url, zk_final_price;
    }
}
