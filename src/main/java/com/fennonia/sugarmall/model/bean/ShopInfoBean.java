/*
 * Public string fields for one shop, plus a list of nested ShopInfoBean entries, so the same type
 * describes both a single shop and a list of shops. The avg_ values stay strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class ShopInfoBean {

    public String logo;
    public String area;
    public String avg_lgst;
    public String address;
    public String avg_serv;
    public String id;
    public String uid;
    public String intro;
    public String banner;
    public String mobile;
    public String store_sales;
    public String collect;
    public String city;
    public String create_time;
    public String avg_desc;
    public String name;
    public String province;
    public List<ShopInfoBean> list;

}
