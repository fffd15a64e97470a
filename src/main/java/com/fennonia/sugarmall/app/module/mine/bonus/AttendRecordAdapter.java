/*
 * Renders AttendRecordGroup entries in two layouts, one for section headers and one for records.
 * Header rows show the group's header text. Record rows show sign type with points, sign time and
 * a consecutive-day count taken from the wrapped AttendRecordBean.Items.
 */
package com.fennonia.sugarmall.app.module.mine.bonus;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.bean.AttendRecordGroup;
import com.fennonia.sugarmall.model.bean.AttendRecordBean;

import java.util.List;

public class AttendRecordAdapter extends BaseSectionQuickAdapter<AttendRecordGroup, BaseViewHolder> {

    public AttendRecordAdapter(int layoutRes, int headerResId, List<AttendRecordGroup> data) {
        super(layoutRes,headerResId, data);
    }


    @Override
    protected void convertHead(BaseViewHolder helper, AttendRecordGroup item) {
        helper.setText(R.id.tv_header,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendRecordGroup item) {
        AttendRecordBean.Items items = item.t;
        // Sign type and points are joined with "+"; for example, type "X" and point 5 show as
        // "X+5".
        helper.setText(R.id.tv_two,items.getSign_type()+"+"+items.getPoint());
        helper.setText(R.id.tv_three,items.getSign_time());
        // The consecutive-day count sits between a fixed prefix and a fixed suffix.
        helper.setText(R.id.tv_four,"连续签到"+items.getContinuous_day()+"天");
    }

}
