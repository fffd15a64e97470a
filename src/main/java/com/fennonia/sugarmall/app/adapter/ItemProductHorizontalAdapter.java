/*
 * Binds collected-product records to horizontal product cards showing the image, coupon amount,
 * price, title, shop name, the user fee as the rebate, and a source label icon. The Context is
 * captured in onCreateViewHolder for Glide, and ProductHolder looks each view up once. The cards
 * have no click handling.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.CollectProductBean;

import java.util.ArrayList;
import java.util.List;

public class ItemProductHorizontalAdapter extends RecyclerView.Adapter<ItemProductHorizontalAdapter.ProductHolder> {
    /**
     * Replaced by the constructor's list. The raw List parameter is not checked, so its elements
     * must be CollectProductBean or onBindViewHolder fails with ClassCastException.
     */
    private List<CollectProductBean> productList = new ArrayList<>();
    private Context context;

    public ItemProductHorizontalAdapter(List list) {
        this.productList = list;
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_horizontal, parent, false);
        return new ProductHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        CollectProductBean bean = productList.get(position);
        GlideApp.with(context).load(bean.getImg()).dontAnimate().into(holder.img);
        // Appending an empty string makes a String. A numeric amount is then shown as text instead
        // of reaching setText(int), which treats an int as a resource id.
        holder.couponAmount.setText(bean.getCouponAmount() + "");
        holder.payPrice.setText(bean.getPayPrice());
        holder.title.setText(bean.getTitle());
        holder.shopTitleView.setText(bean.getShopTitle());
        holder.rebate.setText(bean.getUserFee());
        // Stays 0 for any source no case matches, and a null source throws in the switch. taobao
        // and jd use label images, while pdd and vip use small icons. The vip case has no break,
        // but it falls only into the default break, so its icon is kept.
        int resId = 0;
        switch (bean.getSource()) {
            case "taobao":
                resId = R.mipmap.label_tb2;
                break;
            case "jd":
                resId = R.mipmap.label_jd2;
                break;
            case "pdd":
                resId = R.mipmap.icon_small_pdd;
                break;
            case "vip":
                resId = R.mipmap.icon_small_vip;
            default:
                break;
        }
        holder.iconView.setImageResource(resId);

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView img;
        public TextView couponAmount;
        public TextView payPrice;
        public TextView rebate;
        public TextView itemId;
        public TextView source;
        public TextView title;
        public TextView shopTitleView;
        public ImageView iconView;

        public ProductHolder(@NonNull View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.itemProductImg);
            couponAmount = (TextView) itemView.findViewById(R.id.itemProductCoupon);
            payPrice = (TextView) itemView.findViewById(R.id.itemProductPrice);
            rebate = (TextView) itemView.findViewById(R.id.itemProductRebate);
            title = (TextView) itemView.findViewById(R.id.itemProductTitle);
            shopTitleView = (TextView) itemView.findViewById(R.id.itemProductShopTitle);
            iconView = (ImageView) itemView.findViewById(R.id.itemProductTitleImg);

        }
    }
}
