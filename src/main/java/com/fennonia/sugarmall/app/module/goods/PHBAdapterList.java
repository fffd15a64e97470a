/*
 * Binds one PhbBean into a RecyclerView row: convert loads the picture, puts a user-type label
 * before the title, and fills the prices, coupon, commission and sold count. The shown current
 * price is computed as the final price minus the coupon, while the struck-through price shows the
 * final price string as it comes.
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
import com.fennonia.sugarmall.app.utils.NumberUtils;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.PhbBean;
import com.fennonia.sugarmall.utils.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class PHBAdapterList extends CommonAdapter<PhbBean> {
    SpannableString spannableString;

    public PHBAdapterList(Context context, int layoutId, List<PhbBean> datas) {
        super(context, layoutId, datas);
    }

    DecimalFormat df = new DecimalFormat("0.00");
    Drawable drawable;

    @Override
    protected void convert(ViewHolder holder, PhbBean bean, int position) {
        ImageView imageView = holder.getView(R.id.image);
        GlideApp.with(mContext).load(bean.getPict_url()).placeholder(R.drawable.no_banner).dontAnimate().into(imageView);
        spannableString = new SpannableString("    " + bean.getTitle());
        // User type "1" selects label_tm; any other value selects label_tb.
        if ("1".equals(bean.getUser_type())) {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tm);

        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.label_tb);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
        );
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView title_child = ((TextView) holder.getView(R.id.title_child));
        title_child.setText(spannableString);

        // A final price of "39.90" with a coupon of "10" shows "¥29.90".
        holder.setText(R.id.tx2, "¥" + String.format("%.2f", StringUtils.doStringToDouble(bean.getZk_final_price()) - StringUtils.doStringToDouble(bean.getCoupon_amount())));//现价
        TextView tx2_2 = ((TextView) holder.getView(R.id.tx2_2));
        tx2_2.getPaint().setFlags(tx2_2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tx2_2.setText("¥" + bean.getZk_final_price());
        TextView tx3 = holder.getView(R.id.tx3);
        tx3.setText(bean.getCoupon_amount());
        // Double.valueOf throws on a null or non-numeric commission; "1.5" shows "约返:1.50".
        holder.setText(R.id.tx4, "约返:" + String.format("%.2f", Double.valueOf(bean.getCommission())));
        int volume = NumberUtils.parseInt(bean.getVolume());
        // Counts under 1000 show the raw volume string; from 1000 up they are shown in units of
        // ten thousand with two decimals, so 1500 gives "0.15万" and 25000 gives "2.50万".
        if (volume < 1000) {
            holder.setText(R.id.tx5, "已售:" + bean.getVolume());
        } else {
            // df was built without explicit symbols, so the decimal separator follows the device's
            // default locale.
            holder.setText(R.id.tx5, "已售:" + df.format(volume / 10000f) + "万");
        }
    }
}
