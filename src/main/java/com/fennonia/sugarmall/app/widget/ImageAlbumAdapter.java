/*
 * List adapter that fills each row's image_show ImageView from the image URL at that position,
 * loading it with Glide.
 */
package com.fennonia.sugarmall.app.widget;

import com.fennonia.sugarmall.app.R;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

class ImageAlbumAdapter extends CommonAdapter<String> {
    public ImageAlbumAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, String imgurl, int position) {
        ImageView imageView = viewHolder.getView(R.id.image_show);
        // dontAnimate skips Glide's transition, so a recycled row shows its new image without a
        // fade.
        Glide.with(mContext).load(imgurl).dontAnimate().into(imageView);
    }
}
