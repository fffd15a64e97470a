/*
 * Fills one cell of the two-column grid that TodayHighlightsAdapter builds, from a HaoDanBean,
 * using the label_tm2 or label_tb2 badge. Compared with TodayHighlightsChildAdapter, it shows
 * sales and the coupon with no threshold or visibility change, and prefixes the final price with
 * ¥. The return amount uses the same tkmoney and "rate" calculation.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TodayHighlightsChildAdapter2 extends CommonAdapter<HaoDanBean> {

    /**
     * Locale.US makes the formatted rate use a dot, which the Double.parseDouble call in the
     * return computation needs.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    SpannableString spannableString;
    Drawable drawable;


    public TodayHighlightsChildAdapter2(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, HaoDanBean item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        GlideApp.with(mContext).load(item.itempic+"_310x310.jpg").placeholder(R.drawable.no_banner)
                .dontAnimate().into(image);

        // Two leading spaces here, so the badge image replaces the first and a single space
        // separates it from the title.
        spannableString = new SpannableString("  " + item.itemtitle);

        if ("1".equals(item.shoptype) || "B".equals(item.shoptype)) {

            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView titleChild = holder.getView(R.id.title_child);
        titleChild.setText(spannableString);

        // Sales are shown unscaled, with no 万 conversion for large counts.
        holder.setText(R.id.tx5, "已售 "+item.itemsale); /**销量*/
            holder.setText(R.id.tx2,
                    "¥" + (item.itemendprice)); /**实际价格*/

        /**商品原价*/
        TextView tx2_2 = (TextView) holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥"+item.itemprice);

        /**商品优惠券*/
        TextView tx3 = (TextView) holder.getView(R.id.tx3);
        // A null or empty couponmoney shows ¥0. Otherwise a literal ".00" is stripped, so "10.00"
        // shows as ¥10.
        if (!TextUtils.isEmpty(item.couponmoney)) {
            tx3.setText("¥" + (item.couponmoney.replace(".00", "")));
        } else {
            tx3.setText("¥" + 0);
        }

        // The rate 50 becomes "0.50", and with tkmoney "4" that gives 0.50 × 4, shown as 约返¥2.00.
        holder.setText(R.id.tx4, "约返¥"+df.format(Double.valueOf(item.tkmoney) * Double.parseDouble(df.format((int) SPUtils.get("rate", 0) / 100.0F)))); /**佣金*/

    }
}
