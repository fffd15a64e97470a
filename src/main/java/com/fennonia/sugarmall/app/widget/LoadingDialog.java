/*
 * Builds centred loading dialogs with no dimming, showing an image loaded by Glide; the two
 * factories differ only in theme, layout and image. Each factory stores the dialog it builds in a
 * static field shared by all instances. setMessage works on that stored dialog rather than on the
 * receiver, so a factory must have run before it is called. The field is cleared when the stored
 * dialog leaves its window.
 */
package com.fennonia.sugarmall.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fennonia.sugarmall.app.R;

/**
 * <pre>
 *     desc   : 等待窗
 * </pre>
 */
public class LoadingDialog extends Dialog {

    private Context context = null;
    /**
     * Overwritten by each factory call, so it always points at the most recently created dialog.
     */
    private static LoadingDialog customProgressDialog = null;

    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog createDialog(Context context) {
        customProgressDialog = new LoadingDialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        customProgressDialog.setContentView(R.layout.widget_customer_loading_dialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        customProgressDialog.getWindow().setDimAmount(0);
        ImageView bg = (ImageView) customProgressDialog.findViewById(R.id.loading_img);
        Glide.with(context).load(R.drawable.layerlist_loading).into(bg);
        return customProgressDialog;
    }

    public static LoadingDialog createDialogNotFull(Context context) {
        customProgressDialog = new LoadingDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        customProgressDialog.setContentView(R.layout.widget_dialog_loading);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.getWindow().setDimAmount(0);
        ImageView bg = (ImageView) customProgressDialog.findViewById(R.id.loading_img);
        Glide.with(context).load(R.mipmap.widget_loading).into(bg);
        return customProgressDialog;
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (customProgressDialog == null) {
            return;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check keeps an older dialog leaving its window from clearing the reference
        // to a newer one.
        if (customProgressDialog == this) {
            customProgressDialog = null;
        }
    }

    public LoadingDialog setTitile(String strTitle) {
        return customProgressDialog;
    }

    /**
     * Looks up tips_loading_msg in the stored dialog and returns that dialog, so calls can be
     * chained after a factory.
     */
    public LoadingDialog setMessage(String strMessage) {
        TextView tvMsg = (TextView) customProgressDialog.findViewById(R.id.tips_loading_msg);
        // Layouts without this view leave the message unset instead of failing.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return customProgressDialog;
    }

}
