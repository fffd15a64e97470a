/*
 * Builds a share screen from routed extras: an estimated reward title, an editable share text, a
 * horizontal list of selectable images, and copy buttons for the text and the link. Buttons copy
 * text to the clipboard, share the selected images through ShareModel, or download them on a
 * worker thread. The worker hands the bitmaps to handler, which saves them to the gallery on the
 * main thread. selectImages is refreshed from the adapter on each share or download tap, and it is
 * the shared state read by share and by the worker threads.
 */
package com.fennonia.sugarmall.app.pages.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.adapter.ShareImgListAdapter;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.model.ShareModel;
import com.fennonia.sugarmall.app.pages.dialog.DialogRewardRules;
import com.fennonia.sugarmall.app.pages.dialog.DialogToWxFragment;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.ClipboardUtils;
import com.fennonia.sugarmall.model.bean.ShareProductImagesBean;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.T;

import java.util.ArrayList;

@Route(path = "/app/ShareActivity")
public class ShareActivity extends BaseActivity {

    @BindView(R.id.activityShareTitle)
    TextView activityShareTitle;

    @BindView(R.id.activityShareImgList)
    RecyclerView activityShareImgList;

    @BindView(R.id.sharePageContent)
    EditText sharePageContent;

    @BindView(R.id.sharePageCopyContext)
    RoundTextView sharePageCopyContext;

    @BindView(R.id.sharePageCopyLink)
    RoundTextView sharePageCopyLink;

    @BindView(R.id.copy_friends_btn)
    TextView shareToWx;

    @BindView(R.id.copy_friends_cicle_btn)
    TextView shareToFriendCircle;

    @BindView(R.id.rewardShareRule)
    LinearLayout rewardShareRule;

    @BindView(R.id.tv_left)
    TextView backBtn;

    @BindView(R.id.tv_title)
    TextView topTitle;

    @BindView(R.id.bg_head)
    LinearLayout topBar;

    @BindView(R.id.downLoadImage)
    TextView downLoadImage;

    @Autowired
    ArrayList<String> imageUrls;

    @Autowired
    String link;

    @Autowired
    String source;

    @Autowired
    String shareContent;

    /**
     * Handed to ShareImgListAdapter as the images the user picks from.
     */
    @Autowired
    ArrayList<String> shareImages;

    /**
     * Concatenated into the title text as-is, without formatting.
     */
    @Autowired
    String rebate;

