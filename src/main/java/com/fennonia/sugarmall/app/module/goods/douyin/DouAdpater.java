/*
 * Drives a vertical video feed of promoted goods. The paging view calls onPageSelected for the
 * visible page, which fills that page's views from the matching HaoDanBean, moves the one shared
 * TextureView into it, restarts the single VideoPlayer on the item's video URL and asks the server
 * whether the item is collected. Buttons on the page toggle the collect state, open the detail
 * activity, show a share panel that fetches a share code, or download the video with DownloadTask.
 * Download progress goes into the task's downProgress, and a polling thread plus the main-thread
 * handler read it to drive the circular bar until it reaches 100 or -1. Every listener and
 * callback reads the adapter-wide mCurrentPosition and mCurrentHolder, so each acts on the most
 * recently selected page.
 */
package com.fennonia.sugarmall.app.module.goods.douyin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.loopj.android.http.RequestParams;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.module.goods.promotion.PromotionDetailsActivity;
import com.fennonia.sugarmall.app.widget.CircleProgressBar;
import com.fennonia.sugarmall.app.widget.RoundImageView;
import com.fennonia.sugarmall.app.widget.VideoLoadingProgressbar;
import com.fennonia.sugarmall.app.widget.videorecyclerview.VideoPlayAdapter;
import com.fennonia.sugarmall.app.wxapi.WxUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.HaoDanBean;
import com.fennonia.sugarmall.model.bean.IsTbCollectResponse;
import com.fennonia.sugarmall.model.bean.PromotionDetailsBean;
import com.fennonia.sugarmall.model.bean.TaoKouLingBean;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.fennonia.sugarmall.utils.VideoPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;
import me.drakeet.materialdialog.MaterialDialog;

import pub.devrel.easypermissions.EasyPermissions;

public class DouAdpater extends VideoPlayAdapter<DouAdpater.ViewHolder> {
    private PromotionDetailsBean data;
    private Context mContext;
    private List<HaoDanBean>items;
    private VideoPlayer videoPlayer;
    private TextureView textureView;
    /**
     * Static, so the play/pause toggle state is shared by every instance of this adapter;
     * onPageSelected resets isShowShare and isColled but leaves this flag as it was.
     */
    private static boolean isPlay = false;
    private static boolean isShowShare = false;
    /**
     * Index into items of the page last passed to onPageSelected; click listeners read it when
     * clicked, not when they were attached.
     */
    private int mCurrentPosition;
    /**
     * Holder built around the selected page's view in onPageSelected; player callbacks, server
     * replies and the handler all update whatever page this points to when they run.
     */
    private ViewHolder mCurrentHolder;
    private MaterialDialog downDilog;
    private CircleProgressBar downProgressBar;
    private View downLayout;
    /**
     * Fixed to the US locale so the decimal separator is always a dot, which the rebate line
     * depends on because it parses this formatter's own output back with Double.parseDouble.
     */
    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Whether the current item is in the user's collection; set by isCollectRequest and by a
     * successful collect or cancelCollect, and read by col to choose which call to make.
     */
    private boolean isColled=false;
    private DownloadTask task;
    /**
     * Loop condition of MyThread; set false before a polling thread starts and set true by the
     * handler once the download ends, which stops that thread.
     */
    private boolean isDownLoadFinish = false;
    private LinearLayout lldowning;
    /**
     * Share code filled by getTkl and copied into the clipboard text by share; it keeps its
     * previous value until a reply with code 200 arrives.
     */
    private String spTkl;

