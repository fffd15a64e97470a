/*
 * Binds VIP goods to RecyclerView cards through the CommonAdapter base, which calls convert for
 * each item as it is bound, passing a recycled holder. Each bind loads the thumbnail, prefixes the
 * title with a VIP label image, and fills in the VIP price, the struck-through market price, the
 * discount in tenths, the estimated rebate and the shop name.
 */
package com.fennonia.sugarmall.app.module.goods.vip;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.VIPBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class VipRecyclerAdapter extends CommonAdapter<VIPBean> {
    DecimalFormat df = new DecimalFormat("0");
    SpannableString spannableString;
    Drawable drawable;

    public VipRecyclerAdapter(Context context, int layoutId, List<VIPBean> vipBeans) {
        super(context, layoutId, vipBeans);

    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, VIPBean vipBean, int position) {

        ImageView imageView = (ImageView) holder.getView(R.id.image);

        // If the thumbnail fails to load, the no_banner drawable is shown in its place.
        GlideApp.with(mContext)

                .load(vipBean.getGoodsThumbUrl())
                .error(R.drawable.no_banner)
                .dontAnimate()
                .into(imageView);

        //标题前留出空格，第一个字符用来放标签图
        spannableString = new SpannableString("    " + vipBean.getGoodsName());
        //获得一个Drawable对象
        drawable = mContext.getResources().getDrawable(R.mipmap.label_vip);
        //获得图形的宽（前两个）和高（后两个），如果不设置，Span就不会起作用。
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        //用这个drawable对象代替第一个字符
        ImageSpan span = new VerticalImageSpan(drawable);
        //[0,1):第0到第1个字符的范围
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        ((TextView) holder.getView(R.id.title_child)).setText(spannableString);
        holder.setText(R.id.tx2, vipBean.getVipPrice()); //vip价
        TextView tx2 = (TextView) holder.getView(R.id.tx2_2);
        // The strike-through flag is ORed into the existing paint flags, so flags that are already
        // set, such as anti-aliasing, stay on.
        tx2.getPaint().setFlags(tx2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tx2.setText("¥"+vipBean.getMarketPrice());
        TextView discount = ((TextView) holder.getView(R.id.tx3));
        discount.setText("¥" + df.format(Float.valueOf(vipBean.getMarketPrice()) - Float.valueOf(vipBean.getVipPrice())).replace(".00", ""));
        Double k = Double.parseDouble(vipBean.getVipPrice()) / Double.parseDouble(tx2.getText().toString().replace("¥", ""));
        // The discount arrives as a fraction, so multiplying by ten gives tenths: 0.85 becomes
        // 8.5. The next line shows it with one decimal in the default locale.
        double zhekou = Double.parseDouble(vipBean.getDiscount()) * 10; //竟然是0~1

        discount.setText(String.format("%.1f", zhekou)+"折"); //折扣
        // A null commission shows 0 instead of the text null.
        holder.setText(R.id.tx4, "约返¥:" + (vipBean.getCommission() == null ? "0" : vipBean.getCommission())); //约返

        // A zero or negative discount hides the badge. INVISIBLE keeps its space, so the card
        // layout does not shift.
        discount.setVisibility(zhekou <= 0 ? View.INVISIBLE : View.VISIBLE);
        // The sales line gets a fixed text and is then hidden, so it never appears.
        holder.setText(R.id.tx5, "销量:10000");
        holder.setVisible(R.id.tx5, false);
        // A missing storeInfo or storeName leaves the shop name empty, and the card is still shown.
        try {
            holder.setText(R.id.shop_name, vipBean.storeInfo.getString("storeName"));
        } catch (Exception e) {
            holder.setText(R.id.shop_name, "");
        }
    }
}
