/*
 * Loads each banner image with Glide at the display's width, and returns early when the context is
 * null or its activity is already destroyed.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ImageView;

import com.fennonia.sugarmall.app.GlideApp;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader  extends ImageLoader {


    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (context == null || ((Activity)context).isDestroyed()){
            return;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        // The override makes Glide decode every banner at screen width by 320 px, whatever the
        // source size.
        GlideApp.with(context).load(path).override(width, 320).dontAnimate().into(imageView);
    }
}
