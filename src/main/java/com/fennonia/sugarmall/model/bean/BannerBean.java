package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Banner item, and the wrapper whose list holds the items (like HomeGridBean). All values are
 * Strings: type picks the action, type_value is its argument, is_show is "Y" to show.
 */
public class BannerBean {
    private String id;
    private String cat_id;
    private String title;
    private String img;
    private String href;
    private String color;
    private String type;
    private String type_value;
    private String is_show;
    private List<BannerBean> list;

    public String getId() {
        return id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getHref() {
        return href;
    }

    public String getColor() {
        return color;
    }

    public String getType() {
        return type;
    }

    public String getType_value() {
        return type_value;
    }

    public String getIs_show() {
        return is_show;
    }

    public List<BannerBean> getList() {
        return list;
    }
}
