/*
 * Shows a list of image URLs for a product detail page, one item_product_detail_img row per URL.
 * Each row's ImageView is filled through GlideApp in onBindViewHolder, and item ids are the
 * positions.
 */
package com.fennonia.sugarmall.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageListAdapter extends RecyclerView.Adapter<ProductDetailImageListAdapter.MyHolder> {

    private ImageView imageView;
    private Context context;
    private View view;
    private List<String> imgList = new ArrayList<String>();
    private int heightAmount = 0;

    /**
     * Keeps the given list reference, replacing the empty list from the field initializer.
     */
    public ProductDetailImageListAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public ProductDetailImageListAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved for GlideApp in onBindViewHolder; each holder is created before it is bound.
        context = viewGroup.getContext();
        // Only this row becomes the holder's view; it is inflated with attachToRoot false because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_product_detail_img, viewGroup, false);
        this.view = LayoutInflater.from(context)
                .inflate(R.layout.product_detail, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductDetailImageListAdapter.MyHolder myHolder, int i) {
        // i is below getItemCount, the list size, so get stays in range.
        String imgUrl = imgList.get(i);
        GlideApp.with(context).load(imgUrl).dontAnimate().into(myHolder.imageView);
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * Ids equal the position, so the same URL at another position gets another id.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.itemProductDetailImg);
        }
    }

}
