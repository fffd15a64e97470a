/*
 * Binds each ProductItemBean into a product card through BaseQuickAdapter. convert loads the image
 * with Glide and builds the title with a source icon in front. It then fills the rebate, coupon
 * and price text and sets a click listener. A click that passes the fast-click check and
 * UserModel's jump interceptor opens the product detail route through ARouter, passing the item id
 * and source as string extras.
 */
package com.fennonia.sugarmall.app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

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

public class ItemProductVAdapter extends BaseQuickAdapter<ProductItemBean, BaseViewHolder> {
    private Activity activity;
    private String type = "";
    private int position = 0;
    private View emptyView;
    private List<ProductItemBean> data;

    /**
     * The list is handed to BaseQuickAdapter, which serves the rows; activity is kept to build a
     * UserModel for each row's click handler.
     */
    public ItemProductVAdapter(int layoutResId, @Nullable List<ProductItemBean> data,
                               Activity activity, String type) {
        super(layoutResId, data);
        this.activity = activity;
        this.type = type;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemBean item) {
        position = helper.getLayoutPosition();
        RoundImageView imgView = helper.getView(R.id.itemProductVImg);
        Glide.with(mContext).load(item.img).placeholder(R.drawable.search_loading).dontAnimate().into(imgView);
        String source = item.source;
        // Two leading spaces: the span below puts the icon on index 0 and index 1 stays as a gap,
        // so title "Tea" becomes "  Tea" with the icon before " Tea".
        SpannableString spannableString = new SpannableString("  " + item.title);
        Drawable drawable = null;
        // source must not be null because equals is called on it; a value matching none of the
        // five strings leaves drawable null, and the title shows with two plain spaces in front.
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
            // A Drawable draws nothing until its bounds are set; its minimum width and height keep
            // the icon at its own size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        helper.setText(R.id.itemProductVProductTitle, spannableString);

        helper.setText(R.id.itemProductVRebate, "返 ¥" + item.rebate);
        // Shown only when the amount is non-null and not exactly "0", so "0.00" shows as "券 ¥0.00"
        // and "" shows as "券 ¥".
        if (item.couponAmount != null && !item.couponAmount.equals("0")) {
            helper.setVisible(R.id.itemProductVCoupon, true);
            helper.setText(R.id.itemProductVCoupon, "券 ¥" + item.couponAmount);
        } else {
            helper.setVisible(R.id.itemProductVCoupon, false);
        }
        helper.setText(R.id.itemProductVPrice, item.payPrice);

        // One UserModel per bind, captured by the listener, so it is built from the activity when
        // the row is bound, not when it is clicked.
        final UserModel userModel = new UserModel(activity);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 二次点击处理
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // Navigation happens only when the interceptor returns true; otherwise the click
                // ends here.
                if (userModel.jumpPageInterceptor()) {
                    ARouter.getInstance().build("/app/ProductDetailActivity")
                            .withString("productItemId", item.itemId)
                            .withString("productSource", item.source)
                            .navigation();
                }

            }
        });

    }

    /**
     * Ids equal the adapter position, so an item that moves to another position gets another id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

}
