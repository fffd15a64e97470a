package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * JD goods categories (the JD screen's tabs), in list; payload of GetJDTopCatListResponse.
 */
public class JDKindBean {
    private List<Kind> list;

    public List<Kind> getList() {
        return list;
    }

    public static class Kind {
        public String cat_id;
        public String name;
    }
}
