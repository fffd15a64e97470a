package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.model.bean.SpiderBean;

import java.util.List;

/**
 * Rows of the bring-goods list, one bring_goods_item per SpiderBean. SpiderBean carries no fields
 * yet, so a row has nothing to fill in.
 */
public class BringGoodsAdapter extends BaseQuickAdapter<SpiderBean, BaseViewHolder> {
    /** The activity the list lives in is handed over by the caller but not needed for rows yet. */
    public BringGoodsAdapter(int layoutResId, @Nullable List<SpiderBean> data, Activity activity) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpiderBean item) {
    }
}
