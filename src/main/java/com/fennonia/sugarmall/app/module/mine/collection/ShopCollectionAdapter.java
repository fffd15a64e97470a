/*
 * Fills each row of a RecyclerView list. It loads the item image with Glide and puts a badge icon,
 * chosen by user type, before the title. It shows the price after coupon, the original price
 * struck through, the coupon value, the rebate, and the sales count scaled to 万 from 10000 up.
 * CommonAdapter calls convert with the item and position for each bound row. The delete icon in a
 * row reports its position to the listener set through setOnDeleteClickListener; with no listener
 * set, taps do nothing.
 */
package com.fennonia.sugarmall.app.module.mine.collection;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopCollectionAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {
    private OnDeleteClickLister mDeleteClickListener;
    /**
     * spannableString and drawable are reassigned on every convert call, so each holds only the
     * row last bound and is not per-row state.
     */
    SpannableString spannableString;
    Drawable drawable;

    public ShopCollectionAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final TaobaoGuestBean.TaobaoGuesChildtBean child, final int position) {
        ImageView imageView = holder.getView(R.id.image);
        GlideApp.with(mContext).load(child.getPict_url()).placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(imageView);
        // The four leading spaces reserve room for the badge: the ImageSpan covering index 0 to 1
        // replaces the first space, and three remain as a gap before the title.
        spannableString = new SpannableString("    " + child.getTitle());

        //设置下标
        if ("1".equals(child.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }

        // The bounds must be set before the span draws; using the drawable's minimum size keeps
        // the badge at its natural size rather than the text size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        ImageSpan imgSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imgSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tx = holder.getView(R.id.title_child);

        tx.setText(spannableString);

        TextView tx2 = holder.getView(R.id.tx2);
        // The displayed price is the final price minus the coupon, to two decimals; for example
        // "39.90" and "10" give 29.90.
        tx2.setText(String.format("%.2f", (StringUtils.doStringToDouble(child.getZk_final_price())-
                StringUtils.doStringToDouble(child.getCoupon_amount()))));

        TextView tx2_2 = holder.getView(R.id.tx2_2);
        // OR-ing in the flag adds strike-through while keeping the paint's other flags.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        tx2_2.setText("¥" + child.getZk_final_price());
        TextView tx3 = holder.getView(R.id.tx3);
        tx3.setText( child.getCoupon_amount()+ "元");

        TextView tx4 = holder.getView(R.id.tx4);
        // The commission is parsed with Double.valueOf and shown to two decimals, so "3.456"
        // displays as 约返¥3.46.
        tx4.setText("约返¥"+ String.format("%.2f", Double.valueOf(child.getCommission())));

        TextView tx5 = holder.getView(R.id.tx5);

        // The volume must be an integer string or parseInt throws. For example, 9999 shows as
        // 销量9999, and 25300 becomes 25300 / 10000 = 2.53, shown as 销量2.5万.
        if (Integer.parseInt(child.getVolume()) < 10000) {
            tx5.setText("销量" + child.getVolume());
        } else {
            tx5.setText("销量" + String.format("%.1f", Float.parseFloat(child.getVolume()) / 10000) + "万");
        }
        // The position is stored as a tag at bind time and read back on click, so the listener
        // receives the position the row was bound at.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (Integer) view.getTag());
                }
            }
        });
    }

    /**
     * The listener is read at click time, not captured at bind, so setting or replacing it affects
     * rows already on screen.
     */
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    /**
     * Receives the delete icon's view and the adapter position stored in its tag when the row was
     * bound.
     */
    public interface OnDeleteClickLister {
        /**
         * 条目中删除控件的点击事件
         *
         * @param view
         * @param position
         */
        void onDeleteClick(View view, int position);
    }
}
