/*
 * Shares images, text and web links to WeChat friends or the WeChat timeline through the Umeng
 * share SDK, builds trimmed QR code bitmaps, and sends several images at once by launching
 * WeChat's own share screens with an Intent. The two-argument constructor supplies the activity
 * and image URL that shareBitmapImage, showUrlImage and shareWeb read. mBitmap is the one value
 * passed between threads: the worker in shareBitmapImage writes it and the handler reads it. Every
 * Umeng share call reports to the same shareListener, whose callbacks do nothing.
 */
package com.fennonia.sugarmall.app.model;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.T;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

public class ShareModel {

    /**
     * Written by the download thread in shareBitmapImage and read by the handler. The handler
     * reads this field, not the Message object.
     */
    private Bitmap mBitmap;
    private Activity activity;
    private String imageUrl;
    private ArrayList<Bitmap> shareImageBitmapList = new ArrayList<>();

    public ShareModel() {
    }

    /**
     * shareBitmapImage, showUrlImage and shareWeb need this constructor. With the no-argument one,
     * activity and imageUrl stay null when those methods run.
     */
    public ShareModel(Activity activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }


    /**
     * Created while the object is built, so it is bound to the Looper of the constructing thread.
     * The share board therefore opens on that thread, not on the download thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // returnBitMap may give null, for example when the download fails. In that
                    // case no share board appears and nothing else is reported.
                    if (mBitmap != null) {
                        UMImage image = new UMImage(activity, mBitmap);
                        new ShareAction(activity).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener).open();
                    }
                    break;
            }
        }
    };

    public void shareBitmapImage() {
        // Downloads imageUrl off the calling thread and then posts message 1, so the board opens
        // only after the bitmap is ready.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mBitmap = BitmapUtils.returnBitMap(imageUrl);
                Message message = Message.obtain();
                message.obj = mBitmap;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }


    /**
     * Uses the bitmap as given, with no download step, and offers the same two WeChat targets as
     * shareBitmapImage.
     */
    public void shareLocalBitMapImg(Activity activity, Bitmap bitmap) {
        UMImage image = new UMImage(activity, bitmap);
        new ShareAction(activity).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener).open();
    }


    /**
     * 分享单张图片到指定平台
     *
     * @param activity
     * @param imgUrl
     * @param target
     */
    public void shareSingleUrlImage(Activity activity, String imgUrl, String target) {
        // The full image and its thumbnail both load from imgUrl. Any target other than "wx" or
        // "wx_circle" shares nothing.
        UMImage image = new UMImage(activity, imgUrl);
        image.setThumb(new UMImage(activity, imgUrl));
        switch (target) {
            case "wx":
                new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case "wx_circle":
                new ShareAction(activity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
        }
    }


    /**
     * 分享本地图片到指定平台
     */
    public void shareLocalBitMapByCustom(Activity mActivity, Bitmap bitmap, String platform) {
        UMImage image = new UMImage(mActivity, bitmap);
        // The image serves as its own thumbnail, and SCALE compression shrinks it rather than
        // lowering its quality.
        image.setThumb(image);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        switch (platform) {
            case "wx":
                new ShareAction(mActivity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case "wx_circle":
                new ShareAction(mActivity).withMedia(image).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
        }
    }

    /**
     * 分享文本到指定平台
     *
     * @param textToShare 需要分享的文本
     * @param theme       指定分享平台（wx 或 wx_circle）
     */
    public void shareText(Activity mActivity, String textToShare, String theme) {
        // Only "wx" and "wx_circle" share anything. A null theme throws NullPointerException,
        // because Java's switch on a String cannot take null.
        switch (theme) {
            case "wx":
                new ShareAction(mActivity).withText(textToShare).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case "wx_circle":
                new ShareAction(mActivity).withText(textToShare).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
        }
    }

    /**
     * 分享网络图片
     */
    public void showUrlImage() {
        // Reads the image from the remote imageUrl with the app logo as thumbnail, and opens the
        // board with UmModel's layout offering WeChat friends only.
        UMImage image = new UMImage(activity, imageUrl);
        image.setThumb(new UMImage(activity, R.drawable.logo));
        ShareBoardConfig config = new UmModel().customConfig();
        new ShareAction(activity).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).open(config);
    }


    public void shareWeb() {
        UMImage image = new UMImage(activity, imageUrl);
        // The link, title and description are fixed here. Only the thumbnail changes, and it comes
        // from imageUrl.
        String webUrl = "https://www.baidu.com/";
        UMWeb web = new UMWeb(webUrl);
        web.setTitle("分享");
        web.setThumb(image);
        web.setDescription("分享页");
        //选择指定平台分享连接
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .open();
    }

    /**
     * Shared by every Umeng share call in this class. All four callbacks are empty, so callers
     * learn nothing about success, error or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };


    /**
     * 生成指定大小的二维码
     */
    public Bitmap createQRCode(String content, int width, int height) {
        try {
            // Null or empty content returns null before any encoding is done.
            if (content == null || "".equals(content)) {
                return null;
            }
            if (content.length() < 1) {
                return null;
            }

            QRCodeWriter writer = new QRCodeWriter();

            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // 设置编码字符集
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置二维码边的空度，非负数
            hints.put(EncodeHintType.MARGIN, 1);
            // The encoder scales the code to fill the requested width and height and keeps a
            // one-module quiet zone, as set by MARGIN above.
            BitMatrix martix = writer
                    .encode(content, BarcodeFormat.QR_CODE, width, height,
                            hints);

            // Trimming to the dark area means the returned bitmap is usually smaller than the
            // width and height requested. width is reused for the trimmed size.
            martix = deleteWhite(martix);
            width = martix.getWidth();
            int h = martix.getHeight();
            // Row-major layout, where index = y * width + x. With a trimmed width of 180, pixel
            // (3, 2) lands at 2 * 180 + 3 = 363.
            int[] pixels = new int[width * h];
            // 逐个像素生成二维码图片，两个for循环是图片横列扫描的结果
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < width; x++) {
                    if (martix.get(x, y)) {
                        // Set modules become opaque black and unset ones opaque white, so the
                        // bitmap has no transparency.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, h,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, so encoding failure gives the same null as empty
        // input.
        return null;
    }

    /**
     * 删除二维码四周的白边
     */
    private BitMatrix deleteWhite(BitMatrix matrix) {

        // zxing returns {left, top, width, height} for the box around all set bits. For example,
        // {12, 12, 176, 176} gives a 176×176 matrix whose (i, j) copies source (i + 12, j + 12).
        int[] rec = matrix.getEnclosingRectangle();

        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;

    }


    /**
     * 多图分享
     *
     * @param context
     * @param flag     0为分享到微信好友  1为分享到微信朋友圈
     * @param urls
     * @param platform 仅处理 wx
     */
    public void shareImages(Context context, final int flag, ArrayList<String> urls, String platform) {
        //检测是否安装微信客户端
        PackageManager packageManager = context.getPackageManager();
        // The launch intent is null when the WeChat package is not installed. The user then sees a
        // toast and no thread starts.
        Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            T.showShort(context, "您还没有安装微信");
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only "wx" does anything. For any other platform the thread ends without sharing.
                if (platform.equals("wx")) {
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < urls.size(); i++) {
                        File file = null;
                        // Entries containing "http" are downloaded and saved under a timestamp
                        // name. All other entries are taken as local file paths.
                        if (urls.get(i).contains("http")) {
                            Bitmap bitmap = BitmapUtils.returnBitMap(urls.get(i));
                            String fileName = System.currentTimeMillis() + ".jpg";
                            boolean status = ImgUtils.saveImageToGallery2(context, bitmap, fileName);
                            // A failed save adds no file, so the share can carry fewer images than
                            // urls. The path joins Constants.IMAGE_SAVE_PATH with the name given
                            // to saveImageToGallery2.
                            if (status) {
                                String imageFile = Constants.IMAGE_SAVE_PATH + fileName;
                                file = new File(imageFile);
                            }
                        } else {
                            file = new File(urls.get(i));
                        }
                        if (file != null) {
                            files.add(file);
                        }
                    }

                    // 传多张文件
                    Intent share = new Intent();
                    ComponentName comp;
                    // flag 0 targets the friend share screen. Any other value targets the timeline
                    // screen.
                    if (flag == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    }
                    share.setComponent(comp);

                    // 传多张图片  注意前面的action与类型
                    share.setAction(Intent.ACTION_SEND_MULTIPLE);
                    share.setType("image/*");

                    ArrayList uris = new ArrayList();
                    Iterator it = files.iterator();
                    while (it.hasNext()) {
                        File f = (File) it.next();
                        // Builds file-scheme URIs straight from the paths.
                        Uri u = Uri.fromFile(f);
                        uris.add(u);
                    }
                    // EXTRA_STREAM 源共享文件
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    // Starts the share from the worker thread using the context passed in.
                    context.startActivity(share);
                }
            }
        }).start();
    }


}
