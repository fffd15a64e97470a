/*
 * Public fields for one points-mall goods entry. Prices, point values and counts are all strings,
 * and banner holds strings. The list field nests further entries of this same type, so one class
 * serves both a single item and a list.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Desc    积分商城列表条目实体
 */

public class ShopMallGoodsBean  {

    public String goods_code;
    public String cat_id;
    public String goods_id;
    public String clicknum;
    public String old_price;
    public String brand_id;
    public String jiang;
    public String custom_time;
    public String description;
    public String inventory;
    public String createtime;
    public String img;
    public String sales_volume;
    public String price;
    public String goods_name;
    public String give_point;
    public String is_gift_goods;
    public String deduction_money;
    public String deduction_point;
    public String tmp_img;
    public String group_name;
    public List<String> banner;
   public List<ShopMallGoodsBean> list;


}
