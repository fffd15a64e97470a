/*
 * Serializable record that also holds a list of FxBean, so one type serves both as a list wrapper
 * and as a list item.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class FxBean implements Serializable {

    /**
     * The list is typed to FxBean itself, so entries may nest their own lists; it is null by
     * default.
     */
    public List<FxBean> list;

    public String update_time;
    public String add_time;
    public String order_num;
    public String order_price;
    public String img;
    public String user_id;
    public String profit_price;
    public String rate;
    public String group_id;
    public String id;
    public String order_user_id;
    public String msg;
    public String buyer;
    public String status;
    public String level;

    public String title;
    public String status_zh;
}
