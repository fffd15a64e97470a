package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Vipshop goods categories (the VIP screen's tabs), in list.
 */
public class VIPKindBean {
    private List<Kind> list;

    public List<Kind> getList() {
        return list;
    }

    public static class Kind {
        public String cat_id;
        public String name;
    }
}
