package com.fennonia.sugarmall.app.utils.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.fennonia.sugarmall.utils.ImgUtils;

/**
 * Saves a web page's picture to the gallery for the JS bridge (saveImg); blocks while it downloads,
 * so it runs off the main thread.
 */
public class SavePhoto {

    /**
     * Downloads the picture at url and saves it as prefix + name under the app's picture folder;
     * throws when it can't be had.
     */
    public static void downloadLyWithName(String url, String name, String prefix, Context context) throws Exception {
        Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
        if (!ImgUtils.saveImageToGallery2(context, bitmap, prefix + name)) {
            throw new java.io.IOException("could not save " + url);
        }
    }
}
