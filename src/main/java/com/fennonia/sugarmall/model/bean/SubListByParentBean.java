/*
 * A single list field behind a getter; it stays null until filled.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Subcategories of one parent category.
 */
public class SubListByParentBean {
    private List<SubListByParentChildBean> list;

    public List<SubListByParentChildBean> getList() {
        return list;
    }
}
