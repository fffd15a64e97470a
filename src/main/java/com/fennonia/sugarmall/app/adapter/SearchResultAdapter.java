/*
 * Shows ProductItemBean entries as rows of the item_product_v layout in a RecyclerView.
 * onCreateViewHolder inflates a row, and MyHolder looks up its five views once. onBindViewHolder
 * then fills those views from the entry at the bound position: it loads the image through GlideApp
 * and sets the four texts straight from the bean. The list given to the constructor is kept by
 * reference, so the adapter shows whatever that list holds.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.widget.RoundImageView;
import com.fennonia.sugarmall.model.bean.ProductItemBean;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.MyHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for image loading,
     * so it is set before any bind.
     */
    protected Context context;
    private List<ProductItemBean> productList;
    private int position;

    public SearchResultAdapter(List<ProductItemBean> productList) {
        this.productList = productList;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_v, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        ProductItemBean productItemBean = productList.get(position);
        // The search_loading drawable shows until the image arrives, and dontAnimate makes the
        // image swap in without a transition.
        GlideApp.with(context)
                .load(productItemBean.img)
                .dontAnimate()
                .placeholder(R.drawable.search_loading)
                .into(holder.itemProductVImg);
        holder.itemProductVProductTitle.setText(productItemBean.title);
        holder.itemProductVRebate.setText(productItemBean.rebate);
        holder.itemProductVCoupon.setText(productItemBean.couponAmount);
        holder.itemProductVPrice.setText(productItemBean.payPrice);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only ever reused
        // for the same position.
        this.position = position;
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot, not the product.
        return position;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public RoundImageView itemProductVImg;
        public TextView itemProductVProductTitle;
        public RoundTextView itemProductVRebate;
        public RoundTextView itemProductVCoupon;
        public TextView itemProductVPrice;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            itemProductVImg = (RoundImageView) itemView.findViewById(R.id.itemProductVImg);
            itemProductVProductTitle = (TextView) itemView.findViewById(R.id.itemProductVProductTitle);
            itemProductVRebate = (RoundTextView) itemView.findViewById(R.id.itemProductVRebate);
            itemProductVCoupon = (RoundTextView) itemView.findViewById(R.id.itemProductVCoupon);
            itemProductVPrice = (TextView) itemView.findViewById(R.id.itemProductVPrice);
        }
    }
}
