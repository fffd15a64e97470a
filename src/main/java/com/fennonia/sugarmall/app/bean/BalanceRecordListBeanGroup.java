/*
 * Section entry for a grouped list, built either as a header row from a flag and title string or
 * as an item row wrapping one BalanceRecordListChildBean.
 */
package com.fennonia.sugarmall.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fennonia.sugarmall.model.bean.BalanceRecordListBean;

public class BalanceRecordListBeanGroup extends SectionEntity<BalanceRecordListBean.BalanceRecordListChildBean> {
    /**
     * Extra flag that callers read and set; it starts true for header and item rows alike.
     */
    private boolean isMore = true;
    public BalanceRecordListBeanGroup(BalanceRecordListBean.BalanceRecordListChildBean t) {
        super(t);
    }

    public BalanceRecordListBeanGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }
}
