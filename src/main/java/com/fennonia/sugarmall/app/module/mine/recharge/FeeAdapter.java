/*
 * Binds each fee option to a grid cell, showing its title and ticking its checkbox from the item's
 * own checked flag. Selection lives in the data items, so callers change the flags and then
 * refresh the adapter to redraw the checkboxes.
 */
package com.fennonia.sugarmall.app.module.mine.recharge;

import android.content.Context;
import android.widget.CheckBox;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.FeeBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class FeeAdapter extends CommonAdapter<FeeBean.FeesBean> {


    public FeeAdapter(Context context, int layoutId, List<FeeBean.FeesBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FeeBean.FeesBean bean, int position) {
        holder.setText(R.id.tv_title, bean.title);

        CheckBox rb_one = holder.getView(R.id.rb_one);
        if (mDatas.get(position).isChecked())
            rb_one.setChecked(true);
        else
            rb_one.setChecked(false);

    }

}
