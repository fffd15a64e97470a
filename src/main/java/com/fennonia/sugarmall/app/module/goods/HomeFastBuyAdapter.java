/*
 * Binds one HaoDanBean into a list row: convert loads a 310x310 picture variant, puts a shop-type
 * label image before the title, and fills the price, sales, coupon and rebate views. The df and
 * drawable fields are shared by all rows and overwritten on every bind, so they only ever hold the
 * latest row's values.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.RoundImageView2;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class HomeFastBuyAdapter extends CommonAdapter<HaoDanBean> {
    public HomeFastBuyAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    Drawable drawable;

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        RoundImageView2 imageView = holder.getView(R.id.image);
        GlideApp.with(mContext).load(bean.itempic + "_310x310.jpg").placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        // The title gets four leading spaces; the span over index 0 swaps the first one for the
        // label image and the other three leave a gap before the text.
        SpannableString spannableString = new SpannableString("    " + bean.itemtitle);
        // Shop type "B" or "1" selects label_tm; any other value, null included, selects label_tb.
        if ("B".equals(bean.shoptype) || "1".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);

        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        // An ImageSpan needs bounds to draw, so they are set to the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
        );
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = ((TextView) holder.getView(R.id.title_child));
        title_child.setText(spannableString);
        if (!TextUtils.isEmpty(bean.itemsale)) {
            // A non-numeric itemsale throws NumberFormatException here; "12345" is 10000 or more
            // and shows "销量1.2万".
            if (Float.parseFloat(bean.itemsale) < 10000) {
                holder.setText(R.id.tx5, "销量" + bean.itemsale);
            } else

            {
                holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(bean.itemsale) / 10000f) + "万");
            }
        } else {
            holder.setText(R.id.tx5, "");
        }
        holder.setText(R.id.title_sort, bean.itemshorttitle);
        holder.setText(R.id.tx2, bean.itemendprice);//现价
        TextView tx2_2 = ((TextView) holder.getView(R.id.tx2_2));
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + bean.itemprice);//原价
        holder.setVisible(R.id.miaosha_icon, true);
        holder.setVisible(R.id.tx5, false);
        int quanNumber = 0;
        TextView tx3 = holder.getView(R.id.tx3);
        String tv3 = "";
        try {
            // "5.00" becomes "5" and gives quanNumber 5; "5.50" fails parseInt and a null
            // couponmoney throws, both caught, which leaves quanNumber at 0 so the coupon block is
            // hidden.
            tv3 = bean.couponmoney.replace(".00", "");
            if (!TextUtils.isEmpty(tv3))
                quanNumber = Integer.parseInt(tv3);
        } catch (Exception e) {
            // unparsable coupon amount: treat as no coupon
        }
        // INVISIBLE rather than GONE keeps the coupon block's space in the row.
        holder.getView(R.id.ll_quan).setVisibility(quanNumber > 0 ? View.VISIBLE : View.INVISIBLE);
        tx3.setText("¥" + tv3);
        // The stored rate is divided by 100, rounded to two decimals and parsed back; Locale.US
        // symbols keep a dot that Double.parseDouble accepts. A rate of 80 with tkmoney "5" gives
        // 0.80 × 5 = "约返¥4.00".
        holder.setText(R.id.tx4, "约返¥" + df.format(Double.valueOf(bean.tkmoney) * Double.parseDouble(df.format(SPUtils.get("rate", 0) / 100f))));
    }
}
