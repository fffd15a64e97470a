/*
 * Static helpers for sharing to WeChat and launching its mini program: encoding bitmaps as JPEG
 * bytes, reading bytes from a URL or a file range, decoding size-limited thumbnails, and building
 * share requests. Every share method builds a 150x150 thumbnail from the app icon through
 * bmpToByteArray. If the static QuanWuApplication.api is still null, the share methods create it,
 * register it under WECHAT_APP_ID, and then send the request. goToAppId creates it with the
 * caller's id and does not register it. Whichever method runs first decides how that shared
 * instance is set up.
 */
package com.fennonia.sugarmall.app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.fennonia.sugarmall.app.QuanWuApplication;
import com.fennonia.sugarmall.app.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class WxUtil {

    /**
     * {@value #TAG} Tag.
     */
    private static final String TAG = "SDK_Sample.Util";

    /**
     * App id used to create and register the shared API when a share method finds it null.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Prefix for share links that do not start with "http".
     */
    private static final String BASE_URL = "https://mall.example";

    /**
     * Crops the bitmap to a square and encodes it as JPEG bytes.
     */
    public static byte[] bmpToByteArray(Bitmap bm, final boolean needRecycle) {
        // The square side is the shorter edge. A 300x200 bitmap gives w = h = 200.
        int w;
        int h;
        if (bm.getHeight() > bm.getWidth()) {
            w = bm.getWidth();
            h = bm.getWidth();
        } else {
            w = bm.getHeight();
            h = bm.getHeight();
        }
        Bitmap newbit = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas cv = new Canvas(newbit);
        // Copies the top-left square, not a centred one. For 300x200, columns 200 to 299 are
        // dropped.
        cv.drawBitmap(bm, new Rect(0, 0, w, h), new Rect(0, 0, w, h), null);
        // The source is recycled only after drawing, because drawBitmap still reads it.
        if (needRecycle)
            bm.recycle();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 JPEG. RGB_565 has no alpha, so any transparency is already lost.
        newbit.compress(Bitmap.CompressFormat.JPEG, 100, output);
        newbit.recycle();   //回收位图

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            h = bm.getHeight();
            w = bm.getHeight();
        }

        return result;
    }

    /**
     * Get output stream by read-url.
     */
    @Nullable
    public static byte[] getHtmlByteArray(String htmlURL) {
        URL myFileUrl;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            myFileUrl = new URL(htmlURL);
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // Any status other than 200 leaves inputStream null, and the helper then returns null.
            if (200 == conn.getResponseCode()) {
                inputStream = conn.getInputStream();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // With a null stream, is.read() throws a NullPointerException inside inputStreamToByte.
        // That exception is caught there and null comes back.
        byte[] data = inputStreamToByte(inputStream);
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (conn != null) {
            conn.disconnect();
        }
        return data;
    }

    /**
     * Transfer InputStream to ByteArray.
     */

    @Nullable
    public static byte[] inputStreamToByte(InputStream is) {
        // Reads one byte per call until end of stream. Any exception, including a null stream,
        // yields null. The caller still owns and closes the stream.
        try {
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            while ((ch = is.read()) != -1) {
                bytestream.write(ch);
            }
            byte[] imgdata = bytestream.toByteArray();
            bytestream.close();
            return imgdata;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Read from file.
     */
    @Nullable
    public static byte[] readFromFile(String fileName, int offset, int len) {
        // Returns null for a missing name, a missing file, a negative offset, a non-positive
        // length, or a range running past the end of the file.
        if (fileName == null) {
            return null;
        }

        File file = new File(fileName);
        if (!file.exists()) {
            Log.i(TAG, "readFromFile: file not found");
            return null;
        }
        // A len of -1 means the whole file length, so it only passes the range check when offset
        // is 0. A 100-byte file with offset 10 gives 10 + 100 > 100, which returns null.
        if (len == -1) {
            len = (int) file.length();
        }

        Log.d(TAG, "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));

        if (offset < 0) {
            Log.e(TAG, "readFromFile invalid offset:" + offset);
            return null;
        }
        if (len <= 0) {
            Log.e(TAG, "readFromFile invalid len:" + len);
            return null;
        }
        if (offset + len > (int) file.length()) {
            Log.e(TAG, "readFromFile invalid file len:" + file.length());
            return null;
        }

        byte[] b = null;
        try {
            // readFully either fills all len bytes or throws. Any exception is only logged.
            RandomAccessFile in = new RandomAccessFile(fileName, "r");
            b = new byte[len]; // 创建合适文件大小的数组
            in.seek(offset);
            in.readFully(b);
            in.close();

        } catch (Exception e) {
            Log.e(TAG, "readFromFile : errMsg = " + e.getMessage());
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 解码图像用于显示在应用内的缩略图
     *
     * @param imagePath   图片的路径
     * @param thumbHeight 缩略图的目标高度
     * @param thumbWidth  缩略图的目标宽度
     * @param thumbRatio  是否裁剪到目标尺寸
     */
    @Nullable
    public static Bitmap extractThumbNail(final String imagePath, final int thumbHeight, final int thumbWidth,
                                          final boolean thumbRatio) {
        // A null or empty path, or a non-positive target size, returns null before any decoding.
        if (imagePath == null || imagePath.equals("") || thumbHeight <= 0 || thumbWidth <= 0) {
            return null;
        }

        Bitmap bmp = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

        try {
            // The first pass reads only the dimensions into outWidth and outHeight. No pixel
            // buffer is allocated.
            options.inJustDecodeBounds = true;
            bmp = BitmapFactory.decodeFile(imagePath, options);
            if (bmp != null) {
                bmp.recycle();
            }
            Log.d(TAG, "extractThumbNail: round=" + thumbWidth + "x" + thumbHeight + ", crop=" + thumbRatio);

            // How many times larger the image is than the target on each axis. A 4000x3000 image
            // with a 400x400 target gives beX 10 and beY 7.5.
            final double beX = options.outWidth * 1.0 / thumbWidth;
            final double beY = options.outHeight * 1.0 / thumbHeight;
            Log.d(TAG, "extractThumbNail: extract beX = " + beX + ", beY = " + beY);

            // Cropping takes the smaller ratio so the image still covers the target. Fitting takes
            // the larger ratio so it fits inside. With the example, crop gives 7 and fit gives 10.
            options.inSampleSize = (int) (thumbRatio ? (beX > beY ? beY : beX) : (beX < beY ? beY : beX));
            // Ratios below 2 truncate to 0 or 1, and both become 1, meaning no subsampling.
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }

            // NOTE: out of memory error
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_DECODE_PICTURE_SIZE) {
                // Raises the sample size while pixel count divided by sample size exceeds
                // MAX_DECODE_PICTURE_SIZE. It divides once, not by the square. For 4000x3000 at 7,
                // 12,000,000 / 7 is about 1.7 million, under 2,764,800, so 7 stays.
                options.inSampleSize++;
            }

            int desHeight;
            int desWidth;

            // Crop mode scales so one edge matches the target exactly and the other edge
            // overhangs. For 4000x3000 to 400x400, beX >= beY gives 533x400.
            if (thumbRatio) {
                if (beX >= beY) {
                    desHeight = thumbHeight;
                    desWidth = (int) (options.outWidth * 1.0 * thumbHeight / options.outHeight);
                } else {
                    desWidth = thumbWidth;
                    desHeight = (int) (options.outHeight * 1.0 * thumbWidth / options.outWidth);
                }
            } else {
                // Fit mode matches the edge with the larger ratio so the whole image fits. The
                // same 4000x3000 image gives 400x300.
                if (beX <= beY) {
                    desHeight = thumbHeight;
                    desWidth = (int) (options.outWidth * 1.0 * thumbHeight / options.outHeight);
                } else {
                    desWidth = thumbWidth;
                    desHeight = (int) (options.outHeight * 1.0 * thumbWidth / options.outWidth);
                }
            }

            // Must be reset, or the second decode would again return only dimensions.
            options.inJustDecodeBounds = false;

            Log.i(TAG, "bitmap required size=" + desWidth + "x" + desHeight + ", orig=" + options.outWidth + "x"
                    + options.outHeight + ", sample=" + options.inSampleSize);
            // Decodes subsampled pixels. The exact target size comes from the scaling step that
            // follows.
            Bitmap bmp2 = BitmapFactory.decodeFile(imagePath, options);

            if (bmp2 == null) {
                Log.e(TAG, "bitmap decode failed");
                return null;
            }

            Log.i(TAG, "bitmap decoded size=" + bmp2.getWidth() + "x" + bmp2.getHeight());
            bmp = Bitmap.createScaledBitmap(bmp2, desWidth, desHeight, true);
            // createScaledBitmap can hand back its input when the size already matches. The
            // identity check keeps the bitmap that is returned from being recycled.
            if (bmp != null && bmp != bmp2) {
                bmp2.recycle();
                bmp2 = bmp;
            }

            if (thumbRatio) {
                int x = bmp2.getWidth() - thumbWidth;
                int y = bmp2.getHeight() - thumbHeight;

                // Halving the overhang centres the crop. 533x400 to 400x400 gives x = 133, so the
                // crop starts at column 66.
                bmp = Bitmap.createBitmap(bmp2, x >> 1, y >> 1, thumbWidth, thumbHeight);
                if (bmp != null && bmp != bmp2) {
                    bmp2.recycle();
                    bmp2 = bmp;
                    Log.i(TAG, "bitmap croped size=" + bmp2.getWidth() + "x" + bmp2.getHeight());
                }
            }

            return bmp2;
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "decode bitmap failed: " + e.getMessage());
        }

        return null;
    }

    /**
     * Pixel budget used by extractThumbNail's sample-size loop. It equals 2,764,800 pixels.
     */
    private static final int MAX_DECODE_PICTURE_SIZE = 1920 * 1440;

    /**
     * 通过bitmap图片进行分享
     *
     * @param bitmap      图片
     * @param transaction 第三方程序发送时用来标识其请求的唯一性的标志，由微信终端回传
     * @param scene       分享场景
     */
    public static void sharePicByBitMap(Bitmap bitmap, String transaction, int scene, Context context) {
        // The transaction string is echoed back by WeChat, which lets the caller match the
        // response to this request.
        WXImageObject wxImageObject = new WXImageObject(bitmap);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;

        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sugar), 150, 150, true);
        // The scaled icon is recycled inside bmpToByteArray after it is encoded.
        wxMediaMessage.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = wxMediaMessage;
        req.scene = scene;
        req.transaction = transaction;
        // Lazily creates and registers the shared API. A non-null instance is reused as is,
        // whatever id it was made with.
        if (QuanWuApplication.api == null) {
            QuanWuApplication.api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
            QuanWuApplication.api.registerApp(WECHAT_APP_ID);
        }
        QuanWuApplication.api.sendReq(req);
    }

    /**
     * 分享网页链接
     */
    public static void sharePicByBitMap2(String url, String transaction, int scene, Context context, String content) {
        String connectUrl = url;
        // Relative links have quotes and backslashes stripped and BASE_URL prepended. For example,
        // "\"/goods/1\"" becomes BASE_URL + "/goods/1".
        if (!connectUrl.startsWith("http")) {
            connectUrl = BASE_URL + connectUrl.replace("\"", "").replace("\\", "");
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = connectUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sugar), 150, 150, true);
        msg.thumbData = bmpToByteArray(thumb, true);
        msg.description = content;
        // The same text is used as both title and description.
        msg.title = content;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = scene;
        req.transaction = transaction;
        if (QuanWuApplication.api == null) {
            QuanWuApplication.api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
            QuanWuApplication.api.registerApp(WECHAT_APP_ID);
        }
        QuanWuApplication.api.sendReq(req);
    }

    /**
     * 分享视频
     */
    public static void shareVideo(String url, String transaction, int scene, Context context, String content) {
        Log.e("douurl", url);
        Uri.fromFile(new File(url)).toString();
        WXVideoObject video = new WXVideoObject();
        // The url string is passed to WeChat unchanged as the video link.
        video.videoUrl = url;
        WXMediaMessage msg = new WXMediaMessage(video);

        //设置缩略图
        Bitmap thumb = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_sugar), 150, 150, true);
        msg.thumbData = bmpToByteArray(thumb, true);
        msg.description = content;
        msg.title = content;
        msg.mediaObject = video;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        req.message = msg;
        req.scene = scene;
        // Same lazy creation and registration as the other share methods.
        if (QuanWuApplication.api == null) {
            QuanWuApplication.api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, true);
            QuanWuApplication.api.registerApp(WECHAT_APP_ID);
        }
        QuanWuApplication.api.sendReq(req);
    }

    /**
     * 拉起小程序
     */
    public static void goToAppId(String wechatId, String msgTopath, Context context) {
        // wechatId is used only when the shared API is still null, and that instance is not
        // registered. Once the API exists, wechatId is ignored.
        if (QuanWuApplication.api == null) {
            QuanWuApplication.api = WXAPIFactory.createWXAPI(context, wechatId);
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Always targets the fixed mini program id, not the wechatId argument.
        req.userName = WECHAT_MINI_PROGRAM_ID; //小程序gh的原始id
        req.path = msgTopath;  //拉起小程序页面的路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        QuanWuApplication.api.sendReq(req);
    }

    //Uri转字符串，并授权微信读取
    public static String getFileUri(Context context, File file) {
        // Returns null when the file is null or does not exist.
        if (file == null || !file.exists()) {
            return null;
        } else {
            // FileProvider builds a content URI under this fixed authority. getUriForFile throws
            // if no provider with this authority is configured for the file's path.
            Uri mAttachUri = FileProvider.getUriForFile(context, "com.heimaolegou.app.fileprovider", file);
            // Gives the WeChat package read access to this URI so it can open the file after a
            // share.
            context.grantUriPermission("com.tencent.mm", mAttachUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return mAttachUri.toString();
        }
    }
}