    /**
     * Creates one VideoPlayer and one TextureView that are reused for every page, so only one
     * video plays at a time. The dialog gets the down_circle layout and cannot be dismissed by
     * touching outside it.
     */
    public DouAdpater(Context context, List<HaoDanBean> items) {
        mContext = context;
        videoPlayer = new VideoPlayer();
        this.items = items;
        textureView = new TextureView(context);
        videoPlayer.setTextureView(textureView);
        downDilog=new MaterialDialog(context);
        downDilog.setBackgroundResource(R.drawable.shape_downling);
        downLayout=LayoutInflater.from(context).inflate(R.layout.down_circle,null);
        downDilog.setView(downLayout);
        downDilog.setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the page layout without attaching it; a ViewHolder is built around it here and
        // again in onPageSelected.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dou, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds nothing; the page's views are filled in onPageSelected once that page becomes the
     * visible one.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Called with the page's root view each time a page is selected. It rebinds that page from
     * items, attaches every listener and starts playback. The context must be a DouActivity
     * because the like count is written into that activity's tvLikeCount.
     */
    @Override
    public void onPageSelected(int position, View view){
        //视频的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the video toggles playback from isPlay and then closes the share panel.
                if (isPlay){
                    pause();
                }else {
                    start();
                }
                isPlay = !isPlay;
                hideShare();
            }
        });
        isShowShare=false;
        isColled=false;
        this.mCurrentPosition = position;
        // A new ViewHolder repeats the findViewById lookups on the selected page's view, so every
        // later method works on that page.
        mCurrentHolder = new ViewHolder(view);
        mCurrentHolder.title.setText(items.get(mCurrentPosition).itemtitle);
        // Price strings lose ".00", so "19.00" shows as "¥19" while "19.50" is shown unchanged.
        mCurrentHolder.after.setText("¥"+items.get(mCurrentPosition).itemendprice.replace(".00",""));
        // An empty or null coupon amount shows "¥0" instead of concatenating the raw value.
        if(TextUtils.isEmpty(items.get(mCurrentPosition).couponmoney)){
            mCurrentHolder.coupon.setText("¥0");
        }else {
            mCurrentHolder.coupon.setText("¥"+items.get(mCurrentPosition).couponmoney.replace(".00",""));
        }
        // The image URL gets a "_310x310.jpg" suffix, presumably asking the image host for a
        // resized copy; the same URL feeds imgCenter below.
        GlideApp.with(mContext).load(items.get(mCurrentPosition).itempic+"_310x310.jpg").into(mCurrentHolder.ivCover);
        // Rebate = tkmoney × (rate / 100), with the rate read from SPUtils under "rate" (default
        // 0) and rounded to two decimals before the multiply. Example: rate 80 and tkmoney "12.5"
        // give 0.80, then 12.5 × 0.80 = 10.0, shown as "约返¥10.00".
        mCurrentHolder.zhuan.setText("约返¥"+df.format(Double.valueOf(items.get(mCurrentPosition).tkmoney)*Double.parseDouble(df.format((float)SPUtils.get("rate",0)/100))));
        //点赞数
        ((DouActivity) mContext).tvLikeCount.setText(items.get(mCurrentPosition).dy_video_like_count);
        GlideApp.with(mContext).load(items.get(mCurrentPosition).itempic+"_310x310.jpg").into(mCurrentHolder.imgCenter);
        mCurrentHolder.tvCenter.setText(items.get(position).itemtitle);
        mCurrentHolder.tvCenter.setTextColor(Color.WHITE);
        // The centre card starts hidden and is shown only while the share panel is open.
        mCurrentHolder.llCenter.setVisibility(View.GONE);
        mCurrentHolder.tv_guang.setText("Q糖带你逛不停");
        // The download bar and overlay of this page are kept in fields because the handler updates
        // them after the click listener has returned.
        downProgressBar=mCurrentHolder.llCircleBar;
        lldowning=mCurrentHolder.llDowning;
        //下载视频
        mCurrentHolder.llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HaoDanBean bean = items.get(mCurrentPosition);
                if (bean!=null){
                    Bundle bu = new Bundle();
                    bu.putString("num_iid",bean.itemid);
                    bu.putSerializable("bean",bean);
                    bu.putString("tye","1");
                    bu.putString("url",bean.dy_video_url);
                    LogUtils.i("video_url",bean.dy_video_url);
                    task = new DownloadTask(mContext,bean.dy_video_url);
                    task.execute();
                    lldowning.setVisibility(View.VISIBLE);
                    isDownLoadFinish=false;
                    new Thread(new MyThread()).start();
                }
            }
        });
        // Opens PromotionDetailsActivity with the item id, the whole bean as a Serializable, the
        // "tye" flag "1" and the video URL as extras.
        mCurrentHolder.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HaoDanBean bean = items.get(mCurrentPosition);
                if (bean!=null){
                    Bundle bu = new Bundle();
                    bu.putString("num_iid",bean.itemid);
                    bu.putSerializable("bean",bean);
                    bu.putString("tye","1");
                    bu.putString("url",bean.dy_video_url);
                    Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                    intent.putExtras(bu);
                    mContext.startActivity(intent);
                }

            }
        });
        // Each tap flips isShowShare. Opening the panel also requests a fresh share code for the
        // item so share can put it in the clipboard text.
        mCurrentHolder.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowShare = !isShowShare;
                if (isShowShare){
                    getTkl(items.get(mCurrentPosition).itemid);
                    mCurrentHolder.llBottomShare.setVisibility(View.VISIBLE);
                    mCurrentHolder.llCenter.setVisibility(View.VISIBLE);
                }else {
                    mCurrentHolder.llBottomShare.setVisibility(View.GONE);
                    mCurrentHolder.llCenter.setVisibility(View.GONE);
                }
            }
        });
        //分享链接  QQ
        mCurrentHolder.tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target app counts as installed when the package manager returns a launch
                // intent for its package.
                boolean wxapplet = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") != null;
                // The full image is saved, then inserted into MediaStore to get a content Uri for
                // share(2). An empty path from saveImageToGallery2 or a failed insert counts as
                // failure.
                if (wxapplet){
                    // Loads the full-size picture, without the size suffix, as a Bitmap so it can
                    // be saved and inserted before share(2) runs.
                    GlideApp.with(mContext).asBitmap()
                            .load(items.get(mCurrentPosition).itempic)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    String str = ImgUtils.saveImageToGallery2(mContext,resource);
                                    String inserted = "".equals(str) ? null : MediaStore.Images.Media.insertImage(mContext.getContentResolver(), resource,null,null);
                                    if (inserted != null){
                                        Uri uri = Uri.parse(inserted);
                                        share(2,uri);
                                    }else {
                                        T.showShort(mContext,"分享失败");
                                    }
                                }
                            });

                    // The panel is hidden at once; the image load and share finish later in the
                    // Glide callback.
                    mCurrentHolder.llBottomShare.setVisibility(View.GONE);
                }else {
                    T.showShort(mContext,"请安装QQ客户端");
                }

            }
        });
        // 朋友圈
        mCurrentHolder.tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only checks that the package has a launch intent; WxUtil.shareVideo is given the
                // video URL, the "video" tag, the value 1, the context and the title.
                boolean wxapplet = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
                if (wxapplet){
                    WxUtil.shareVideo(items.get(mCurrentPosition).dy_video_url,"video",1,mContext,items.get(mCurrentPosition).itemtitle);
                    mCurrentHolder.llBottomShare.setVisibility(View.GONE);
                }else {
                    T.showShort(mContext,"请安装微信客户端");
                }
            }
        });
        //分享链接  微信
        mCurrentHolder.tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button downloads the video first with the "haoyou" marker; DownloadTask's
                // onPostExecute then calls share(0) with the saved file, using the same overlay
                // and polling as a plain download.
                boolean wxapplet = mContext.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
                if (wxapplet){
                    task = new DownloadTask(mContext,items.get(mCurrentPosition).dy_video_url,"haoyou");
                    task.execute();
                    lldowning.setVisibility(View.VISIBLE);
                    isDownLoadFinish=false;
                    new Thread(new MyThread()).start();
                    mCurrentHolder.llBottomShare.setVisibility(View.GONE);
                }else {
                    T.showShort(mContext,"请安装微信客户端");
                }
            }
        });
        //收藏
        mCurrentHolder.Llcol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                col();
            }
        });
        // Playback starts before the collect state is requested; both run on every page selection.
        playVideo();
        isCollectRequest(items.get(mCurrentPosition).itemid);
    }

    /**
     * Adds the current item to the user's collection with the saved token. The server message is
     * shown in every case, but only code 0 switches the icon to had_like and sets isColled.
     */
    private void collect() {
        String token = SPUtils.get("token","");
        Observable<BaseResponse> baseResponseObservable = ApiManger.taokeApi().tbCollect(token,items.get(mCurrentPosition).itemid);
        RxTools.setSubscribe(baseResponseObservable, new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                T.showShort(mContext,baseResponse.msg);
                if (baseResponse.code!=0){
                    return;
                }
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.had_like);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                mCurrentHolder.isLike.setImageDrawable(drawable);
                isColled = true;

            }
        });
    }

    /**
     * Mirror of collect: removes the current item with the saved token, always shows the server
     * message, and only on code 0 restores the like icon and clears isColled.
     */
    private void cancelCollect() {
        String token = SPUtils.get("token","");
        Observable<BaseResponse> baseResponseObservable = ApiManger.taokeApi().tbCancelCollect(token,items.get(mCurrentPosition).itemid);
        RxTools.setSubscribe(baseResponseObservable, new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull BaseResponse baseResponse) {
                T.showShort(mContext,baseResponse.msg);
                if (baseResponse.code!=0){
                    return;
                }
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.like);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                mCurrentHolder.isLike.setImageDrawable(drawable);
                isColled=false;
            }
        });
    }

    /**
     * Chooses the call from isColled, so the icon and flag stay as they are until the server
     * confirms.
     */
    private void col() {
        RequestParams params = new RequestParams();
        params.put("goods_id", items.get(mCurrentPosition).itemid);
        if (isColled){  //取消收藏
            cancelCollect();
        }else { //收藏
            collect();
        }

    }

    /**
     * Asks the server whether the item is collected. "Y" and "N" set both the icon and isColled;
     * any other value leaves them unchanged, and a failed response shows the server message.
     */
    private void isCollectRequest(String item_id) {
        String token = SPUtils.get("token","");
        Observable<IsTbCollectResponse> isTbCollectResponseObservable = ApiManger.taokeApi().isTbcollect(token,item_id);
        RxTools.setSubscribe(isTbCollectResponseObservable, new DefaultObserver<IsTbCollectResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull IsTbCollectResponse isTbCollectResponse) {
                if (isTbCollectResponse.isSuccess()){
                    String is_collect = isTbCollectResponse.data.getIs_collect();
                    if ("Y".equals(is_collect)){ //已经收藏
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.had_like);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        mCurrentHolder.isLike.setImageDrawable(drawable);
                        isColled=true;
                    }else if ("N".equals(is_collect)){ //未收藏
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.like);
                        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        mCurrentHolder.isLike.setImageDrawable(drawable);
                        isColled=false;
                    }
                }else {
                    T.showLong(mContext,isTbCollectResponse.msg);
                }
            }
        });
    }
    /**
     * Cancels any Glide load targeting the recycled holder's bg image, so a late result does not
     * land in a reused view.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        GlideApp.with(holder.itemView).clear(holder.bg);
    }
    /**
     * Resets the shared player, shows the loading spinner and hides bg before a new source is set.
     * onComplete starts the player again, so each video loops.
     */
    private void playVideo(){
        videoPlayer.reset();
        mCurrentHolder.videoLoadingProgressbar.setVisibility(View.VISIBLE);
        mCurrentHolder.bg.setVisibility(View.GONE);
        videoPlayer.setOnStateChangeListener(new VideoPlayer.OnStateChangeListener() {
            @Override
            public void onProgressUpdate(float percent) {
            }

            @Override
            public void onComplete() {
                Log.i("playVideo","startpaly");
                videoPlayer.start();
            }

            @Override
            public void onReset() {
                mCurrentHolder.videoLoadingProgressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRenderingStart() {
                // Width is always the screen width. Height keeps the video's aspect ratio:
                // screen width × h / w.
                if (videoPlayer.getWidth() >= videoPlayer.getHeight()) {
                    textureView.setLayoutParams(new FrameLayout.LayoutParams(BitmapUtils.getScreenWith(mContext),
                            (int) (BitmapUtils.getScreenWith(mContext) * (videoPlayer.getHeight() * 1.0 / videoPlayer.getWidth()))));

                } else {
                    textureView.setLayoutParams(new FrameLayout.LayoutParams(BitmapUtils.getScreenWith(mContext),
                            (int) (BitmapUtils.getScreenWith(mContext) * (videoPlayer.getHeight() * 1.0 / videoPlayer.getWidth()))));
                }
                mCurrentHolder.videoLoadingProgressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPause() {
                mCurrentHolder.videoLoadingProgressbar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStop() {
                mCurrentHolder.videoLoadingProgressbar.setVisibility(View.INVISIBLE);
            }
        });

        // The TextureView is a single shared View, and a View can have only one parent, so it is
        // removed from the previous page's FrameLayout before being added here. Otherwise addView
        // would throw IllegalStateException.
        if (textureView.getParent() != mCurrentHolder.flVideo) {
            if (textureView.getParent() != null) {
                ((FrameLayout) textureView.getParent()).removeView(textureView);
            }
            mCurrentHolder.flVideo.addView(textureView);
        }

        // The source is set and prepare is called only after the listener and surface are in
        // place; the spinner is hidden when rendering starts, or on pause, stop or reset.
        videoPlayer.setDataSource(items.get(mCurrentPosition).dy_video_url);
        videoPlayer.prepare();
    }

    /**
     * Frees the shared player; it is not used again by this adapter after this.
     */
    public void release(){
        videoPlayer.release();
    }

    public void pause(){
        videoPlayer.pause();
    }

    public void start(){
        videoPlayer.start();
    }
    /**
     * Hides both the bottom share panel and the centre card of the current page, leaving
     * isShowShare as it was.
     */
    public void hideShare(){
        mCurrentHolder.llBottomShare.setVisibility(View.GONE);
        mCurrentHolder.llCenter.setVisibility(View.GONE);
    }
    /**
     * Holds the view lookups for one page of item_dou; onPageSelected builds a new one for each
     * selected page.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView bg;
        private FrameLayout flVideo;
        private ImageView ivCover;
        private TextView title;
        public boolean item_is_colled=false;
        private TextView after;
        private TextView coupon;
        private TextView zhuan;
        private ImageView isLike;
        private LinearLayout llDetail,llDownload,llShare,Llcol;
        private VideoLoadingProgressbar videoLoadingProgressbar;
        private LinearLayout llBottomShare;
        private TextView tvWechat,tvPyq,tvQQ,tvCenter;
        private RoundImageView imgCenter;
        private RelativeLayout llCenter;
        private LinearLayout llDowning;
        private CircleProgressBar llCircleBar;
        private TextView tv_guang;


        ViewHolder(@NonNull View itemView) {
            super(itemView);
            bg = itemView.findViewById(R.id.bg);
            flVideo = itemView.findViewById(R.id.flVideo);
            ivCover = itemView.findViewById(R.id.img_cover);
            title = itemView.findViewById(R.id.title);
            after = itemView.findViewById(R.id.txt_after);
            coupon = itemView.findViewById(R.id.txt_coupon);
            zhuan = itemView.findViewById(R.id.txt_zhuan);
            llDetail = itemView.findViewById(R.id.ll_detail);
            llDownload = itemView.findViewById(R.id.ll_download);
            llShare = itemView.findViewById(R.id.ll_share);
            Llcol = itemView.findViewById(R.id.coll);
            isLike = itemView.findViewById(R.id.is_like);
            videoLoadingProgressbar = itemView.findViewById(R.id.bar);
            llBottomShare = itemView.findViewById(R.id.bottom_share);
            tvWechat = itemView.findViewById(R.id.copy_friends_btn);
            tvPyq = itemView.findViewById(R.id.copy_friends_cicle_btn);
            tvQQ = itemView.findViewById(R.id.copy_friends_qq);
            tvCenter = itemView.findViewById(R.id.tv_center);
            imgCenter = itemView.findViewById(R.id.img_center);
            llCenter = itemView.findViewById(R.id.ll_center);
            llDowning = itemView.findViewById(R.id.ll_downing);
            llCircleBar = itemView.findViewById(R.id.circleProgressbar);
            tv_guang = itemView.findViewById(R.id.tv_guang);
        }
    }

    /**
     * Copies a share text to the clipboard, then launches a SEND intent aimed at a fixed component
     * picked by type: 0 and 1 pick two components in com.tencent.mm, 2 com.tencent.mobileqq and 3
     * com.qzone. The text lists title, estimated reward, price and post-coupon price, a separator,
     * then spTkl. Here type 0 comes from the download-and-share path and type 2 from the tvQQ
     * button.
     */
    private void share(int type, Uri bmp) {

        String shareStr = "";
        shareStr = shareStr + items.get(mCurrentPosition).itemtitle+"\n";
        shareStr = shareStr + "奖励收益预估:¥"+items.get(mCurrentPosition).tkmoney+"\n";
        shareStr = shareStr + "【在售价】¥"+items.get(mCurrentPosition).itemprice+"\n";
        shareStr = shareStr + "【券后价】¥"+items.get(mCurrentPosition).itemendprice+"\n";
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", (shareStr + "-----------------------"+"\n"+spTkl +"\n"+"复制这条消息,打开【手机Tao宝】即可查看")));
        T.showShort(mContext,"复制成功！");
        // Building and starting the intent happens on a new thread after the toast; the "share_zd"
        // flag is saved as "Y" just before the activity starts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ComponentName comp = null;
                Intent intent = new Intent();
                if(type==0||type==1){comp=new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI");
                    comp = type==0?new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareImgUI"):new ComponentName("com.tencent.mm","com.tencent.mm.ui.tools.ShareToTimeLineUI");
                }
                if(type==2){comp = new ComponentName("com.tencent.mobileqq","com.tencent.mobileqq.activity.JumpActivity");}
                if(type==3){comp = new ComponentName("com.qzone","com.qzonex.module.operation.ui.QZonePublishMoodActivity");}

                intent.setComponent(comp);
                intent.setAction("android.intent.action.SEND");
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_STREAM,bmp);
                intent.putExtra("Kdescription", "");
                SPUtils.save("share_zd","Y");
                mContext.startActivity(intent);
            }
        }).start();


    }
    /**
     * Downloads one video to external storage off the main thread and reports progress through
     * downProgress, which the handler reads. A null result means failure and ends with -1; a saved
     * file ends with 100.
     */
    private class DownloadTask extends AsyncTask<String,Integer,String> {
        private Context mContext;
        //下载路径
        private String downloadUrl;
        //文件名
        private String fileName;
        /**
         * Set only by the three-argument constructor; "haoyou" makes onPostExecute call share(0)
         * on the saved file.
         */
        private String shareTo;

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public int getDownProgress() {
            return downProgress;
        }

        //下载进度
        private int downProgress;

        public DownloadTask(Context mContext, String downloadUrl) {
            this.mContext = mContext;
            this.downloadUrl = downloadUrl;
        }

        public DownloadTask(Context mContext, String downloadUrl,String str) {
            this.mContext = mContext;
            this.downloadUrl = downloadUrl;
            this.shareTo = str;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogUtils.i("execute","startdown");
        }

        /**
         * Returns the saved file's absolute path, or null when no directory is available, the
         * reply is not HTTP 200, or an exception occurs. Connect and read each time out after 20
         * seconds.
         */
        @Override
        protected String doInBackground(String... params) {
            InputStream is = null;
            FileOutputStream os = null;
            HttpURLConnection connection = null;
            File file;
            String dir = getDownloadDir();
            if (dir == null) {
                return null;
            }
            // The name is the current time in milliseconds plus ".mp4", so each download goes to a
            // new file.
            fileName = getSaveFileName();
            file = new File(dir, fileName);
            File fatherFile = file.getParentFile();
            if (!fatherFile.exists()) {
                fatherFile.mkdirs();
            }
            try {
                URL url = new URL(downloadUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // getContentLength is -1 when the server does not send a length, which turns
                    // off progress reporting below and lets the whole body be copied.
                    long contentLength = connection.getContentLength();;
                    Log.e("DouUri",String.valueOf(contentLength));
                    // A file of the same size is reused as already downloaded; one of another size
                    // is deleted and fetched again.
                    if (file.exists()) {
                        if (contentLength == file.length()) {
                            return file.getAbsolutePath();
                        } else {
                            file.delete();
                        }

                    }
                    file.createNewFile();
                    is = connection.getInputStream();
                    os = new FileOutputStream(file, false);
                    byte[] buffer = new byte[4096];
                    int len;
                    int countLength = 0;
                    while ((len = is.read(buffer)) > 0) {
                        os.write(buffer, 0, len);
                        countLength += len;
                        if (contentLength > 0) {
                            // Percent done = bytes so far × 100 / total, with a long multiply.
                            // Example: 2,048,000 of 4,096,000 bytes gives 50.
                            int progress = (int) ((countLength * 100L) / contentLength);
                            // 100 is left to onPostExecute, once the file has been handled.
                            publishProgress(Math.min(progress, 99));
                        }
                    }
                    return file.getAbsolutePath();
                }

            } catch (Exception exc) {
                exc.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
                // The streams are closed one at a time so a failure closing the input still lets
                // the output close.
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (os != null) {
                        os.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Stores the value the handler reads, and also posts a message so the bar moves
            // between the polling ticks.
            downProgress  = values[0];
            Message msg = new Message();
            msg.what = 2;
            msg.arg1 = values[0];
            handler.sendMessage(msg);
        }

        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);
            // download failed: let the handler report it
            if (filePath == null) {
                // A null path comes from a missing storage permission, a non-200 reply or an
                // exception while connecting or copying. The -1 is picked up by the handler on its
                // next polling tick.
                downProgress = -1;
                return;
            }
            File file=new File(filePath);
            Log.e("DouUri",String.valueOf(file.exists()));
            Uri videoUri = Uri.fromFile(file);
            Log.e("DouUri",videoUri.toString());
            // The media-scanner broadcast makes the saved file visible to gallery apps.
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, videoUri));
            Log.e("DouUri",filePath);
            if ("haoyou".equals(shareTo)){
                share(0,videoUri);
            }
            // No message is posted here; the next MyThread tick makes the handler see 100, hide
            // the overlay and stop the polling.
            downProgress = 100;


        }

        private String getSaveFileName() {
            return System.currentTimeMillis()+ ".mp4";
        }
        /**
         * Returns the folder for saved videos: "tkysave" under external storage on API 23 and
         * above when both storage permissions are held, otherwise "video" on older versions. Only
         * the last folder level is created.
         */
        private String getDownloadDir(){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(mContext, perms)) {
                    // Already have permission, do the thing
                    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tkysave";
                    File videoFile = new File(dir);
                    if (!videoFile.exists()) {
                        videoFile.mkdir();
                    }
                    return dir;
                } else {
                    // Do not have permissions, request them now
                    Log.e("DouUri","no quanxian");
                    // Requests the permissions with request code 1, which needs the context to be
                    // an Activity; returning null makes this download fail with -1.
                    EasyPermissions.requestPermissions((Activity)mContext, "需要读取sd卡的权限",
                            1, perms);
                    return null;
                }
            }else{
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "video";
                File videoFile = new File(dir);
                if (!videoFile.exists()) {
                    videoFile.mkdir();
                }
                return dir;
            }



        }
    }
    /**
     * Runs on the main thread for both the progress messages (what 2) and the polling ticks (what
     * 1) and ignores what. Each message copies the task's progress to the bar. At 100 or above, or
     * at -1, it hides the overlay, shows a toast, cancels the task, sets the bar back to 1 and
     * sets isDownLoadFinish so MyThread stops.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            downProgressBar.setProgress(task.getDownProgress());
            if (task.getDownProgress() >= 100) {
                // download finished.
                isDownLoadFinish = true;
                lldowning.setVisibility(View.GONE);
                T.showLong(mContext,"下载成功！");
                task.cancel(true);
                downProgressBar.setProgress(1);

            }
            if (task.getDownProgress() == -1) {
                lldowning.setVisibility(View.GONE);
                isDownLoadFinish = true;
                T.showLong(mContext,"下载失败");

                task.cancel(true);
                downProgressBar.setProgress(1);
            }

            super.handleMessage(msg);
        }
    };
    /**
     * Sends a message to the handler every 500 ms while isDownLoadFinish is false, so the end of a
     * download is seen even though onPostExecute posts nothing. Each download click starts its own
     * thread, and all of them stop on the same flag.
     */
    public class MyThread implements Runnable {
        public void run() {
            while (!isDownLoadFinish) {
                try {
                    Thread.sleep(500); // 休眠0.5秒
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    String text = "";

    String url = "";
    /**
     * Requests the share code for the goods id; only a reply with code 200 stores tbk_pwd in
     * spTkl, and any other reply leaves it unchanged.
     */
    private void getTkl(String goods_id) {

        HttpEngine.generateTaobaoPassword(goods_id, new DefaultObserver<TaoKouLingBean>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull TaoKouLingBean tbAs) {
                if (tbAs.code==200){
                    TaoKouLingBean.Pwd pwd = tbAs.data;
                    spTkl = pwd.tbk_pwd;
                }
            }
        });
    }
}
