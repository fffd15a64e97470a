/*
 * Binds each collected JD goods row with its name, and hands taps on the row's delete button to an
 * optional listener set from outside. The position is stored as the button's tag when the row is
 * bound, and the click passes that tag on. The listener therefore gets the position the row was
 * last bound at.
 */
package com.fennonia.sugarmall.app.module.goods.jd;

import android.content.Context;
import android.view.View;

import com.fennonia.sugarmall.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * Binds one collected JD goods row of a JD union query (the goods name) and its delete button,
 * which reports the row's position.
 */
public class JdCollectionAdapter extends CommonAdapter<GoodsResp> {
    private OnDeleteClickLister mDeleteClickListener;

    public JdCollectionAdapter(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsResp goods, int position) {
        holder.setText(R.id.title_child, goods.getSkuName());
        // Rebinding this view for another row overwrites the tag with the new position.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(v -> {
            // With no listener set, a tap on delete does nothing.
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }
}
