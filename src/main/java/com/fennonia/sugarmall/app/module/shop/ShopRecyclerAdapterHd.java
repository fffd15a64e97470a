/*
 * Fills each row of a product list from a HaoDanBean. A row shows the picture, the title led by a
 * platform badge, the price after coupon, the struck-through original price, the coupon value, an
 * estimated rebate, the sales count and the shop name. Numeric fields arrive as strings and are
 * parsed on every bind; only the rebate and sales parsing have fallbacks. Tapping the row opens
 * PromotionDetailsActivity with the item's id and the whole bean.
 */
package com.fennonia.sugarmall.app.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.widget.RoundImageView2;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 商品列表的RecyclerView适配器
 *
 */
public class ShopRecyclerAdapterHd extends CommonAdapter<HaoDanBean> {

    /**
     * US symbols keep the decimal separator a dot on any device locale. The rebate line relies on
     * this when it parses this format's output back into a double.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    public ShopRecyclerAdapterHd(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    Drawable drawable;

    @Override
    protected void convert(ViewHolder holder, final HaoDanBean item, int position) {


        // The holder is taken out of recycling, so its view is not handed to another position
        // after this bind.
        holder.setIsRecyclable(false);


        // The image URL below gets "_310x310.jpg" appended, and the no_banner drawable shows until
        // the image loads.
        RoundImageView2 roundImageView2 = holder.getView(R.id.image);
        /**
         * 这里是使用Glide加载网络图片
         */


        GlideApp.with(mContext)
                .load(item.itempic+"_310x310.jpg")
                .placeholder(R.drawable.no_banner)
                .dontAnimate()
                .into(roundImageView2);




        /**
         * 需要显示平台
         */
        //图片
        SpannableString spanString = new SpannableString("    " +item.itemtitle);
        // A shoptype of "B" or "1" picks label_tm; any other value, including null, picks
        // label_tb.
        if("B".equals(item.shoptype)||"1".equals(item.shoptype)){
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }

        // Bounds must be set before the span uses the drawable. With its default zero bounds it
        // would take no space and draw nothing.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        // The span covers only index 0 of the four leading spaces. The badge replaces the first
        // space, and the other three separate it from the title.
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView)holder.getView(R.id.title_child)).setText(spanString);





/**
 * 价格/券后价
 */
        float couponCount = 0;
        // If itemprice is empty, the shown price stays 0 whatever the coupon. For example,
        // itemprice "39.90" with couponmoney "10" gives 29.9, shown as "29.90".
        float finalPrice = 0;
        if (!TextUtils.isEmpty(item.couponmoney)) {
            couponCount = Float.parseFloat(item.couponmoney);
        }
        if (!TextUtils.isEmpty(item.itemprice)) {
            finalPrice = Float.parseFloat(item.itemprice) - couponCount;
        }
        holder.setText(R.id.tx2, df.format(finalPrice));
        //原价
        TextView tx2_2 = holder.getView(R.id.tx2_2);
        // OR-ing keeps the paint's existing flags and adds strike-through to them.
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + item.itemprice);
        //优惠券
        TextView tx3 = holder.getView(R.id.tx3);
        if (TextUtils.isEmpty(item.couponmoney)) {
            tx3.setText("¥0");
        } else {
            // Only the literal ".00" is removed: "5.00" shows as "¥5", while "5.50" stays "¥5.50".
            tx3.setText("¥" + item.couponmoney.replace(".00", ""));
        }
        //返现多少钱
        try {
            // The rebate is the price after coupon × tkrates percent × the stored rate percent,
            // with the rate first rounded to two places. For example, 29.9 with tkrates "20" and
            // rate 50 gives 29.9 × 0.2 × 0.5 = 2.99. Any failure, such as a missing tkrates, shows
            // ¥0 instead.
            holder.setText(R.id.tx4, "约返¥" + df.format((double) finalPrice * Double.valueOf(item.tkrates) / 100
                    * Double.parseDouble(df.format(SPUtils.get("rate", 0) / 100f))));
        } catch (Exception e) {
            holder.setText(R.id.tx4, "约返¥0");
        }
        //销量
        try {
        // From 10000 up, sales are shown in units of 10000 to one decimal, followed by 万. For
        // example, "25300" becomes "2.5万". An unparsable value shows 0.
        if (Float.parseFloat(item.itemsale) < 10000) {
            holder.setText(R.id.tx5, "销量" + item.itemsale);
        } else {
            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.itemsale) / 10000f) + "万");
        }
        } catch (Exception e) {
            holder.setText(R.id.tx5, "销量0");
        }
        // Any exception here is swallowed, so the click listener below is still attached.
        try {
            holder.setText(R.id.shop_name, item.shopname);
        } catch (Exception e) {
        }
        //点击事件
        holder.getView(R.id.swipe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen receives the id under "num_iid" and the bean itself under
                    // "bean", so HaoDanBean must be serializable.
                    bundle.putString("num_iid", item.itemid);
                    bundle.putSerializable("bean", item);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        });


    }
}
