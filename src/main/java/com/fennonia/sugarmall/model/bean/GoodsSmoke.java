/*
 * Holds a list of Item records, each with an avatar, a phone, action fields, a smoke value and a
 * time, all as Strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class GoodsSmoke {
    public List<Item> list;

    /**
     * A non-static inner class, so creating one requires an enclosing GoodsSmoke instance.
     */
    public class Item {
        public String avatar;
        public String action_id;
        public String phone;
        public String action;
        public String smoke;
        public String time;
    }
}
