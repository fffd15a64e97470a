/*
 * Describes a category node whose list holds child nodes of the same type, so categories nest as a
 * tree.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

public class MallCatbean implements Serializable {
    public String cat_id;
    public String cat_name;
    public String img;
    public String description;
    public String keywords;
    public List<MallCatbean> list;
}
