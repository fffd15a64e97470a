/*
 * Fills one cell from a HaoDanBean. It shows the picture with a _310x310.jpg suffix, the title
 * behind a shop-type badge, sales, the short title, and the final and original prices. A coupon
 * block is shown only when the coupon is a positive whole number. The return amount is tkmoney
 * scaled by the stored "rate" preference.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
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

public class TodayHighlightsChildAdapter extends CommonAdapter<HaoDanBean> {

    /**
     * Locale.US keeps the decimal separator a dot, so text formatted by df can be read back by
     * Double.parseDouble in the return computation.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    Drawable drawable;

    public TodayHighlightsChildAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, HaoDanBean item, int position) {
        ImageView image = (ImageView) holder.getView(R.id.image);
        // The suffix is appended to itempic unchanged, so a null itempic becomes
        // "null_310x310.jpg".
        GlideApp.with(mContext).load(item.itempic+"_310x310.jpg").placeholder(R.drawable.no_banner)
               .dontAnimate().into(image);


        SpannableString spannableString = new SpannableString("    " + item.itemtitle);
        if ("B".equals(item.shoptype) || "1".equals(item.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView titleChild = holder.getView(R.id.title_child);
        titleChild.setText(spannableString);



        // A null itemsale clears the label. Values under 10000 show as they are, and larger ones
        // show in 万 with one decimal, so "12345" shows as 销量1.2万.
        if (item.itemsale != null) {
            if (Integer.parseInt(item.itemsale) < 10000) {
                holder.setText(R.id.tx5, "销量" + item.itemsale);
            } else{

                holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.itemsale) / 10000) + "万");
            }
        } else {
            holder.setText(R.id.tx5, "");
        }
        try {
            holder.setText(R.id.title_sort, item.itemshorttitle);
        } catch (Exception e) {
        }

            holder.setText(R.id.tx2, item.itemendprice);  /**实际价格*/

        /**商品原价*/
        TextView tx2_2 = (TextView) holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥"+item.itemprice);

        /**商品优惠券*/
        TextView tx3 = (TextView) holder.getView(R.id.tx3);
        // llquan holds the display text while intlqyh decides visibility. "5.00" gives 5 and shows
        // the block. "5.50" fails Integer.parseInt, so intlqyh stays 0 and the block is hidden. A
        // null couponmoney leaves llquan empty.
        String llquan="";
        int intlqyh=0;
        try {
            llquan =item.couponmoney.replace(".00","");
            if (!TextUtils.isEmpty(llquan)){
                intlqyh= Integer.parseInt(llquan);
            }
        }catch (Exception e) {
            intlqyh=0;
        }

        if (intlqyh>0){
            holder.getView(R.id.ll_quan).setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the coupon block's layout space in the cell.
            holder.getView(R.id.ll_quan).setVisibility(View.INVISIBLE);
        }
        tx3.setText("¥"+llquan);


            // The stored "rate" int is divided by 100, formatted to two decimals and parsed back,
            // then multiplied by tkmoney and formatted again. For example, rate 50 and tkmoney "3"
            // give 0.50 × 3, shown as 约返¥1.50.
            holder.setText(R.id.tx4, "约返¥"+df.format(Double.valueOf(item.tkmoney) * Double.parseDouble(df.format((int) SPUtils.get("rate", 0) / 100.0F)))); /**佣金*/


    }
}
