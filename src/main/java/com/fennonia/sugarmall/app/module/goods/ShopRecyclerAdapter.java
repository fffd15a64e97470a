/*
 * Fills one product row from a TaobaoGuestBean.TaobaoGuesChildtBean. It loads the picture,
 * prefixes the title with a shop-type badge, and shows the coupon-adjusted price, the
 * struck-through original price, the coupon amount, a return amount, sales and the shop name. The
 * return amount depends on the hosting Context. For three listed activity types it is computed
 * from the commission rate, the stored "rate" preference and the price already written to tx2. So
 * tx2 must be filled before that step runs.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.taobao.TbSearchResultActivity;
import com.fennonia.sugarmall.app.module.search.SearchResultActivity;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.TaobaoGuestBean;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ShopRecyclerAdapter extends CommonAdapter<TaobaoGuestBean.TaobaoGuesChildtBean> {

    /**
     * Shared across rows but rebuilt at the start of every convert call, so it only ever holds the
     * row being bound.
     */
    SpannableString spannableString;
    Drawable drawable;

    public ShopRecyclerAdapter(Context context, int layoutId, List<TaobaoGuestBean.TaobaoGuesChildtBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, TaobaoGuestBean.TaobaoGuesChildtBean item, int position) {


        ImageView image = (ImageView) holder.getView(R.id.image);

        GlideApp.with(mContext).load(item.getPict_url())
                        .placeholder(R.mipmap.icon_defult_boy).dontAnimate().into(image);


        // The span covers index 0 to 1, so the badge image replaces the first of the four spaces
        // and the other three pad it from the title.
        spannableString = new SpannableString("    " + item.getTitle());
        // A user type of "1" or "B" selects the label_tm badge; any other value, null included,
        // selects label_tb.
        if ("1".equals(item.getUser_type()) || "B".equals(item.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView titleChild = holder.getView(R.id.title_child);
        titleChild.setText(spannableString);

            // The final price minus the coupon amount, both converted by
            // StringUtils.doStringToDouble, is shown with two decimals, so a difference of 14.9
            // shows as "14.90".
            holder.setText(R.id.tx2,(String.format("%.2f",
                    (StringUtils.doStringToDouble(item.getZk_final_price())-StringUtils.doStringToDouble(item.getCoupon_amount()))))); /**实际价格*/

       
        /**商品原价*/
        TextView tx2_2 = (TextView) holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥"+item.getZk_final_price());

        /**商品优惠券*/
        TextView tx3 = (TextView) holder.getView(R.id.tx3);
        TextView tx2 = (TextView) holder.getView(R.id.tx2);
        try {
            // ".00" is stripped only as a literal, so "5.00" shows as ¥5 and "5.50" stays ¥5.50. A
            // null amount clears tx3.
            tx3.setText("¥" + item.getCoupon_amount().replace(".00",""));
        }catch (Exception e) {
            tx3.setText("");
        }

        try {
            // For these hosts the amount is commission_rate times the stored "rate" int, divided
            // by 1000000, times the number parsed back from tx2. For example, rate "20", stored 50
            // and tx2 "10.00" give 20*50/1000000*10 = 0.01, shown as 约返¥0.01. Other hosts show
            // getCommission unchanged. Any parse or cast failure lands in the catch, which shows
            // 0.
            if (mContext instanceof SearchResultActivity || mContext instanceof HaoWuActivity
                    || mContext instanceof TbSearchResultActivity) {
                holder.setText(R.id.tx4, "约返¥" + String.format("%.2f",
                        ((Double.valueOf(item.getCommission_rate()) * (int) SPUtils.get("rate", 0)) / 1000000) * Double.valueOf(tx2.getText().toString().replace("¥", "")))); /**佣金*/
            } else {
                holder.setText(R.id.tx4, "约返¥" + item.getCommission()); /**佣金*/

            }
        } catch (Exception e) {
            holder.setText(R.id.tx4, "约返¥" + 0); /**佣金*/
        }


        /**销量*/
        if (Float.parseFloat(item.getVolume()) < 10000) {
            holder.setText(R.id.tx5, "销量" + item.getVolume());
        } else {

            holder.setText(R.id.tx5, "销量" + String.format("%.1f", Float.parseFloat(item.getVolume()) / 10000) + "万");
        }
        try {
            // An empty shop title hides the name with alpha 0 rather than clearing it, so the view
            // keeps its space. Alpha is set back to 1 otherwise because a recycled holder may
            // still carry 0.
            if ("".equals(item.getShop_title())) {
                holder.setAlpha(R.id.shop_name, 0);
            } else {
                holder.setText(R.id.shop_name, item.getShop_title());
                holder.setAlpha(R.id.shop_name, 1);
            }

        }catch (Exception e) {
        }

    }
}
