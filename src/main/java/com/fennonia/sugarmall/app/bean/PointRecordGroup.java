/*
 * Section entry for a grouped list, built either as a header row from a flag and title string or
 * as an item row wrapping one PointRecordBean.
 */
package com.fennonia.sugarmall.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fennonia.sugarmall.model.bean.PointRecordList;

public class PointRecordGroup extends SectionEntity<PointRecordList.PointRecordBean> {
    public PointRecordGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public PointRecordGroup(PointRecordList.PointRecordBean t) {
        super(t);
    }
}
