package com.fennonia.sugarmall.app.module.mine.recharge;

import android.content.Context;
import android.widget.CheckBox;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.PayBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

/**
 * List adapter for the pay types of the recharge page: the type's title and a check box showing
 * the checked state kept on each PayBean.
 */
public class PayAdapter extends CommonAdapter<PayBean> {

    public PayAdapter(Context context, int layoutId, List<PayBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayBean bean, int position) {
        holder.setText(R.id.tv_title, bean.title);
        CheckBox checkBox = holder.getView(R.id.rb_one);
        checkBox.setChecked(bean.isChecked());
    }
}
