package com.fennonia.sugarmall.app.module.mine.share;

import android.graphics.Bitmap;

import androidx.lifecycle.ViewModel;

import com.fennonia.sugarmall.app.model.ShareModel;
import com.fennonia.sugarmall.utils.SPUtils;

/**
 * The user's invite link (the share page with their invite code, as InviteActivity builds it) and
 * its QR code for the invite posters.
 */
public class MyShareUrlViewModel extends ViewModel {
    private static final int QR_SIZE = 200;
    /** made with the ViewModel, on the main thread: its Handler needs that Looper */
    private final ShareModel shareModel = new ShareModel();

    public String getUrl() {
        return "https://h5.mall.example/share/index.html?invite_code=" + SPUtils.get("invite_code", "");
    }

    /** The QR code of the invite link; throws when it can't be made (no invite code yet). */
    public Bitmap createQRcodeImage() {
        if ("".equals(SPUtils.get("invite_code", ""))) {
            throw new IllegalStateException("no invite code");
        }
        Bitmap bitmap = shareModel.createQRCode(getUrl(), QR_SIZE, QR_SIZE);
        if (bitmap == null) {
            throw new IllegalStateException("QR code not made");
        }
        return bitmap;
    }
}
