/*
 * Binds ProductItemBean rows into the today_highlights_child_item2 layout for a RecyclerView. The
 * steps match ProductAdapter, except that no shop box is hidden and the fourth source case uses
 * icon_vip_circle. onCreateViewHolder inflates the row and MyHolder caches its views.
 * onBindViewHolder loads the image through GlideApp and sets the texts and source icon.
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
import com.fennonia.sugarmall.model.bean.ProductItemBean;

import java.util.List;

public class ProductVerticalAdapter extends RecyclerView.Adapter<ProductVerticalAdapter.MyHolder> {
    /**
     * Static holder, so it keeps no adapter reference; views are found by id once per row in the
     * child_item2 layout.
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

    private List<ProductItemBean> productList;
    private Context context;

    /**
     * Keeps the given list reference; getItemCount and onBindViewHolder read it directly.
     */
    public ProductVerticalAdapter(List<ProductItemBean> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Saved for GlideApp in onBindViewHolder; every holder is created before it is bound.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.today_highlights_child_item2,viewGroup,false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

        // i is below getItemCount, the list size, so get stays in range.
        ProductItemBean productItemBean = productList.get(i);

        GlideApp.with(context).load(productItemBean.img).dontAnimate().into(myHolder.img);
        myHolder.title.setText(productItemBean.title);
        // Amounts are set as raw strings with no currency sign or label.
        myHolder.rebate.setText(productItemBean.rebate);
        myHolder.couponAmount.setText(productItemBean.couponAmount);
        myHolder.payPrice.setText(productItemBean.payPrice);
        myHolder.shopTitleView.setText(productItemBean.shopName);

        String source = productItemBean.source;
        // A switch on a null String throws NullPointerException, so source must be set; unknown
        // values fall to default and share the first case's icon.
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
                myHolder.iconView.setImageResource(R.mipmap.icon_vip_circle);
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
}
