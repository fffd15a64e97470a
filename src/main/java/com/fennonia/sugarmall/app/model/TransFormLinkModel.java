/*
 * Renders a product's share layout to an image saved in the gallery, and packs that image's file
 * name with the product fields into an Intent for NewShareActivity.
 */
package com.fennonia.sugarmall.app.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.fennonia.sugarmall.app.module.goods.share.NewShareActivity;
import com.fennonia.sugarmall.model.bean.ShareProductBean;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;

import java.util.ArrayList;

public class TransFormLinkModel {

    /**
     * 根据控件创建图片，然后创建分享Intent
     */
    public Intent share(FrameLayout bitmaps, Context context, ShareProductBean bean) {

        // A null bean returns null at once, so the later bean calls cannot fail on it.
        if (bean == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        if (bean != null) {
            ArrayList<String> strings = new ArrayList<>();
            strings.addAll(bean.getImagesList());
            // The image URL list goes inside a Bundle, which is stored under the "bitmap" extra,
            // not at the top level.
            bundle.putStringArrayList("urls", strings);
        }
        Intent intent;
        NewShareActivity newShareActivity = new NewShareActivity();
        Class mclass = newShareActivity.getClass();
        intent = new Intent(context, mclass);
        intent.putExtra("shouyi", bean.getRebate());
        intent.putExtra("name", bean.getProductTitle());
        intent.putExtra("price", bean.getPrice());
        intent.putExtra("after_price", bean.getAfterCouponPrice());
        intent.putExtra("kouling", bean.getLink());
        // "link" and "mainUrl" are always sent as empty strings.
        intent.putExtra("link", "");
        intent.putExtra("bitmap", bundle);
        intent.putExtra("mainUrl", "");
        Bitmap bitmap = BitmapUtils.createViewBitmap(bitmaps, context);
        String imgName = System.currentTimeMillis() + ".jpg";
        // Only the timestamp file name goes under "imgurl", not a full path. When the save fails
        // the method returns null, so callers get either a complete Intent or none.
        boolean status = ImgUtils.saveImageToGallery2(context, bitmap, imgName);
        if (status) {
            intent.putExtra("imgurl", imgName);
            return intent;
        }
        return null;
    }


}
