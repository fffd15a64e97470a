package com.fennonia.sugarmall.model.bean;

import java.util.List;

/**
 * Category tabs; the home page also caches this bean as JSON.
 */
public class ShopTabsBean {
    private List<ShopTabsChildBean> list;

    public List<ShopTabsChildBean> getList() {
        return list;
    }
}
