package com.fennonia.sugarmall.model.bean;

/**
 * One subcategory. icon is a path the callers append to their image host.
 */
public class SubListByParentChildBean {
    private String name;
    private String icon;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
