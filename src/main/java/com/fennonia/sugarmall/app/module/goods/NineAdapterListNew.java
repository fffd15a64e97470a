/*
 * Binds one HaoDanBean into a RecyclerView grid cell: convert loads a 310x310 picture sized for
 * half the screen width, adds a shop-type label to the title, and fills the price, coupon, rebate,
 * sales and video-icon views. The spannableString, df and drawable fields are reused by every
 * bind, so they hold only the latest row's values.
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
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class NineAdapterListNew extends CommonAdapter<HaoDanBean> {
    SpannableString spannableString;

    public NineAdapterListNew(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    Drawable drawable;

    @Override
    protected void convert(ViewHolder holder, HaoDanBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        GlideApp.with(mContext)
                .load(bean.itempic + "_310x310.jpg")
                .placeholder(R.drawable.no_banner)
                .override(CommonUtils.getScreenWidth(imageView.getContext()) / 2,180)
                .dontAnimate().into(imageView);
        // Two leading spaces here; the span over index 0 swaps the first one for label_tm2 or
        // label_tb2 and the second stays as a gap.
        spannableString = new SpannableString("  " + bean.itemtitle);
        if ("B".equals(bean.shoptype) || "1".equals(bean.shoptype)) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm2);

        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
        );
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = ((TextView) holder.getView(R.id.title_child));
        title_child.setText(spannableString);
        TextView tx2_2 = ((TextView) holder.getView(R.id.tx2_2));
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + bean.itemprice);
        if (!TextUtils.isEmpty(bean.couponmoney)) {
            bean.couponmoney.replace(".00", "");
        }
        TextView tx3 = holder.getView(R.id.tx3);
        // The coupon text is set to "¥0" and its block hidden, whatever couponmoney holds.
        tx3.setText("¥" + "0");
        holder.getView(R.id.ll_quan).setVisibility(View.INVISIBLE);
        holder.setText(R.id.tx2, "¥" + bean.itemendprice);
        // The rate is divided by 100, cut to two decimals and parsed back; Locale.US symbols keep
        // a dot that Double.parseDouble accepts. A rate of 50 with tkmoney "3.2" gives 0.50 × 3.2
        // = "约返¥1.60".
        holder.setText(R.id.tx4, "约返¥" + df.format(Double.valueOf(bean.tkmoney) * Double.parseDouble(df.format(SPUtils.get("rate", 0) / 100f))));
        // itemsale, when present, must be a number string; "25000" shows "销量2.5万". A missing
        // count leaves tx5 empty.
        if (TextUtils.isEmpty(bean.itemsale)) {
            holder.setText(R.id.tx5, "");
        } else if (Float.parseFloat(bean.itemsale) < 10000) {
            holder.setText(R.id.tx5, "销量" + bean.itemsale);
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(bean.itemsale) / 10000f) + "万");
        }
        // Double.valueOf throws on a null or non-numeric videoid; a positive value such as "123"
        // shows the play icon, and zero or less removes it with GONE.
        if (Double.valueOf(bean.videoid) > 0) {
            holder.getView(R.id.play_img).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.play_img).setVisibility(View.GONE);
        }
    }
}
