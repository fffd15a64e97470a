/*
 * Wraps a list of ProductItemBean entries, exposed through a plain getter and setter.
 */
package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Desc   推荐商品实体
 */

public class RecommendProductBean {
    private List<ProductItemBean> list;

    public List<ProductItemBean> getList() {
        return list;
    }

    public void setList(List<ProductItemBean> list) {
        this.list = list;
    }
}
