/*
 * Fills one row of a recommended-goods list from a HaoDanBean: loads the item picture, prefixes
 * the title with a store-type badge, and formats sales, current and original price, coupon value
 * and an estimated rebate into the row's text views.
 */
package com.fennonia.sugarmall.app.module.goods.promotion;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RecmomendAdapterList extends CommonAdapter<HaoDanBean> {

    /**
     * Reused across convert calls and overwritten for each row, so they only reflect the last row
     * bound.
     */
    SpannableString spannableString;
    Drawable drawable;
    public RecmomendAdapterList(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        ImageView v = holder.getView(R.id.image);
        GlideApp.with(mContext).load(bean.itempic).placeholder(R.drawable.no_banner).dontAnimate().into(v);
        // Four leading spaces leave room for the badge: the span covers only index 0, replacing
        // the first space with the image and keeping three as a gap.
        spannableString = new SpannableString("    " + bean.itemtitle);
        // shoptype "1" or "B" selects label_tm2; any other value, null included, selects
        // label_tb2.
        if (!"1".equals(bean.shoptype) && !"B".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm2);
        }

        // The span lays out the image by its bounds, which are empty until set, so they are set to
        // the drawable's minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.title_child);
        textView.setText(spannableString);


        // Counts below 10000 print as is; larger ones become ten-thousands with one decimal, so
        // "25300" gives 2.53, printed as 2.5 followed by 万.
        if (Integer.parseInt(bean.itemsale) < 10000) {
            holder.setText(R.id.tx5, "销量" + bean.itemsale);
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(bean.itemsale) / 10000f) + "万");
        }

        //现价
        holder.setText(R.id.tx2, "¥" + String.format("%.2f", StringUtils.doStringToDouble(bean.itemendprice)));

        //原价
        TextView tv2_2 = holder.getView(R.id.tx2_2);
        TextPaint tv2p = tv2_2.getPaint();
        // ORs in the strike-through flag so other paint flags stay set.
        tv2p.setFlags(tv2p.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv2_2.setText("¥" + bean.itemprice);

        //优惠卷
        TextView tx3 = holder.getView(R.id.tx3);
        if (TextUtils.isEmpty(bean.couponmoney)) {
            tx3.setText("¥0");
        } else {
            // Drops a ".00" suffix, so "5.00" shows as ¥5 while "5.50" stays unchanged.
            tx3.setText("¥" + bean.couponmoney.replace(".00", ""));
        }

        // Rebate is tkmoney times the stored rate; if that throws, the fallback uses tkrates times
        // rate times final price over 10000, so tkrates 2000, rate 0.5 and price 50 give 5.0.
        try {
            holder.setText(R.id.tx4, "约返¥" + String.format("%.1f", Double.valueOf(bean.tkmoney) * SPUtils.get("rate", 0)));
        } catch (Exception e) {
            holder.setText(R.id.tx4, "约返¥" + String.format("%.1f", Double.valueOf(bean.tkrates) * SPUtils.get("rate", 0) * Double.valueOf(bean.itemendprice) / 10000));
        }

    }
}
