/*
 * Shows an invite screen. A QR code image made by the view model is drawn onto each banner page
 * fetched from the server, and the pages are swiped in a pager whose current index is tracked in
 * active. The share panel offers copying the view model's link, saving the current page as an
 * image, or sending it to QQ, QQ zone or WeChat. Each image action first renders the page at
 * active to a bitmap. The QR code is made before banners are requested, and until banners load
 * there are no pages, so the image actions report an error.
 */
package com.fennonia.sugarmall.app.module.mine.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.PhotoUtils;
import com.fennonia.sugarmall.app.wxapi.WxUtil;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.model.bean.GetBannerResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyShareUrlActivity extends BaseActivity implements IUiListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    /**
     * Set in initData. The copy button later reads its url.
     */
    private MyShareUrlViewModel viewModel;

    /**
     * Overlay shown together with the share panel. Tapping it hides both.
     */
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;//分享界面


    @BindView(R.id.recyclerView)
    ViewPager recyclerView;
    private InviteAdapter adapter;
    /**
     * Page views shared with the pager's adapter. They are rebuilt on each successful banner load.
     */
    private final List<View> list = new ArrayList<>();
    /**
     * Index of the selected page. It starts at 0 and changes only on a page change, so the first
     * page counts as current without any swipe.
     */
    private int active = 0;

    @Override
    protected void initUI() {
        setContentView(R.layout.ac_invite);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.share_invite_friend);
        tv_left.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        //先生成二维码
        viewModel = new ViewModelProvider(this).get(MyShareUrlViewModel.class);

        // fromCallable defers createQRcodeImage into the stream, so an exception thrown while
        // making the image reaches onError, which reports a share error.
        RxTools.setSubscribe(Observable.fromCallable(() -> viewModel.createQRcodeImage()), new DefaultObserver<Bitmap>() {

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                //再更新图片
                getBanner(bitmap);
            }

            @Override
            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                //生成失败，提示分享出错
                shareErr();
            }
        });
    }

    @Override
    protected void initListener() {
        recyclerView.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps active in step with the pager, so saving and sharing use the page on
                // screen.
                active = position;
            }
        });
    }

    private void getBanner(Bitmap bitmap) {
        String token = SPUtils.get("token", "");
        // Requests banners with the saved token and agent_id. The QR bitmap passed in is put on
        // every page built from the result.
        final Observable<GetBannerResponse> bannerResponse = ApiManger.taokeApi().getBanners(4, token, SPUtils.get("agent_id", ""));
        RxTools.setSubscribe(bannerResponse, new DefaultObserver<GetBannerResponse>() {

            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetBannerResponse bannerBean) {
                if (bannerBean.isSuccess()) {
                    // Old pages are dropped before rebuilding, so the list matches the latest
                    // response only.
                    list.clear();
                    for (BannerBean eachBanner : bannerBean.data.getList()) {

                        // Inflated without a parent, because InviteAdapter adds each view to the
                        // pager container itself.
                        View view = LayoutInflater.from(MyShareUrlActivity.this).inflate(R.layout.item_invite, null, false);
                        ImageView imageView = view.findViewById(R.id.item_image);
                        // Glide loads the banner image asynchronously. A page rendered to a bitmap
                        // before the load finishes may lack the picture.
                        GlideApp.with(MyShareUrlActivity.this).load(eachBanner.getImg()).centerCrop().into(imageView);

                        ImageView qrCodeImage = view.findViewById(R.id.iv_qr_code);
                        qrCodeImage.setImageBitmap(bitmap);//设置图片

                        list.add(view);
                    }
                    // A fresh adapter is set on every success, so the pager starts over with the
                    // new pages.
                    adapter = new InviteAdapter(list);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(bannerBean.msg);
                }
            }
        });
    }

    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onComplete(Object o) {

    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @OnClick({R.id.tv_left, R.id.copy_friends_btn, R.id.copy_friends_cicle_btn, R.id.view_zz, R.id.copy_friends_qq, R.id.txt_finish,
            R.id.copy_friends_cicle_zone, R.id.btn_invite, R.id.copy_friends_cicle_download, R.id.btn_copy})
    public void onClick(View v) {
        // Ignores a click that ClickUtil treats as too fast after the previous one, so double taps
        // don't share or save twice.
        if (ClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.view_zz:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.btn_invite://邀请好友
                zz.setVisibility(View.VISIBLE);
                llShare.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_finish:
                zz.setVisibility(View.GONE);
                llShare.setVisibility(View.GONE);
                break;
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", viewModel.getUrl()));
                T.showShort(this, getString(R.string.copy_app_link_success));
                break;
            case R.id.copy_friends_qq:
                shareToQqFriend();
                break;
            case R.id.copy_friends_cicle_zone:
                //分享到QQ空间
                shareToQqZone();
                break;
            case R.id.copy_friends_btn://分享到微信
                sharePicToWeChat(0);
                break;
            case R.id.copy_friends_cicle_btn:
                sharePicToWeChat(1);
                break;
            case R.id.copy_friends_cicle_download://保存
                downloadImage();
                break;
        }
    }

    /**
     * 分享到QQ好友
     */
    private void shareToQqFriend() {

        //检测是否能跳转
        Intent qqIntent = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
        // getLaunchIntentForPackage returns null when the package has no launchable entry, such as
        // when it is not installed. Then only a notice is shown and the panel stays open.
        if (qqIntent == null) {

            T.showShort(this, getString(R.string.please_install_qq));
            return;
        }

        // Type 2 selects the QQ friend target in shareToQQ.
        shareToQQ(2);
        addTime();
        zz.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
    }

    /**
     * 分享到QQ空间
     */
    private void shareToQqZone() {
        //检测是否能跳转
        Intent qqZoneIntent = getPackageManager().getLaunchIntentForPackage("com.qzone");
        // Same check as for QQ friends, but on the zone package. The notice shown is the same QQ
        // install message.
        if (qqZoneIntent == null) {

            T.showShort(this, getString(R.string.please_install_qq));
            return;
        }

        // Type 3 selects the zone publish target in shareToQQ.
        shareToQQ(3);
        addTime();
        zz.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
    }

    /**
     * Renders a view to a bitmap at its laid-out size, or at its natural size if it has not been
     * laid out yet. For example, a page measuring 720x1280 gives
     * a 720x1280 ARGB_8888 bitmap of about 3.7 MB.
     */
    private Bitmap convertViewToBitmap(View view) {
        //指定模式
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            // UNSPECIFIED specs with size 0 let the view take its natural size. If the view still
            // measures zero in either direction, Bitmap.createBitmap throws.
            int wSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int hSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            //测量大小
            view.measure(wSpec, hSpec);
            //指定大小
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        //获取view的实际大小，创建一个bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        //创建一个画布并指定载体bitmap
        Canvas canvas = new Canvas(bitmap);
        //将view绘制到画布上
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片
     */
    private void downloadImage() {
        Bitmap bitmap = getCurrentPagerBitmap();
        // Short-circuits, so saving is not attempted when no page exists yet. Both cases show the
        // same save_error message.
        boolean isBitmapSaved = bitmap != null && PhotoUtils.INSTANCE.saveBitmap2Gallery(this, bitmap);
        if (isBitmapSaved) {
            System.out.println("-----saveImg8");
            T.showShort(this, getString(R.string.save_success));
        } else {
            T.showShort(this, getString(R.string.save_error));
        }
    }

    /**
     * type is passed straight to WxUtil: 0 comes from the friend button and 1 from the circle
     * button. The panel closes only after a bitmap is handed over.
     */
    private void sharePicToWeChat(int type) {
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            T.showShort(this, getString(R.string.please_install_wechat));

        } else {
            Bitmap bitmap = getCurrentPagerBitmap();
            if (bitmap == null) {
                shareErr();
                return;
            }
            WxUtil.sharePicByBitMap(bitmap, "pyq", type, MyShareUrlActivity.this);
            addTime();
            zz.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);

        }
    }

    private Bitmap getCurrentPagerBitmap() {
        // 图片尚未加载时没有可用页面
        if (active < 0 || active >= list.size()) {
            return null;
        }
        // Renders the live page view, so the QR code and banner appear as currently drawn.
        return convertViewToBitmap(list.get(active));
    }

    private void shareErr() {
        T.showShort(this, getString(R.string.share_app_error));
    }

    /**
     * 分享给QQ
     */
    private void shareToQQ(int type) {
        Bitmap bitmap = getCurrentPagerBitmap();
        if (bitmap == null) {
            shareErr();
            return;
        }
        // The page is saved to the gallery first, and its Uri becomes the stream sent to the
        // target app. A failed save stops the share with an error.
        Uri imageUri = PhotoUtils.INSTANCE.saveBitmap2GalleryAndReturnUri(this, bitmap);
        if (imageUri == null) {
            shareErr();
            return;
        }
        Intent intent = new Intent();
        ComponentName comp = null;
        try {
            // Types 2 and 3 pick the QQ friend and zone activities, and types 0 and 1 pick the
            // WeChat image-share activities. Any other type leaves comp null.
            if (type == 2 || type == 3) {//QQ分享
                comp = type == 2 ? new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity") :
                        new ComponentName("com.qzone", "com.qzonex.module.operation.ui.QZonePublishMoodActivity");
            } else if (type == 0 || type == 1) {//微信分享
                comp = type == 0 ? new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI") :
                        new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            }
        } catch (Exception ignored) {

        }
        // Without a target component nothing is sent, although the image was already saved to the
        // gallery.
        if (comp == null) return;
        intent.setComponent(comp);
        intent.setAction("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.putExtra("Kdescription", "");
        // The share_zd flag is saved as "Y" just before the send intent is started.
        SPUtils.save("share_zd", "Y");
        startActivity(intent);

        zz.setVisibility(View.GONE);
        llShare.setVisibility(View.GONE);
    }

    private void addTime() {

    }


}
