/*
 * The list field holds the messages, and each MsgItem returns its values unchanged through
 * getters. Apart from id, every value is a String, including create_time, is_read and the two type
 * fields, so callers compare them as text.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Pushed message list. is_read is "Y" once read; goods_id, order_id and phone are filled only
 * for the message kinds that carry them.
 */
public class MsgBean {
    private List<MsgItem> list;

    public List<MsgItem> getList() {
        return list;
    }

    public static class MsgItem {
        /**
         * This is a primitive int, so it reads as 0 rather than null when it is never set.
         */
        private int id;
        private String title;
        private String content;
        private String img;
        private String create_time;
        private String is_read;
        private String user_type;
        /**
         * The values of user_type and cps_type are passed on as sent; nothing here interprets
         * them.
         */
        private String cps_type;
        private String goods_id;
        private String order_id;
        private String phone;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_read() {
            return is_read;
        }

        public String getUser_type() {
            return user_type;
        }

        public String getCps_type() {
            return cps_type;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
