package com.fennonia.sugarmall.app.module.goods.jd;

import android.content.Context;
import android.view.View;

import com.fennonia.sugarmall.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import jd.union.open.goods.query.response.GoodsResp;

/**
 * Binds one JD footprint row (the goods name of a JD union query); its delete overlay (del_item,
 * shown by a long press) reports the row's position and hides again.
 */
public class JdFooterAdapter extends CommonAdapter<GoodsResp> {
    private OnDeleteClickLister mDeleteClickListener;

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);
    }

    public JdFooterAdapter(Context context, int layoutId, List<GoodsResp> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, GoodsResp goods, int position) {
        holder.setText(R.id.title_child, goods.getSkuName());
        holder.getView(R.id.iv_delect).setTag(position);
        View delItem = holder.getView(R.id.del_item);
        holder.getView(R.id.iv_delect).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                delItem.setVisibility(View.GONE);
            }
        });
        delItem.setOnClickListener(v -> delItem.setVisibility(View.GONE));
    }

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }
}
