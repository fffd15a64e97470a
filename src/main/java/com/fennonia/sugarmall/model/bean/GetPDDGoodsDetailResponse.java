/*
 * Typed response for one PDD product: data pairs the goods_details bean with a list of Url entries
 * and a float commission_vip. Each Url entry holds two short-link strings.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class GetPDDGoodsDetailResponse extends ResponseWithData<GetPDDGoodsDetailResponse.DetailData>
{

    public static class DetailData
    {
        public PDDBean goods_details;
        public ArrayList<Url> url_list;
        public float commission_vip;
    }

    public static class Url {
        public String we_app_web_view_short_url;
        public String mobile_short_url;
    }
}
