/*
 * Checks whether the user has bound a shopping-platform account for one product, then continues to
 * a share flow or a download-app dialog. The whetherBind methods ask the server for the binding
 * status. When the account is unbound they show DialogSourceAuthTip, whose confirm callback is
 * registered in the constructor. That callback starts Taobao authorization or, for pdd, opens the
 * download dialog with the authorization link fetched earlier. When bound, type 2 runs share,
 * which builds a poster or opens the share page, and other types run getProductDetail. State set
 * by earlier network replies, such as pddLink and productDetailBean, is shared across these
 * asynchronous callbacks.
 */
package com.fennonia.sugarmall.app.model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.pages.dialog.DialogDownloadAppFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogShareFragment;
import com.fennonia.sugarmall.app.pages.dialog.DialogSourceAuthTip;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.AuthPddUrlResponse;
import com.fennonia.sugarmall.model.bean.GetProductDetailResponse;
import com.fennonia.sugarmall.model.bean.ProductDetailBean;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.BuglyUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;

import java.util.ArrayList;

/**
 * Each instance serves the item and source given at construction, and every poster it builds
 * reuses the one poster view it inflates.
 */
public class CheckWhetherBindSource {
    private CheckResStatus checkResStatus;
    private Context context;
    private DialogSourceAuthTip dialogSourceAuthTip;
    private DialogDownloadAppFragment dialogDownloadAppFragment;
    private IAlibcLoginProxy alibcLogin;
    private UserModel userModel;
    private FragmentManager fragmentManager;
    /**
     * Authorization URL from getAuthPddUrl: whetherBindPdd sets it before the pdd tip dialog
     * shows, and the constructor's pdd confirm branch reads it.
     */
    private String pddLink;
    private String itemId;
    private String source;
    private Activity activity;
    /**
     * Chooses the next step once binding is settled: 2 runs share, any other value runs
     * getProductDetail.
     */
    private int type;
    private ProductDetailBean productDetailBean;
    /**
     * Read by share: "share_friend" builds a poster, and any other value opens the share page.
     */
    private String shareType;

    /**
     * Poster layout inflated once without a parent, then refilled by each createSharePoster call
     * before being rendered to a bitmap.
     */
    private View sharePosterView;
    /**
     * Original texts of the rebate and coupon views; every '0' character in them is later replaced
     * by the real amount.
     */
    private String sharePosterRebateTemplate;
    private String sharePosterCouponTemplate;

