/*
 * Fills ListView rows from ProductItemBean through CommonAdapter's convert, called once per row
 * with the row's holder. The image loads through GlideApp with a placeholder, and the title gets a
 * source icon drawn in front. Price, coupon and rebate text are set with a ¥ sign.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.ProductItemBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

/**
 * listView中的item
 */
public class ProductItemAdapter extends CommonAdapter<ProductItemBean> {

    /**
     * drawable and spannableString are rebuilt on every convert call and hold only the last bound
     * row's values.
     */
    Drawable drawable;
    SpannableString spannableString;
    DecimalFormat df = new DecimalFormat("0.00");

    public ProductItemAdapter(Context context, int layoutId, List<ProductItemBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final ViewHolder holder, final ProductItemBean item, int position) {
        ImageView imgView = holder.getView(R.id.image);
        GlideApp.with(mContext).load(item.img).placeholder(R.drawable.no_banner)
                .dontAnimate().into(imgView);

        // Two leading spaces: the icon span covers index 0 and index 1 stays as a gap before the
        // title.
        spannableString = new SpannableString("  " + item.title);
        String source = item.source;
        // Reset per row so an unknown source does not reuse the icon from the row bound just
        // before.
        drawable = null;
        // source must be non-null because equals is called on it; no match leaves the title
        // without an icon.
        if (source.equals("taobao")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_tb);
        } else if (source.equals("jd")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_jd);
        } else if (source.equals("pdd")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_pdd);
        } else if (source.equals("vip")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_vip);
        } else if (source.equals("tianmao")) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_sugar);
        }
        if (drawable != null) {
            // Bounds must be set before the span can draw the drawable; the minimum size keeps its
            // own dimensions.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable
                    .SPAN_EXCLUSIVE_INCLUSIVE);
        }
        TextView title = holder.getView(R.id.title_child);
        title.setText(spannableString);
        holder.setText(R.id.payPrice, "¥" + item.payPrice);
        TextView couponView = holder.getView(R.id.couponAmount);

        // TextUtils.isEmpty is true for both null and "", so either shows "¥0", while "5" shows
        // "¥5"; unlike the card adapters, the coupon view is never hidden.
        if (!TextUtils.isEmpty(item.couponAmount)) {
            couponView.setText("¥" + item.couponAmount);
        } else {
            couponView.setText("¥0");
        }

        // The rebate always shows, prefixed by its label and the ¥ sign, even when the rebate is
        // null.
        holder.setText(R.id.rebateAmount, "约返" + "¥" + item.rebate);
    }


}
