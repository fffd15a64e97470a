package com.fennonia.sugarmall.model.bean;

/**
 * One category tab. icon is a path the callers append to their image host.
 */
public class ShopTabsChildBean {
    public String cat_id;
    private String name;
    private String icon;
    private String parent_id;

    public ShopTabsChildBean(String cat_id, String name, String icon, String parent_id) {
        this.cat_id = cat_id;
        this.name = name;
        this.icon = icon;
        this.parent_id = parent_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