    public CheckWhetherBindSource(Context context, String itemId, String source, Activity activity, int type, String shareType, FragmentManager fragmentManager) {
        this.context = context;
        alibcLogin = AlibcLogin.getInstance();
        sharePosterView = LayoutInflater.from(context).inflate(R.layout.share_poster, null, false);
        // The templates are read here, before any setText, because createSharePoster overwrites
        // these same views and a later read would lose the placeholder.
        sharePosterRebateTemplate = ((TextView) sharePosterView.findViewById(R.id.sharePosterRebate)).getText().toString();
        sharePosterCouponTemplate = ((TextView) sharePosterView.findViewById(R.id.sharePosterCoupon)).getText().toString();
        this.productDetailBean = productDetailBean;
        this.activity = activity;
        this.shareType = shareType;
        this.type = type;
        this.fragmentManager = fragmentManager;
        this.itemId = itemId;
        this.source = source;

        userModel = new UserModel(activity);
        dialogSourceAuthTip = new DialogSourceAuthTip();
        checkResStatus = new CheckResStatus(activity);
        // Runs when the tip dialog closes. The branch follows the source passed to this
        // constructor, not the one set on the dialog, so a source other than taobao or pdd does
        // nothing on confirm.
        dialogSourceAuthTip.clickCallBack(isResult -> {
            if (isResult) {
                switch (source) {
                    case "taobao":
                        bingTb();
                        break;
                    case "pdd":
                        SPUtils.save("applying","true");
                        // Reloads the product only for its rebate, then opens the download dialog
                        // with pddLink. pddLink is assigned only after whetherBindPdd receives the
                        // authorization URL, so before that it is still null.
                        RxTools.setSubscribe(ApiManger.sugarApi().getProductDetail(itemId, source), new DefaultObserver<GetProductDetailResponse>() {
                            @Override
                            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetProductDetailResponse getProductDetailResponse) {
                                checkResStatus.checkResponse(getProductDetailResponse);
                                if (getProductDetailResponse.code != 200) {
                                    T.showShort(context, getProductDetailResponse.msg);
                                    return;
                                }
                                // A missing data object ends the flow without any message to the
                                // user.
                                if (getProductDetailResponse.data == null) {
                                    return;
                                }
                                ProductDetailBean data = getProductDetailResponse.data;
                                dialogDownloadAppFragment = new DialogDownloadAppFragment("pdd", data.getRebate(), pddLink);
                                dialogDownloadAppFragment.show(fragmentManager, "");
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Leaves type, itemId, source, shareType and checkResStatus unset, and its confirm callback
     * always starts Taobao authorization, as isBindTaoBao expects.
     */
    public CheckWhetherBindSource(Context context, FragmentManager fragmentManager, Activity activity) {
        this.context = context;
        alibcLogin = AlibcLogin.getInstance();
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        userModel = new UserModel(activity);
        dialogSourceAuthTip = new DialogSourceAuthTip();
        dialogSourceAuthTip.clickCallBack(isResult -> {
            if (isResult) {
                bingTb();
            }
        });
    }

    /**
     * Shows the Taobao authorization tip directly, without asking the server whether an account is
     * already bound.
     */
    public void isBindTaoBao() {
        dialogSourceAuthTip.setSource("taobao");
        dialogSourceAuthTip.show(fragmentManager, "");
    }

    /**
     * Unlike whetherBindPdd, a non-200 reply returns here without a message, and checkResStatus is
     * never consulted.
     */
    public void whetherBindTaoBao() {
        RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource("taobao"),
                new DefaultObserver<WhetherBindSourceResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull WhetherBindSourceResponse whetherBindSourceResponse) {
                        if (whetherBindSourceResponse.code != 200) {
                            return;
                        }
                        // Caches the server answer as a boolean under is_bind_taobao before
                        // branching into the next step or the tip dialog.
                        if (whetherBindSourceResponse.data.getResult()) {
                            SPUtils.save("is_bind_taobao", true);
                            if (type == 2) {
                                share(itemId, source);
                            } else {
                                getProductDetail(itemId, source);
                            }
                        } else {
                            SPUtils.save("is_bind_taobao", false);
                            dialogSourceAuthTip.setSource("taobao");
                            dialogSourceAuthTip.show(fragmentManager, "");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Every reply passes through checkResStatus first. A bound user continues as in
     * whetherBindTaoBao, while an unbound one triggers a second request for the authorization URL
     * before the tip dialog shows.
     */
    public void whetherBindPdd() {
        RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource("pdd"),
                new DefaultObserver<WhetherBindSourceResponse>() {
                    @Override
                    public void onNext(@io.reactivex.rxjava3.annotations.NonNull WhetherBindSourceResponse whetherBindSourceResponse) {
                        checkResStatus.checkResponse(whetherBindSourceResponse);
                        if (whetherBindSourceResponse.code != 200) {
                            T.showShort(context, whetherBindSourceResponse.msg);
                            return;
                        }
                        if (whetherBindSourceResponse.data.getResult()) {
                            SPUtils.save("is_bind_pdd", true);
                            if (type == 2) {
                                share(itemId, source);
                            } else {
                                getProductDetail(itemId, source);
                            }
                        } else {
                            SPUtils.save("is_bind_pdd", false);
                            RxTools.setSubscribe(ApiManger.sugarApi().getAuthPddUrl(), new DefaultObserver<AuthPddUrlResponse>() {
                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull AuthPddUrlResponse authPddUrlResponse) {
                                    checkResStatus.checkResponse(authPddUrlResponse);

                                    if (authPddUrlResponse.code != 200) {
                                        T.showShort(context, authPddUrlResponse.msg);
                                        return;
                                    }

                                    // Stored before the dialog opens so the constructor's pdd
                                    // confirm branch can pass it to the download dialog.
                                    pddLink = authPddUrlResponse.getData();
                                    dialogSourceAuthTip.setSource("pdd");
                                    dialogSourceAuthTip.show(fragmentManager, "");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    checkResStatus.checkError(e);
                                }


                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        checkResStatus.checkError(e);
                    }
                });
    }

    /**
     * Vip skips any binding query and goes straight to the share or detail step chosen by type.
     */
    public void whetherBindVip() {
        if (type == 2) {
            share(itemId, source);
        } else {
            getProductDetail(itemId, source);
        }
    }

    /**
     * Jd, like vip, skips any binding query and goes straight to the step chosen by type.
     */
    public void whetherBindJd() {
        if (type == 2) {
            share(itemId, source);
        } else {
            getProductDetail(itemId, source);
        }
    }

    /**
     * Fetches the product and opens the download dialog with the item's own jump URL and rebate;
     * errors are left to DefaultObserver.
     */
    private void getProductDetail(String itemId, String source) {
        RxTools.setSubscribe(ApiManger.sugarApi().getProductDetail(itemId, source), new DefaultObserver<GetProductDetailResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetProductDetailResponse getProductDetailResponse) {
                checkResStatus.checkResponse(getProductDetailResponse);
                if (getProductDetailResponse.code != 200) {
                    T.showShort(context, getProductDetailResponse.msg);
                    return;
                }
                if (getProductDetailResponse.data == null) {
                    return;
                }
                ProductDetailBean data = getProductDetailResponse.data;
                dialogDownloadAppFragment = new DialogDownloadAppFragment(source, data.getRebate(), data.getJumpUrl());
                dialogDownloadAppFragment.show(fragmentManager, "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });

    }

    /**
     * Starts Taobao authorization through UserModel, logging in through the Alibc SDK first when
     * no session exists.
     */
    private void bingTb() {
        if (alibcLogin.isLogin()) {
            userModel.tbAuthApply();
        } else {
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(String s, String s1) {
                    userModel.tbAuthApply();
                }

                @Override
                public void onFailure(int i, String s) {
                    // Shows and reports the SDK message, prefixed with the Chinese for
                    // "authorization failed"; no authorization request follows.
                    T.showLong(context, "授权失败:" + s);
                    BuglyUtils.uploadError("授权失败:" + s);
                }
            });
        }
    }

    /**
     * Stores the fetched product in the productDetailBean field, which createSharePoster then
     * reads, and builds the text that is shared alongside the link.
     */
    public void share(String itemId, String source) {
        RxTools.setSubscribe(ApiManger.sugarApi().getProductDetail(itemId, source), new DefaultObserver<GetProductDetailResponse>() {
            @Override
            public void onNext(@io.reactivex.rxjava3.annotations.NonNull GetProductDetailResponse getProductDetailResponse) {
                checkResStatus.checkResponse(getProductDetailResponse);
                if (getProductDetailResponse.code != 200) {
                    T.showShort(context, getProductDetailResponse.msg);
                    return;
                }
                if (getProductDetailResponse.data == null) {
                    return;
                }

                productDetailBean = getProductDetailResponse.data;
                String link;
                // Taobao items share their tkl value; every other source shares the short URL.
                switch (productDetailBean.getSource()) {
                    case "taobao":
                        link = productDetailBean.getTkl();
                        break;
                    default:
                        link = productDetailBean.getShortUrl();
                }

                // For example, title "Pen", pay price "9.9" and link "u" give "Pen", then
                // "【券后价】¥9.9", then the dashed line, then "u", each on its own line.
                String shareContent = productDetailBean.getTitle() + "\n【券后价】¥" + productDetailBean.getPayPrice() + "\n- - - - - - -\n" + link;

                ArrayList<String> shareImages = new ArrayList<>();
                // Copies the image list into a new list, so the poster path can insert the saved
                // poster at the front without changing the bean's list.
                shareImages.addAll(productDetailBean.getImages());
                // shareType must be non-null at this point, since equals is called on it.
                if (shareType.equals("share_friend")) {
                    createSharePoster(shareImages, productDetailBean.getItemId(), productDetailBean.getSource());
                } else {
                    // Hands images, link, rebate, source and text to the ARouter route for the
                    // share screen as intent extras.
                    ARouter.getInstance().build("/app/ShareActivity").withStringArrayList("shareImages", shareImages)
                            .withString("link", link)
                            .withString("rebate", productDetailBean.getRebate())
                            .withString("source", productDetailBean.getSource())
                            .withString("shareContent", shareContent)
                            .navigation();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }

    /**
     * Fills the shared poster view from productDetailBean, then loads the product image and the QR
     * code in nested Glide callbacks. This nesting means the view is rendered only after both
     * bitmaps are set.
     */
    private void createSharePoster(ArrayList<String> shareImages, String itemId, String source) {
        ImageView sharePosterImg = sharePosterView.findViewById(R.id.sharePosterImg);
        TextView sharePosterPrice = sharePosterView.findViewById(R.id.sharePosterPrice);
        TextView sharePosterRebate = sharePosterView.findViewById(R.id.sharePosterRebate);
        TextView sharePosterCoupon = sharePosterView.findViewById(R.id.sharePosterCoupon);
        TextView sharePosterProductTitle = sharePosterView.findViewById(R.id.sharePosterProductTitle);
        ImageView sharePosterQrCodeImg = sharePosterView.findViewById(R.id.sharePosterQrCodeImg);
        TextView sharePosterQrCode = sharePosterView.findViewById(R.id.sharePosterQrCode);

        sharePosterPrice.setText(productDetailBean.getPayPrice());
        // Every '0' in the template is replaced, not only the first; for example, a template "¥0"
        // with rebate "3.5" becomes "¥3.5".
        sharePosterRebate.setText(sharePosterRebateTemplate.replace("0", productDetailBean.getRebate()));
        // Only the exact string "0" hides the coupon, so a value such as "0.00" still shows it.
        if (!productDetailBean.getCouponAmount().equals("0")) {
            sharePosterCoupon.setVisibility(View.VISIBLE);
            sharePosterCoupon.setText(sharePosterCouponTemplate.replace("0", productDetailBean.getCouponAmount()));
        } else sharePosterCoupon.setVisibility(View.GONE);

        sharePosterProductTitle.setText(productDetailBean.getTitle());

        GlideApp.with(context).asBitmap().load(productDetailBean.getImg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                sharePosterImg.setImageBitmap(resource);


                ShareModel model = new ShareModel();
                // Builds the invite link from the stored invite code, empty when none is saved,
                // then appends item and source only when non-empty. For example, code AB12, item
                // 123 and source jd end with "invite_code=AB12&item_id=123&source=jd".
                String link = "https://h5.mall.example/share/index.html?invite_code={invite_code}".replace("{invite_code}", SPUtils.get("invite_code", ""));
                if (!itemId.equals("")) {
                    link += "&item_id=" + itemId;
                }
                if (!source.equals("")) {
                    link += "&source=" + source;
                }

                // Encodes the link as an 80 by 80 QR bitmap through ShareModel.
                Bitmap bitmap = model.createQRCode(link, 80, 80);
                GlideApp.with(context).asBitmap().load(bitmap).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sharePosterQrCodeImg.setImageBitmap(resource);
                        sharePosterQrCode.setText(SPUtils.get("invite_code", ""));

                        // Snapshots the whole poster view, which now holds both images and the
                        // invite code, into a single bitmap.
                        Bitmap shareBitmap = BitmapUtils.createNoInitView(sharePosterView, activity);
                        String fileName = System.currentTimeMillis() + ".jpg";

                        // The share dialog opens only when saving to the gallery reports success;
                        // otherwise nothing is shown. The path placed at the front of shareImages
                        // joins IMAGE_SAVE_PATH with the timestamp file name.
                        if (ImgUtils.saveImageToGallery(context, shareBitmap)) {
                            String fileRealPath = Constants.IMAGE_SAVE_PATH + fileName;
                            shareImages.add(0, fileRealPath);

                            DialogShareFragment dialogShareFragment = new DialogShareFragment(shareBitmap);
                            dialogShareFragment.show(fragmentManager, "");
                        }
                    }
                });
            }
        });
    }
}
