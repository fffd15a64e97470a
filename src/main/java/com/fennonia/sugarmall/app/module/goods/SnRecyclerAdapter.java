/*
 * Fills one product row from an SnBean's commodityInfo. It shows the first picture, the title
 * behind a fixed label_vip badge, and commodityPrice in both the price view and the struck-through
 * original-price view. It also shows a return amount from commission, monthly sales and the
 * supplier name. The coupon view is given a derived discount text but ends up hidden.
 */
package com.fennonia.sugarmall.app.module.goods;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.SnBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class SnRecyclerAdapter extends CommonAdapter<SnBean> {

    /**
     * Pattern "0" formats with no decimal places, so 2.6 becomes "3".
     */
    DecimalFormat df = new DecimalFormat("0");
    SpannableString spannableString;
    Drawable drawable;

    public SnRecyclerAdapter(Context context, int layoutId, List<SnBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, SnBean item, int position) {


        ImageView image = (ImageView) holder.getView(R.id.image);
        // Only the first picture is used, so pictureUrl needs at least one entry before any view
        // in the row is filled.
        String url = item.commodityInfo.pictureUrl.get(0).picUrl ;

            GlideApp.with(mContext).load(url).error(R.drawable.no_banner)
                    .dontAnimate().into(image);


        // The badge image replaces the first of the four spaces, leaving three as padding before
        // the name.
        spannableString = new SpannableString("    " + item.commodityInfo.commodityName);
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView titleChild = holder.getView(R.id.title_child);
        titleChild.setText(spannableString);

            holder.setText(R.id.tx2, item.commodityInfo.commodityPrice); /**实际价格*/

       
        /**商品原价*/
        TextView tx2_2 = (TextView) holder.getView(R.id.tx2_2);
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥"+item.commodityInfo.commodityPrice);

        /**商品优惠券*/
        TextView tx3 = (TextView) holder.getView(R.id.tx3);
        try {
            // snPrice minus commodityPrice is rounded to a whole number, then divided by the
            // original price parsed back from tx2_2 and multiplied by 10. For example, snPrice 12
            // and price 10 give "2", then 2/10*10 shows as 2.0折. The view is hidden afterwards
            // either way.
            String m = df.format(Float.valueOf(item.commodityInfo.snPrice+"") - Float.valueOf(item.commodityInfo.commodityPrice+""));
            tx3.setText("¥"+m.replace(".00",""));
            double sss = Double.parseDouble(tx3.getText().toString().replace("¥",""));
            double ss = Double.parseDouble(tx2_2.getText().toString().replace("¥",""));
            double s = (sss/ss)*10;
            tx3.setText(String.format("%.1f", s)  + "折");
            tx3.setVisibility(View.GONE);
        }catch (Exception e) {
        }

            // A null commission shows "0", so the text reads 约返¥:0.
            holder.setText(R.id.tx4, "约返¥"+":" + (item.commission == null ? "0" : item.commission)); /**佣金*/
       

        /**销量*/
            holder.setText(R.id.tx5, "销量:" + item.commodityInfo.monthSales);

        try {
            holder.setText(R.id.shop_name, item.commodityInfo.supplierName);
        } catch (Exception e) {
        }

    }
}