    private LinearLayoutManager linearLayoutManager;
    private ShareImgListAdapter shareImgListAdapter;
    /**
     * Replaced by the adapter's current selection on each share or download tap, before it is
     * read.
     */
    private ArrayList<ShareProductImagesBean> selectImages = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_share_page);
        ButterKnife.bind(this);
        // Must follow bind and come before the lines below, which read the injected fields.
        ARouter.getInstance().inject(this);
        activityShareTitle.setText("奖励收益预估：" + rebate + "元");
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activityShareImgList.setLayoutManager(linearLayoutManager);
        shareImgListAdapter = new ShareImgListAdapter(shareImages);
        activityShareImgList.setAdapter(shareImgListAdapter);
        sharePageContent.setText(shareContent);
        topBar.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        topTitle.setText("创建分享");
        // Only "taobao" gets the first label and any other non-null source gets the second; with a
        // null source the label keeps its layout text.
        if (source != null) {
            if (source.equals("taobao")) {
                sharePageCopyLink.setText("仅复制口令");
            } else
                sharePageCopyLink.setText("仅复制链接");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the flag is set to false whenever this screen returns to the
        // front.
        setNeedDecodeClipboard(false);
    }

    @OnClick({R.id.sharePageCopyContext, R.id.sharePageCopyLink, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.rewardShareRule, R.id.tv_left, R.id.downLoadImage})
    public void click(View v) {
        switch (v.getId()) {
            // The two copy buttons have no fast-click guard, unlike the share and download
            // buttons.
            case R.id.sharePageCopyContext:
                ClipboardUtils.copyStr(shareContent, ShareActivity.this);
                break;
            case R.id.sharePageCopyLink:
                ClipboardUtils.copyStr(link, ShareActivity.this);
                break;
            // Copies the share text before sharing, so it is on the clipboard alongside the shared
            // images.
            case R.id.copy_friends_btn:
                if (ClickUtil.isFastClick())    return;
                ClipboardUtils.copyStr(shareContent, ShareActivity.this);
                selectImages = shareImgListAdapter.getSelectImages();
                share("wx");
                break;
            case R.id.copy_friends_cicle_btn:
                if (ClickUtil.isFastClick())    return;
                ClipboardUtils.copyStr(shareContent, ShareActivity.this);
                selectImages = shareImgListAdapter.getSelectImages();
                // One image goes straight to share. Two or more are first downloaded and saved,
                // and handler then opens the dialog with the saved count. An empty selection does
                // nothing beyond the text copy.
                if (selectImages.size() == 1) {
                    share("wx_circle");
                } else if (selectImages.size() > 1) {
                    ArrayList<Bitmap> bitMapList = new ArrayList<Bitmap>();
                    // returnBitMap runs off the main thread, one image at a time in selection
                    // order; the list reaches handler as msg.obj with what set to 2.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectImages.size(); i++) {
                                Bitmap bitmap = BitmapUtils.returnBitMap(selectImages.get(i).getImgUrl());
                                bitMapList.add(bitmap);
                            }
                            Message message = Message.obtain();
                            message.obj = bitMapList;
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
                break;
            case R.id.downLoadImage:
                if (ClickUtil.isFastClick())    return;
                selectImages = shareImgListAdapter.getSelectImages();
                // An empty selection only shows a toast; otherwise what = 1 makes handler save
                // each bitmap.
                if (selectImages.size() == 0) {
                    T.showShort(this.getApplicationContext(), "请选择图片");
                } else {
                    ArrayList<Bitmap> bitMapList = new ArrayList<Bitmap>();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectImages.size(); i++) {
                                Bitmap bitmap = BitmapUtils.returnBitMap(selectImages.get(i).getImgUrl());
                                bitMapList.add(bitmap);
                            }
                            Message message = Message.obtain();
                            message.obj = bitMapList;
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    }).start();

                }
                break;
            case R.id.rewardShareRule:
                DialogRewardRules dialogRewardRules = new DialogRewardRules();
                dialogRewardRules.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Maps the target to ShareModel calls. More than one image goes as a URL list, with int
     * argument 0 for "wx" or 1 for "wx_circle". Exactly one image goes as a single URL, and an
     * empty selection shares nothing. For example, two selected images with "wx" give
     * shareImages(this, 0, [url1, url2], "wx").
     */
    private void share(String type) {
        ShareModel shareModel = new ShareModel();
        switch (type) {
            case "wx":
                if (selectImages.size() > 1) {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < selectImages.size(); i++) {
                        imgList.add(selectImages.get(i).getImgUrl());
                    }
                    shareModel.shareImages(ShareActivity.this, 0, imgList, "wx");
                } else if (selectImages.size() == 1) {
                    shareModel.shareSingleUrlImage(ShareActivity.this, selectImages.get(0).getImgUrl(), "wx");
                }
                break;
            case "wx_circle":
                if (selectImages.size() > 1) {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < selectImages.size(); i++) {
                        imgList.add(selectImages.get(i).getImgUrl());
                    }
                    shareModel.shareImages(ShareActivity.this, 1, imgList, "wx_circle");
                } else if (selectImages.size() == 1) {
                    shareModel.shareSingleUrlImage(ShareActivity.this, selectImages.get(0).getImgUrl(), "wx_circle");
                }
                break;
            case "download":

                break;
            default:
                break;
        }
    }

    // what 1: save the downloaded images; what 2: save them and show the WeChat moments dialog
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both cases expect msg.obj to be the ArrayList<Bitmap> built by a worker thread in
            // click.
            ArrayList<Bitmap> bitmapList = (ArrayList<Bitmap>) msg.obj;
            switch (msg.what) {
                case 1:
                    // Overwritten on each pass, so the toast depends only on whether the last
                    // image saved, whatever the earlier results.
                    boolean isSaveSuccess = false;
                    for (int i = 0; i < bitmapList.size(); i++) {
                        String bitName = System.currentTimeMillis() + ".jpg";
                        isSaveSuccess = ImgUtils.saveImageToGallery(ShareActivity.this, bitmapList.get(i));
                    }
                    if (isSaveSuccess) {
                        T.showShort(ShareActivity.this.getApplicationContext(), "保存图片成功");
                    }
                    break;
                case 2:
                    // The loading dialog covers the saving loop, which runs on the main thread.
                    showLoadingDialog();
                    int saveCount = 0;
                    for (int i = 0; i < bitmapList.size(); i++) {
                        String bitName = System.currentTimeMillis() + ".jpg";
                        boolean isSaveSuccessJPG = ImgUtils.saveImageToGallery(ShareActivity.this, bitmapList.get(i));
                        if (isSaveSuccessJPG) {
                            // Counts successes only: with three bitmaps of which two save, the
                            // dialog is given "2".
                            saveCount++;
                        }
                    }
                    closeLoadingDialog();
                    DialogToWxFragment dialogToWxFragment = new DialogToWxFragment(String.valueOf(saveCount));
                    // The user may have left meanwhile: the dialog then shows on coming back.
                    getSupportFragmentManager().beginTransaction().add(dialogToWxFragment, "").commitAllowingStateLoss();
                    break;
                default:
                    break;
            }

        }
    };
}
