/*
 * Stand-in for adlibrary (com.uuch.adlibrary, not served): a dialog over the activity showing the
 * ads' images in a ViewPager (loaded with Glide), with a close button under them. Taps on an image
 * go to the OnImageClickListener with its AdInfo; the close button dismisses the dialog and tells
 * the close listener.
 */
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuch.adlibrary.utils.DisplayUtil;

import java.util.List;

public class AdManager {
    private final Activity context;
    private final List<AdInfo> advInfoListList;
    private OnImageClickListener onImageClickListener;
    private View.OnClickListener onCloseClickListener;
    private ViewPager.PageTransformer pageTransformer;
    private boolean overScreen = true;
    private Dialog dialog;

    public AdManager(Activity context, List<AdInfo> advInfoListList) {
        this.context = context;
        this.advInfoListList = advInfoListList;
    }

    public AdManager setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
        return this;
    }

    /** true: the dialog also covers the status bar. */
    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
        return this;
    }

    /** Shows the dialog; animType names the entrance animation, which this stand-in does not play. */
    public void showAdDialog(int animType) {
        if (context.isFinishing() || advInfoListList.isEmpty()) {
            return;
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        ViewPager viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        if (pageTransformer != null) {
            viewPager.setPageTransformer(false, pageTransformer);
        }
        viewPager.setAdapter(new AdAdapter());
        int width = context.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        root.addView(viewPager, new LinearLayout.LayoutParams(width, width * 4 / 3));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(30);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            dismissAdDialog();
            if (onCloseClickListener != null) {
                onCloseClickListener.onClick(v);
            }
        });
        int size = DisplayUtil.dip2px(context, 44);
        root.addView(close, new LinearLayout.LayoutParams(size, size));

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (overScreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        dialog.show();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return advInfoListList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            AdInfo adInfo = advInfoListList.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(adInfo.getActivityImg()).into(imageView);
            imageView.setOnClickListener(v -> {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(v, adInfo);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
