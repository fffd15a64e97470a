/*
 * Public fields for one product, read straight from JSON. Prices, times, amounts and num_iid are
 * all strings, so callers must parse them before doing arithmetic or comparisons.
 */
package com.fennonia.sugarmall.model.bean;

/**
 * Desc  淘宝商品实体
 */

public class TaobaoQgBean {

    public String category_name;
    public String num_iid;
    public String reserve_price;
    public String pic_url;
    public String zk_final_price;
    public String start_time;
    public String total_amount;
    public String end_time;
    public String click_url;
    public String title;
    public String sold_num;
}
