package com.fennonia.sugarmall.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennonia.sugarmall.app.utils.PhotoUtils;
import com.fennonia.sugarmall.config.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImgUtils {

    /**
     * Adds the bitmap to the system gallery (PhotoUtils); false when there is none or the gallery
     * refused it.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return bitmap != null && PhotoUtils.INSTANCE.saveBitmap2Gallery(context, bitmap);
    }

    /**
     * Saves the bitmap as a JPEG named by the current time under Constants.IMAGE_SAVE_PATH and
     * returns the file path, or "" when saving failed.
     */
    public static String saveImageToGallery2(Context context, Bitmap bitmap) {
        String name = System.currentTimeMillis() + ".jpg";
        return saveImageToGallery2(context, bitmap, name) ? Constants.IMAGE_SAVE_PATH + name : "";
    }

    /**
     * Saves the bitmap as Constants.IMAGE_SAVE_PATH + fileName (JPEG) and lets the media scanner
     * add it to the gallery.
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return false;
        }
        File dir = new File(Constants.IMAGE_SAVE_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    /**
     * Loads the image at the URL and adds it to the gallery, with a toast on the outcome.
     */
    public static void saveSingleImg(Context context, String url) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (saveImageToGallery(context, resource)) {
                    T.showShort(context, "保存图片成功");
                } else {
                    T.showShort(context, "保存图片失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                T.showShort(context, "保存图片失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
