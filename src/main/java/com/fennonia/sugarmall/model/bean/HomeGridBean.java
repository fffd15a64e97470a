/*
 * Serializable home-page grid entry whose display, link and ordering values are all held as
 * Strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class HomeGridBean implements Serializable {
    public String title;
    public String img;
    public String type;
    public String cat_id;
    public String href;
    public String color;
    public String type_value;
    /**
     * Children are of this same type, so entries can nest to any depth and serialise together as
     * one tree.
     */
    public List<HomeGridBean> list;
    public String id;
    public String createtime;
    public String agent_id;
    public String sort;
    public String is_show;


}
