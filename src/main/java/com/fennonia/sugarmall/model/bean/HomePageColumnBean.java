/*
 * Home-page column entry whose icon comes either from a remote URL or from a local int resource,
 * depending on which constructor builds it. Each private field is pinned by fastjson's @JSONField
 * to a JSON key of the same name and is reached through its getter and setter.
 */
package com.fennonia.sugarmall.model.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class HomePageColumnBean implements Serializable {

    @JSONField(name = "iconImgLocal")
    private int iconImgLocal;
    @JSONField(name = "iconImg")
    private String iconImg;
    @JSONField(name = "columnName")
    private String columnName;
    @JSONField(name = "id")
    private String id;

    /**
     * Empty constructor so reflection-based deserialisation can create an instance before setting
     * its fields.
     */
    public HomePageColumnBean() {
    }

    /**
     * URL-based icon: iconImgLocal keeps its default of 0.
     */
    public HomePageColumnBean(String columnName, String imgUrl, String id) {
        this.columnName = columnName;
        this.iconImg = imgUrl;
        this.id = id;
    }
    /**
     * Local-resource icon: iconImg stays null.
     */
    public HomePageColumnBean(String columnName, int iconImgLocal, String id) {
        this.columnName = columnName;
        this.iconImgLocal = iconImgLocal;
        this.id = id;
    }

    public int getIconImgLocal() {
        return iconImgLocal;
    }

    public void setIconImgLocal(int iconImgLocal) {
        this.iconImgLocal = iconImgLocal;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }


    public String getIconImg() {
        return iconImg;
    }

    public void setIconImg(String iconImg) {
        this.iconImg = iconImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
