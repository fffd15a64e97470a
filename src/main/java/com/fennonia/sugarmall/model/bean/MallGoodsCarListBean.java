/*
 * Holds one cart line with every incoming value as a string, plus a local ischeck flag.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;

public class MallGoodsCarListBean implements Serializable {
    public String id,user_id,goods_id,goods_name,img,goods_num,sku_str,sku_arr,tmp_img,inventory;
    public String old_price,price;
    public String clicknum,sales_volume;
    public String merchant_id;
    public String postage;
    public String deduction_point;
    public String goods_sku;
    public String virtual_volume;
    /**
     * Starts false on each new instance, so an item reads as unchecked until something sets it.
     */
    public boolean ischeck = false;
}
