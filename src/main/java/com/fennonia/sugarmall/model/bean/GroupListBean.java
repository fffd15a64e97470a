/*
 * Holds a list of non-static Item entries with id, title, exp and fee_user Strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class GroupListBean {
    public List<Item> list;

    public class Item {
        public String exp;
        public String fee_user;
        public String id;
        public String title;
    }
}
