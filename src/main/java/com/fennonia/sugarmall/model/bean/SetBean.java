/*
 * Holds a list of Item entries. Both types are Serializable, so the whole list can go through Java
 * serialization, and flags such as is_link stay strings.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Desc  设置 条目实体
 */

public class SetBean implements Serializable {


    public List<Item> moduleList;


    public static class Item implements Serializable{
        public String id;
        public String name;
        public String link;
        public String icon;
        public String is_link;
        public String type;
        public String is_index_show;
    }

}
