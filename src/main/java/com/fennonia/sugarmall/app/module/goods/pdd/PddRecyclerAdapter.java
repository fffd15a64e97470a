/*
 * Each PDDBean is bound into a goods card through CommonAdapter's convert. Every amount is in fen
 * and is divided by 100 before the shared two-decimal format. The card shows the price after the
 * coupon beside the struck-through group price, the coupon, the rebate, the sales and the shop
 * name. This adapter sets no click handling.
 */
package com.fennonia.sugarmall.app.module.goods.pdd;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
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
 * Card adapter for Pinduoduo goods. Prices, coupon and commission arrive in cents.
 */
public class PddRecyclerAdapter extends CommonAdapter<PDDBean> {
    /**
     * One formatter serves every bind, always with two decimals.
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    public PddRecyclerAdapter(Context context, int layoutId, List<PDDBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PDDBean bean, int position) {
        GlideApp.with(mContext).load(bean.goods_thumbnail_url).error(R.drawable.no_banner).dontAnimate()
                .into((ImageView) holder.getView(R.id.image));
        // The first character is covered by the platform label.
        SpannableString title = new SpannableString("    " + bean.goods_name);
        Drawable label = mContext.getResources().getDrawable(R.mipmap.label_pdd);
        label.setBounds(0, 0, label.getMinimumWidth(), label.getMinimumHeight());
        // The span covers index 0 only; the three remaining spaces keep a gap between the label
        // and the name.
        title.setSpan(new VerticalImageSpan(label), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.getView(R.id.title_child)).setText(title);
        // Example: 2990 - 1000 fen gives 1990, and 1990 / 100.0 prints 19.90.
        holder.setText(R.id.tx2, df.format((bean.min_group_price - bean.coupon_discount) / 100.0));
        TextView price = holder.getView(R.id.tx2_2);
        // ORing keeps the paint's existing flags and adds strike-through, so the group price reads
        // as the crossed-out original.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price.setText("¥" + df.format(bean.min_group_price / 100.0));
        holder.setText(R.id.tx3, "¥" + df.format(bean.coupon_discount / 100.0));
        // Dividing by 100.0f does the commission division in float.
        holder.setText(R.id.tx4, "约返¥" + df.format(bean.commission / 100.0f));
        // A null sales tip leaves the field empty, so the text never reads as a label followed by
        // "null".
        holder.setText(R.id.tx5, bean.sales_tip == null ? "" : "销量" + bean.sales_tip);
        holder.setText(R.id.shop_name, bean.mall_name);
    }
}
