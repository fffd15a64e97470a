/*
 * Sends link or image shares to QQ and Qzone through the Tencent SDK. initQQShare must run first
 * to create the shared static Tencent instance. If it was never called, or creation threw, every
 * share method shows the please_install_qq toast and returns. Each share rebuilds the static
 * params Bundle, fills it with the keys for its share type and hands it to the SDK with the
 * caller's IUiListener, which receives the outcome.
 */
package com.fennonia.sugarmall.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.utils.T;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QQShareUtil {


    /**
     * Stays null until initQQShare succeeds; the null checks in the share methods rely on that.
     */
    private static Tencent mTencent;
    private static Bundle params;

    /**
     * 初始化QQ客户端
     */
    public static void initQQShare(Context context) {
        // A failure here is only printed, which leaves mTencent null, so later shares fall back to
        // the toast.
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * QQ分享
     */
    public static void shareToQQ(String title, String content, ArrayList<String> imageUrls, Activity activity, IUiListener listener) {
        if (mTencent == null) {
            T.showShort(activity, R.string.please_install_qq);
            return;
        }
        // The Bundle is replaced on each call; because it is static, every share method uses the
        // same field.
        params = new Bundle();
        ArrayList<String> newImageUrl = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            if (!imageUrls.get(i).startsWith("http")) {
                newImageUrl.add("https://img.shop.example" + imageUrls.get(i).replace("\"", "").replace("\\", ""));
            } else {
                newImageUrl.add(imageUrls.get(i));
            }
        }
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);// 标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);// 摘要
        // The first image serves as both the link target and the thumbnail; with an empty list
        // both are empty strings.
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, newImageUrl.size() > 0 ? newImageUrl.get(0) : "");// 内容地址
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, newImageUrl.size() > 0 ? newImageUrl.get(0) : "");// 网络图片地址　
        params.putString("cflag", "其它附加功能");
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * QQ image share
     */
    public static void shareImgToQQ(String imagePath, Activity activity,IUiListener listener) {
        if (mTencent == null) {
            T.showShort(activity, R.string.please_install_qq);
            return;
        }
        params = new Bundle();
        // The image share type takes a local file path instead of a URL, and no title or summary
        // is set.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,imagePath);
        mTencent.shareToQQ(activity, params, listener);
    }


    /**
     * QQ空间图片分享
     */
    public static void shareImgToQQZONE(String imagePath, Activity activity,IUiListener listener) {
        if (mTencent == null) {
            T.showShort(activity, R.string.please_install_qq);
            return;
        }
        params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL,imagePath);
        // Same image share as shareImgToQQ, plus the flag asking the QQ client to open the Qzone
        // share page automatically.
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN);
        mTencent.shareToQQ(activity, params, listener);
    }

    /**
     * QQZone分享
     */
    public static void shareToQZone(ArrayList<String> image_url, String title, String summary, Activity activity, IUiListener listener) {
        if (mTencent == null) {
            T.showShort(activity, R.string.please_install_qq);
            return;
        }
        params = new Bundle();
        ArrayList<String> newImageUrl = new ArrayList<>();
        // Same path normalization as in shareToQQ.
        for (int i = 0; i < image_url.size(); i++) {
            if (!image_url.get(i).startsWith("http")) {
                newImageUrl.add( "https://img.shop.example"+ image_url.get(i).replace("\"", "").replace("\\", ""));
            } else {
                newImageUrl.add(image_url.get(i));
            }
        }

        // 分享到QZone类型
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, newImageUrl.size() > 0 ? newImageUrl.get(0) : "");
        //指定内容的图片地址 用arraylist<String>的方式
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, newImageUrl);// 网络图片地址为list类型
        mTencent.shareToQzone(activity, params, listener);
    }
}
