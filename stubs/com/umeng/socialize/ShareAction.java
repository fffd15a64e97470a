/*
 * Stand-in for Umeng share (com.umeng.socialize, not served). Sharing through Umeng is a vendor
 * service that can't be rebuilt here: share() and open() report an error to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /** The content is not kept: no share is ever sent. */
    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** Shares to the set platform. */
    public void share() {
        fail(platform);
    }

    /** Would show the share board with the display list; the first platform reports the error. */
    public void open() {
        fail(displayList.length > 0 ? displayList[0] : null);
    }

    public void open(ShareBoardConfig config) {
        open();
    }

    private void fail(SHARE_MEDIA target) {
        if (callback != null) {
            callback.onError(target, new UnsupportedOperationException("Umeng share is not available"));
        }
    }
}
