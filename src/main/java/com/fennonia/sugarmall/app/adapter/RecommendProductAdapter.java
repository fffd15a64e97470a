/*
 * Binds ProductItemBean rows into recommendation cards through BaseQuickAdapter. convert loads the
 * image through GlideApp and puts the same label icon in front of every title whatever the source.
 * It then sets the price, shows or collapses the coupon tag, and sets the rebate with a ¥ sign.
 */
package com.fennonia.sugarmall.app.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.ProductItemBean;

import java.util.List;

public class RecommendProductAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {

    /**
     * Both fields are reassigned on each convert call and hold only the last bound row's values.
     */
    Drawable drawable;
    SpannableString spannableString;

    public RecommendProductAdapter(int layoutResId, List<ProductItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemBean item) {
        ImageView imgView = helper.getView(R.id.itemProductVImg);
        GlideApp.with(mContext).load(item.img).placeholder(R.drawable.no_banner)
                .dontAnimate().into(imgView);

        // Four leading spaces: the icon span covers index 0, and the remaining three spaces leave
        // a wider gap before the title.
        spannableString = new SpannableString("    " + item.title);
        // The source field is not read, so every row gets this same icon.
        drawable = mContext.getResources().getDrawable(R.mipmap.label_tb2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        TextView title = helper.getView(R.id.itemProductVProductTitle);
        title.setText(spannableString);

        ((TextView)helper.getView(R.id.itemProductVPrice)).setText(item.payPrice);
        // Shown only when the amount is non-null and not exactly "0", so "0.00" still shows as "券
        // ¥0.00".
        if(item.couponAmount != null && !item.couponAmount.equals("0")){
            TextView tx = helper.getView(R.id.itemProductVCoupon);
            tx.setVisibility(View.VISIBLE);
            tx.setText("券 ¥"+ item.couponAmount);
        } else {
            // GONE rather than INVISIBLE, so a missing coupon takes no space in the card.
            helper.getView(R.id.itemProductVCoupon).setVisibility(View.GONE);
        }
        ((TextView)helper.getView(R.id.itemProductVRebate)).setText("¥" + item.rebate);
    }

    /**
     * Ids equal the adapter position, so an item that moves gets another id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Delegates to BaseQuickAdapter, so its default view types apply unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
