/*
 * Binds each VIPBean in a RecyclerView list to a card with a thumbnail, a title led by a VIP
 * badge, the VIP price, a struck-through market price, a discount and an estimated return. Each
 * row's delete icon carries its position as a tag. A tap hands that position to the listener
 * registered through setOnDeleteClickListener, which uses the listener type declared by
 * PddCollectionAdapter.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.pdd.PddCollectionAdapter;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class VipCollectionAdapter extends CommonAdapter<VIPBean> {

    private DecimalFormat df = new DecimalFormat("0.00");
    Drawable drawable;
    SpannableString spannableString;

    private PddCollectionAdapter.OnDeleteClickLister mDeleteClickListener;

    public VipCollectionAdapter(Context context, int layoutId, List<VIPBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VIPBean bean, final int position) {

        ImageView imageView = holder.getView(R.id.image);
        // If the thumbnail fails to load, no_banner is shown instead; dontAnimate stops Glide from
        // fading the new image in over whatever the recycled view held.
        GlideApp.with(mContext).load(bean.getGoodsThumbUrl())
                .error(R.drawable.no_banner).dontAnimate().into(imageView);
        //标题开头的空格位置替换为VIP标签图标
        spannableString = new SpannableString("    " + bean.getGoodsName());
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        // Only index 0 carries the badge span, so the first of the four leading spaces is drawn as
        // the icon and the other three pad it from the name; the bounds set above give the
        // drawable the size the span measures.
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(spannableString);
        //vip价
        TextView tx2 = (TextView) holder.getView(R.id.tx2);
        tx2.setText(bean.getVipPrice());
        //市场价
        TextView tx2_2 = (TextView) holder.getView(R.id.tx2_2);
        // Strike-through is added to the paint's existing flags, which are kept.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + bean.getMarketPrice());
        //折扣
        TextView tx3 = (TextView) holder.getView(R.id.tx3);
        // getDiscount must be a numeric string, since parseDouble throws on null or other text;
        // the value is multiplied by ten and printed with one decimal, so 0.85 becomes 8.5 and the
        // label reads 8.5折.
        String q = String.format("%.1f", Double.parseDouble(bean.getDiscount()) * 10);
        tx3.setText(q + "折");
        //收益
        holder.setText(R.id.tx4, "约返¥" + (bean.getCommission() == null ? "0" : bean.getCommission()));
        holder.setText(R.id.tx5, "");
        // The click handler reads the position back from this tag, so the row reports the position
        // it was last bound at; without a registered listener a tap does nothing.
        holder.getView(R.id.iv_delect).setTag(position);
        holder.getView(R.id.iv_delect).setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
                }
            }
        });
    }

    public void setOnDeleteClickListener(PddCollectionAdapter.OnDeleteClickLister mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public interface OnDeleteClickLister{
        void onDeleteClick(View v, int i);
    }
}
