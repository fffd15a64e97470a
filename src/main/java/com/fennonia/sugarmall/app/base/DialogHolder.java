/*
 * Builds and shows MaterialDialog prompts for tips, update offers, phone calls, confirmation
 * before finishing an activity and cache clearing, all through one shared mMaterialDialog field.
 * Each show method first creates a dialog if the field is null, then sets the title, message and
 * buttons on it and shows it. Every dialog gets a dismiss listener that sets the field back to
 * null, so the next call builds a fresh dialog. Where an onClickListener is passed, its callback
 * runs before the dialog is dismissed.
 */
package com.fennonia.sugarmall.app.base;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.utils.CleanMessageUtil;
import com.fennonia.sugarmall.utils.T;

import me.drakeet.materialdialog.MaterialDialog;

public class DialogHolder {

    /**
     * Shared by every show method; it is null after a dismissal until the next show call, which
     * then creates a new one from the context or activity it is given.
     */
    public MaterialDialog mMaterialDialog;

    public DialogHolder(Context context) {

        // Built eagerly so the first show call can use it; later dialogs are created lazily after
        // the dismiss listener clears the field.
        mMaterialDialog =  new MaterialDialog(context);

    }

    /**
     * Single-button tip with styled text; sure labels the positive button, and a null listener
     * means the button only dismisses.
     */
    public void showTipDialog(final Activity activity, String title, final Spanned message, final onClickListener listener,String sure) {

        if (mMaterialDialog == null)
            mMaterialDialog =  new MaterialDialog(activity);

        mMaterialDialog.setTitle(title)

                .setMessage(message)

                .setPositiveButton(sure, v -> {
                    if (listener != null) {
                        listener.onClickSure();
                    }

                    mMaterialDialog.dismiss();

                }).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();



    }

    /**
     * Two-button variant: the negative button, labelled noSure, is added only when listener1 is
     * non-null, so passing null gives a dialog with just the positive button.
     */
    public void showTipDialog(final Context context, String title, String message, final onClickListener listener, final onClickListener listener1, String sure, String noSure) {
        if (mMaterialDialog == null)
            mMaterialDialog =  new MaterialDialog(context);
        if (listener1 != null) {
            mMaterialDialog.setNegativeButton(noSure, v -> {
                    listener1.onClickSure();
                    mMaterialDialog.dismiss();
            });
        }
        mMaterialDialog.setTitle(title)

                .setMessage(message)

                .setPositiveButton(sure, v -> {
                    if (listener != null) {
                        listener.onClickSure();
                    }
                    mMaterialDialog.dismiss();
                }).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();
    }
    /**
     * 显示提示
     *
     * @param context context
     * @param message message
     */
    public void showTipDialog(Context context, String message) {

        // Fixed title and button text; the button only dismisses.
        if (mMaterialDialog == null)
            mMaterialDialog =  new MaterialDialog(context);
        mMaterialDialog.setTitle("友情提示").setMessage(message)

                .setPositiveButton("知道啦", v -> mMaterialDialog.dismiss()).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();


    }
    /**
     * 显示提示
     *
     * @param context context
     * @param title title
     * @param message message
     */
    public void showTipDialog(Context context,String title, Spanned message) {
        // Like the plain tip above, but with a caller-given title and Spanned message.
        if (mMaterialDialog == null)
            mMaterialDialog =  new MaterialDialog(context);

        mMaterialDialog.setTitle(title).setMessage(message)

                .setPositiveButton("知道啦", v -> mMaterialDialog.dismiss()).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();


    }



    /**
     * 显示提示
     *
     * @param context context
     * @param title   title
     * @param message message
     * @param listener  点击事件
     * @param listener1  点击事件
     */
    public void showNewVersionTipDialog(Context context, String title, String message, final onClickListener listener, final onClickListener listener1) {
        // Update prompt with fixed button labels: the positive button runs listener, and the
        // negative button, added only when listener1 is non-null, runs listener1; both then
        // dismiss.
        if (mMaterialDialog == null)
            mMaterialDialog =  new MaterialDialog(context);
        if (listener1 != null) {
            mMaterialDialog.setNegativeButton("忽略此版本", v -> {
                listener1.onClickSure();
                mMaterialDialog.dismiss();
            });
        }

        mMaterialDialog.setTitle(title).setMessage(message).setPositiveButton("立即更新", v -> {
            if (listener != null) {
                listener.onClickSure();
            }
            mMaterialDialog.dismiss();
        }).setCanceledOnTouchOutside(true).setOnDismissListener(dialog -> mMaterialDialog = null).show();



    }

    public void showCallDialog(final Activity activity, String content, final String phone){
        if(mMaterialDialog == null)
            mMaterialDialog = new MaterialDialog(activity);
        mMaterialDialog.setTitle("友情提示").setMessage(content)
                .setPositiveButton("呼叫", v -> {
                    // The null check covers the field having already been cleared; the dialog is
                    // dismissed before CommonUtils.callPhone is called with the activity and
                    // phone.
                    if (mMaterialDialog != null) {
                        mMaterialDialog.dismiss();
                    }
                    CommonUtils.callPhone(activity,phone);
                }).setNegativeButton("取消",v -> {
                    if (mMaterialDialog != null) {
                        mMaterialDialog.dismiss();
                    }
        }).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();



    }




    /**
     * The positive button dismisses and finishes the activity, the negative one only dismisses,
     * and touching outside does not cancel, so the user must pick a button.
     */
    public void isEdit(final Activity activity,String content) {
        if(mMaterialDialog == null)
            mMaterialDialog = new MaterialDialog(activity);
        mMaterialDialog.setTitle("温馨提示").setMessage(content).setPositiveButton("确认", v -> {
            mMaterialDialog.dismiss();
            activity.finish();
        }).setNegativeButton("取消", v -> {
            if (mMaterialDialog != null) {
                mMaterialDialog.dismiss();
            }
        }).setCanceledOnTouchOutside(false).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();
    }

    /**
     * 设置点击按钮回调接口
     */
    public interface onClickListener {
        /**
         * Called from a button's click handler before the dialog is dismissed.
         */
        void onClickSure();
    }

    /**
     * Declared to throw Exception, so every caller must catch or rethrow it.
     */
    public void showClearDialog(final Activity activity) throws Exception {
        if(mMaterialDialog == null)
            mMaterialDialog = new MaterialDialog(activity);
        // The cache size is read once while the message is built, so the figure shown does not
        // change while the dialog stays open; the br tag puts the size and the question on
        // separate lines.
        mMaterialDialog.setTitle("清理缓存").setMessage(Html.fromHtml("<p>当前缓存为"+CleanMessageUtil.getTotalCacheSize(activity)+"<br>确认要清除缓存吗？</p>"))
                .setPositiveButton("是", v -> {
                    // Clears all cache using the activity, then calls T.showShort before
                    // dismissing.
                    CleanMessageUtil.clearAllCache(activity);
                    T.showShort(activity,"清除成功");
                    mMaterialDialog.dismiss();
                }).setNegativeButton("否", v -> {
                    if (mMaterialDialog != null) {
                        mMaterialDialog.dismiss();
                    }
        }).setCanceledOnTouchOutside(true).setOnDismissListener(dialogInterface -> mMaterialDialog = null).show();
    }
}
