/*
 * Holds a list of payment records, each with a user id, account, pay date and money, all as
 * Strings. Item is a non-static inner class, so each instance needs an enclosing GoodsMoney.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

public class GoodsMoney {
    public List<Item> list;

//    {
//            "user_id": "5604",
//            "account": "...",
//            "pay_time": "2019-09-21",
//            "money": "99.9"
//    }
    public class Item {
        public String user_id;
        public String account;
        public String pay_time;
        public String money;
    }
}
