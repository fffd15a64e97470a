/*
 * Binds ProductItemBean rows into the today_highlights_child_item layout for a RecyclerView, with
 * the layout's shop box hidden. onCreateViewHolder inflates the row and MyHolder caches its views.
 * onBindViewHolder loads the image through GlideApp, copies title, rebate, coupon, price and shop
 * name as plain text, and picks the source icon with a switch.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.ProductItemBean;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyHolder> {

    private List<ProductItemBean> productList;
    private Context context;

    /**
     * Keeps the given list reference; getItemCount and onBindViewHolder read it directly, so
     * changes need an adapter notify to show.
     */
    public ProductAdapter(List<ProductItemBean> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Saved for GlideApp in onBindViewHolder; every holder is created before it is bound.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.today_highlights_child_item,viewGroup,false);
        // Hidden once per holder, and bind never shows it again, so recycled rows stay without the
        // shop box.
        LinearLayout shopBox = view.findViewById(R.id.shop_box);
        shopBox.setVisibility(View.GONE);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        ProductItemBean productItemBean = productList.get(i);

        GlideApp.with(context).load(productItemBean.img).dontAnimate().into(myHolder.img);
        myHolder.title.setText(productItemBean.title);
        // Amounts are set as raw strings with no currency sign or label.
        myHolder.rebate.setText(productItemBean.rebate);
        myHolder.couponAmount.setText(productItemBean.couponAmount);
        myHolder.payPrice.setText(productItemBean.payPrice);
        myHolder.shopTitleView.setText(productItemBean.shopName);

        // A switch on a null String throws NullPointerException, so source must be set; an unknown
        // value falls to default and gets the same icon as the first case.
        String source = productItemBean.source;
        switch (source) {
            case "taobao":
                // 淘宝
                myHolder.iconView.setImageResource(R.mipmap.label_tb2);
                break;
            case "jd":
                // 京东
                myHolder.iconView.setImageResource(R.mipmap.label_jd2);
                break;
            case "pdd":
                // 拼多多
                myHolder.iconView.setImageResource(R.mipmap.bind_pdd);
                break;
            case "vip":
                // 唯品会
                myHolder.iconView.setImageResource(R.mipmap.icon_small_vip);
                break;
            default:
                myHolder.iconView.setImageResource(R.mipmap.label_tb2);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Static holder, so it keeps no reference to the adapter; views are found by id once per row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        public ImageView img;
        public TextView payPrice;
        public TextView couponAmount;
        public TextView rebate;
        public TextView title;
        public TextView itemId;
        public TextView source;
        public TextView shopTitleView;
        public ImageView iconView;

        public MyHolder(@NonNull View itemView) {

            super(itemView);

            img = itemView.findViewById(R.id.image);
            couponAmount = itemView.findViewById(R.id.tx3);
            payPrice = itemView.findViewById(R.id.tx2);
            rebate = itemView.findViewById(R.id.tx4);
            title = itemView.findViewById(R.id.title_child);
            shopTitleView = itemView.findViewById(R.id.shop_name);
            iconView = itemView.findViewById(R.id.shop_image);

        }
    }
}
