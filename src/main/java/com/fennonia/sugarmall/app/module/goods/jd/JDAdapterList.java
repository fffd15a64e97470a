package com.fennonia.sugarmall.app.module.goods.jd;

import android.content.Context;

import com.fennonia.sugarmall.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * List adapter for JD goods of a JD union query: each row shows the goods name.
 */
public class JDAdapterList extends CommonAdapter<GoodsResp> {

    public JDAdapterList(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsResp goods, int position) {
        holder.setText(R.id.title_child, goods.getSkuName());
    }
}
