/*
 * Section entry for a grouped list, built either as a header row from a flag and title string or
 * as an item row wrapping one AttendRecordBean.Items.
 */
package com.fennonia.sugarmall.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.fennonia.sugarmall.model.bean.AttendRecordBean;

public class AttendRecordGroup extends SectionEntity<AttendRecordBean.Items> {
    public AttendRecordGroup(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public AttendRecordGroup(AttendRecordBean.Items  t) {
        super(t);
    }
}
