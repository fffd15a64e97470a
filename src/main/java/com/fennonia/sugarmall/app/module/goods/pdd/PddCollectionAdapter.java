/*
 * Each collected PDDBean is bound in CommonAdapter's convert, and delete taps go to whatever
 * listener setOnDeleteClickListener last stored. The row position is kept as the delete view's tag
 * at bind time, so the listener gets the index the row was bound at. When no listener is set, the
 * tap is ignored.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.PDDBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Binds one collected Pinduoduo goods row: thumbnail, title behind the PDD label, price after
 * coupon and rebate (the amounts come in fen), and a delete button that reports the row's
 * position. The VIP collection list takes the same delete listener.
 */
public class PddCollectionAdapter extends CommonAdapter<PDDBean> {
    /**
     * Shared by every bind; the "0.00" pattern always prints two decimals, so 14.9 shows as 14.90.
     */
    private final DecimalFormat df = new DecimalFormat("0.00");
    private OnDeleteClickLister mDeleteClickListener;

    public PddCollectionAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean bean, int position) {
        ImageView image = holder.getView(R.id.image);
        GlideApp.with(mContext).load(bean.goods_thumbnail_url).error(R.drawable.no_banner).dontAnimate().into(image);
        // The span replaces only the first of the four leading spaces, so the other three leave a
        // gap between the label and the name.
        SpannableString title = new SpannableString("    " + bean.goods_name);
        Drawable label = mContext.getResources().getDrawable(R.mipmap.label_pdd);
        // A new Drawable has empty bounds, so the label is given its minimum size here before the
        // span draws it.
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());
        title.setSpan(new VerticalImageSpan(label), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(title);
        // Fen become yuan after the coupon: 1990 - 500 = 1490 fen, divided by 100.0, prints 14.90.
        holder.setText(R.id.tx2, df.format((bean.min_group_price - bean.coupon_discount) / 100.0));
        // Commission is also in fen; dividing by 100.0f does the division in float before
        // formatting.
        holder.setText(R.id.tx4, "约返¥" + df.format(bean.commission / 100.0f));
        // The tag is rewritten on each bind, so a recycled view reports its current position.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int i);
    }
}
