/*
 * Binds recommended product rows (ProductItemBean), each with an image, a source-icon title, the
 * rebate, an optional coupon and the pay price. Values are read directly from the bean's fields
 * rather than through getters. A tap opens the product detail route through ARouter, but only
 * after the fast-click check passes and the UserModel built for that row returns true from
 * jumpPageInterceptor().
 */
package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.model.UserModel;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.widget.RoundImageView;
import com.fennonia.sugarmall.app.widget.VerticalImageSpan;
import com.fennonia.sugarmall.model.bean.ProductItemBean;

import java.util.List;

public class HomeRecommendItemAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {
    private View emptyView;
    private String type = "";
    private int position = 0;
    private Activity activity;
    private List<ProductItemBean> data;
    public HomeRecommendItemAdapter(int layoutResId, @Nullable List<ProductItemBean> data,   Activity activity,  String type) {
        super(layoutResId, data);
        this.activity = activity;
        this.type = type;
        this.data = data;
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductItemBean productItemBean) {
        position = holder.getBindingAdapterPosition();

        RoundImageView img = holder.getView(R.id.itemProductVImg);
        Glide.with(mContext)
                .load(productItemBean.img)
                .placeholder(R.drawable.search_loading)
                .dontAnimate()
                .into(img);

        String source = productItemBean.source;
        // Character 0 of the two-space prefix is replaced by the source icon when the source is
        // one of the five known values. Otherwise drawable stays null and the title keeps both
        // spaces. The source must be non-null.
        SpannableString spannableString = new SpannableString("  " + productItemBean.title);

        Drawable drawable = null;

        if (source.equals("taobao")){
            //淘宝
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_tb );
        }else if (source.equals("jd")){
            //京东
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_jd);
        }else if (source.equals("pdd")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_pdd);
        }else if (source.equals("vip")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_small_vip);
        }else if (source.equals("tianmao")){
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_sugar);
        }

        if (drawable != null) {
            // Sized to its intrinsic minimum so VerticalImageSpan has bounds to draw with.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            spannableString.setSpan(new VerticalImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        holder.setText(R.id.itemProductVProductTitle, spannableString);

        holder.setText(R.id.itemProductVRebate, "返 ¥" + productItemBean.rebate);

        // Compared as a String, so only the exact text "0" hides the badge, while text such as
        // "0.00" still shows it. Both branches set visibility because holders are recycled.
        if(productItemBean.couponAmount.equals("0")){
            holder.setVisible( R.id.itemProductVCoupon, false);
        }else{
            holder.setVisible( R.id.itemProductVCoupon, true);
            holder.setText(R.id.itemProductVCoupon ,"券 ¥" + productItemBean.couponAmount);
        }

        holder.setText(R.id.itemProductVPrice, productItemBean.payPrice);

        // A new UserModel is built for every binding and captured by the click listener below.
        UserModel userModel = new UserModel(activity);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtil.isFastClick()) return;
                // Navigation happens only when jumpPageInterceptor() returns true; otherwise the
                // tap does nothing here.
                if(userModel.jumpPageInterceptor()){
                    ARouter.getInstance()
                            .build("/app/ProductDetailActivity")
                            .withString("productItemId", productItemBean.itemId)
                            .withString("productSource", productItemBean.source)
                            .navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The base class counts the header (the icon grid) as well as the products.
        return super.getItemCount();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its place in the list.
        return position;
    }
}
