/*
 * Typed response for one brand: data holds the logo, name, introduction and a Vipptitem list.
 * min_id sits on the response itself, beside data.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

import java.util.ArrayList;

public class HaodankuGetBrandMsgResponse extends ResponseWithData<HaodankuGetBrandMsgResponse.BrandMsg>
{
    public String min_id;

    public static class BrandMsg
    {
        public String brand_logo;
        public String fq_brand_name;
        public String introduce;
        public ArrayList<Vipptitem> items;
    }
}
