/*
 * One attribute with its value, plus further SkuBean entries nested in sku_arr, so attributes can
 * form a tree.
 */
package com.fennonia.sugarmall.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Desc  商品属性实体
 */

public class SkuBean implements Serializable {


    public int attribute_id;
    public String attribute_name;
    public List<SkuBean> sku_arr;
    public String value;

}
