/*
 * Feeds a RecyclerView with one greeting header at position 0, followed by one full-width image
 * for each URL in data. Callers must set data before the list asks for its count, because
 * getItemCount reads its size directly. The header bean and the click listener are optional. An
 * image row posts its load to the ImageView, cancels the holder's earlier Glide request, and sets
 * the row height to match the bitmap's aspect ratio at screen width. The header shows greeting and
 * nickname only when a header bean is set.
 */
package com.fennonia.sugarmall.app.module.main;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.model.bean.UPaiHeaderBean;

import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

public class HomeImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns these view types, and both onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    private static final int I_TYPE_HEADER = 0;
    private static final int I_TYPE_IMAGE = 1;
    private UPaiHeaderBean headerBean;
    private List<String> data;
    private View.OnClickListener listener;

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setHeaderBean(UPaiHeaderBean headerBean) {
        this.headerBean = headerBean;
    }

    public void setClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case I_TYPE_HEADER: {
                View view = inflater.inflate(R.layout.view_upai_header, parent, false);
                return new HeaderHolder(view);
            }
            case I_TYPE_IMAGE: {
                View view = inflater.inflate(R.layout.item_home_image, parent, false);
                return new ImageHolder(view);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case I_TYPE_HEADER: {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // With no bean set, the header keeps the text from its layout or from its last
                // bind.
                if (headerBean != null) {
                    headerHolder.setGreeting(headerBean);
                }
                break;
            }
            case I_TYPE_IMAGE: {
                ImageHolder imageHolder = (ImageHolder) holder;
                // Adapter positions are shifted by one for the header, so position 1 shows data[0]
                // and position 3 shows data[2]. The load runs later from the view's message queue,
                // using the position captured at bind time.
                imageHolder.image.post(() -> imageHolder.loadImage(data.get(position - 1)));
                // When listener is null, the holder keeps any listener it was given in an earlier
                // bind.
                if (listener != null) {
                    imageHolder.setOnClickListener(listener);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header row at position 0 is always present and adds one row to the count.
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return I_TYPE_HEADER;
        }
        return I_TYPE_IMAGE;
    }


    private static class ImageHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        /**
         * Holds the holder's current Glide target so a rebind can clear the earlier request before
         * starting a new one.
         */
        private SimpleTarget<Bitmap> target;

        public ImageHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.img);
        }

        public void loadImage(String url) {
            // Clearing the old target stops a late result for a previous URL from landing in a
            // recycled row.
            if (target != null) {
                GlideApp.with(image.getContext()).clear(target);
            }
            // In Glide, Integer.MIN_VALUE for both sides means original size, so the bitmap
            // arrives unscaled and setImage sizes the view from its real width and height.
            target = new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    setImage(resource);
                }
            };
            GlideApp.with(image.getContext())
                    .asBitmap()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target);

        }

        public void setOnClickListener(View.OnClickListener listener) {
            image.setOnClickListener(listener);
        }

        private void setImage(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

            // Element 0 of the returned pair is taken as the screen width.
            int screenWidth = ScreenUtils.getScreenSize(image.getContext())[0];

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // scale to full screen width, keeping the aspect ratio
            int newHeight = screenWidth * height / width;
            // newHeight follows the ratio: with a screen width of 1080 and a 600×400 bitmap, 1080
            // * 400 / 600 = 720. Multiplying before dividing keeps the integer result exact.
            ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
            layoutParams.height = newHeight;
            // -1 is MATCH_PARENT. The params object is changed in place, and the bitmap is set
            // right after.
            layoutParams.width = -1;
            image.setImageBitmap(bitmap);

            ViewGroup.LayoutParams pLayoutParam = this.itemView.getLayoutParams();
            // The row becomes MATCH_PARENT (-1) wide and WRAP_CONTENT (-2) tall, so it takes the
            // image's new height; setLayoutParams applies the change.
            pLayoutParam.width = -1;
            pLayoutParam.height = -2;
            itemView.setLayoutParams(pLayoutParam);

        }


    }


    private static class HeaderHolder extends RecyclerView.ViewHolder {

        private final TextView greeting;
        private final TextView nickname;

        public HeaderHolder(View view) {
            super(view);
            // The greeting text goes into the view with id slogen.
            greeting = (TextView) view.findViewById(R.id.slogen);
            nickname = view.findViewById(R.id.nickname);
        }

        public void setGreeting(@NonNull UPaiHeaderBean bean) {
            greeting.setText(bean.getGreeting());
            nickname.setText(bean.getNickname());
        }


    }
}
