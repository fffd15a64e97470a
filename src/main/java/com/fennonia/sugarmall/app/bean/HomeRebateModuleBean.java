package com.fennonia.sugarmall.app.bean;

import java.util.List;

/**
 * A rebate module of the home grid: a title with a drawable resource id as icon; the payload of
 * the module list holds its entries in moduleList.
 */
public class HomeRebateModuleBean {

    public String title;
    public int icon;
    public List<HomeRebateModuleBean> moduleList;

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
