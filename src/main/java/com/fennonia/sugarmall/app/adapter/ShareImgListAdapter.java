/*
 * Lets the user pick images to share from a grid of URLs. The constructor wraps each URL in a
 * ShareProductImagesBean with a check flag. It marks only the first one checked and puts that bean
 * in selectImages. Each click flips the flag of the tapped item, shows or hides its check mark,
 * and adds it to or removes it from selectImages. Callers read the current choice with
 * getSelectImages.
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
import com.fennonia.sugarmall.model.bean.ShareProductImagesBean;

import java.util.ArrayList;

public class ShareImgListAdapter extends RecyclerView.Adapter<ShareImgListAdapter.MyHolder> {

    /**
     * The row count comes from this list. shareProductImagesBeans is built from it with the same
     * size and order, so both are indexed by the same position.
     */
    private ArrayList<String> shareImages;
    private ArrayList<String> imgList = new ArrayList<>();
    private Context context;
    private ArrayList<ShareProductImagesBean> shareProductImagesBeans = new ArrayList<>();
    /**
     * Holds the checked beans in the order they were checked, with the first image preselected at
     * construction; an empty URL list leaves it empty.
     */
    private ArrayList<ShareProductImagesBean> selectImages = new ArrayList<>();
    private SelectImgListener selectImgListener;

    public ShareImgListAdapter(ArrayList<String> shareImages) {
        this.shareImages = shareImages;
        for (int i = 0; i < shareImages.size(); i++) {
            ShareProductImagesBean shareProductImagesBean = null;
            // Only index 0 starts checked, so a non-empty grid opens with exactly one selection.
            if (i == 0) {
                shareProductImagesBean = new ShareProductImagesBean(shareImages.get(0), true);
                selectImages.add(shareProductImagesBean);
            } else {
                shareProductImagesBean = new ShareProductImagesBean(shareImages.get(i), false);
            }
            shareProductImagesBeans.add(shareProductImagesBean);
        }
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_share_img, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The check mark is set on every bind because the holder may have shown a different item
        // before.
        if (shareProductImagesBeans.get(position).isCheck()) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
        GlideApp.with(context)
                .load(shareProductImagesBeans.get(position).getImgUrl())
                .dontAnimate()
                .into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so the toggle
                // hits the item the holder shows now. remove finds the bean because that same
                // object was added earlier.
                if (shareProductImagesBeans.get(holder.getBindingAdapterPosition()).isCheck()) {
                    holder.checkView.setVisibility(View.GONE);
                    shareProductImagesBeans.get(holder.getBindingAdapterPosition()).setCheck(false);
                    selectImages.remove(shareProductImagesBeans.get(holder.getBindingAdapterPosition()));
                } else {
                    holder.checkView.setVisibility(View.VISIBLE);
                    shareProductImagesBeans.get(holder.getBindingAdapterPosition()).setCheck(true);
                    selectImages.add(shareProductImagesBeans.get(holder.getBindingAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return shareImages.size();
    }

    public void setSelectImgListener(SelectImgListener selectImgListener) {
        this.selectImgListener = selectImgListener;
    }

    public ArrayList<ShareProductImagesBean> getSelectImages() {
        return selectImages;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView checkView;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.itemShareImg);
            checkView = (ImageView) itemView.findViewById(R.id.itemShareCheckImg);
        }
    }

    public interface SelectImgListener {
        void onItemClick(int position);

        void getSelectImages(ArrayList<ShareProductImagesBean> shareProductImagesBeans);

    }
}
