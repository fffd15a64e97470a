/*
 * Binds each SkuBean by writing its value field into the row's text view. Layout and data come
 * only from the arguments handed to the CommonAdapter constructor.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.widget.TextView;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.SkuBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SkuAdapter extends CommonAdapter<SkuBean> {

    public SkuAdapter(Context context, int layoutId, List<SkuBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, SkuBean skuBean, int position) {
        TextView tx = holder.getView(R.id.text);
        tx.setText(skuBean.value);
    }
}
