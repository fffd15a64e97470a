/*
 * One Taobao item is shown in three steps: initUI inflates and binds the views, initData requests
 * the item by the intent's num_iid, and onNext passes a code-200 answer with data to showGoods.
 * showGoods fills both the page and the share poster from the same parsed numbers. The banner gets
 * its pages there, then starts and pauses with the activity's lifecycle. Every click goes through
 * one ButterKnife handler that navigates, toggles the share panel, or renders share_fl into a
 * bitmap to save or send. The activity implements IUiListener with empty callbacks and passes
 * itself to the QQ share calls.
 */
package com.fennonia.sugarmall.app.module.goods.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseActivity;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.utils.QQShareUtil;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.app.widget.MyScrollView;
import com.fennonia.sugarmall.app.widget.RoundImageView2;
import com.fennonia.sugarmall.app.wxapi.WxUtil;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.PromotionDetailsBean;
import com.fennonia.sugarmall.model.bean.PromotionDetailsResponse;
import com.fennonia.sugarmall.utils.BitmapUtils;
import com.fennonia.sugarmall.utils.ImgUtils;
import com.fennonia.sugarmall.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Taobao goods detail of the legacy generation, opened with the item id as the extra "num_iid",
 * whose goods come from QuanWu's getProductDetail (a failure shows its message).
 * The share poster (share_fl) is shown over a dimmed screen and can be saved or sent to WeChat
 * or QQ; buying needs the coupon link, which this screen does not load.
 */
public class PromotionDetailsActivity extends BaseActivity implements IUiListener {
    @BindView(R.id.bg_head2)
    LinearLayout headView;
    @BindView(R.id.ll_pj)
    LinearLayout ss;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.to_left)
    TextView to_left;
    @BindView(R.id.ll_mm)
    LinearLayout ll_mm;
    @BindView(R.id.txt_left4)
    TextView tvLeft4;
    @BindView(R.id.txt_left5)
    TextView tvLeft5;
    @BindView(R.id.ll_right)
    TextView llRight;
    @BindView(R.id.homeBanner)
    MZBannerView homeBanner;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.store_name_tv)
    TextView storeNameTv;
    @BindView(R.id.after_coupon_tv)
    TextView afterCouponTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    MyScrollView scrollView;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.txt_coupon)
    TextView txt_coupon;
    @BindView(R.id.view_zz)
    View zz;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.lll_vip)
    ImageView lll_vip;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.rg_top)
    RadioGroup tpGroup;
    @BindView(R.id.rb_one)
    RadioButton rbOne;
    @BindView(R.id.rb_two)
    RadioButton rbTwo;
    @BindView(R.id.rb_four)
    RadioButton rbFour;
    @BindView(R.id.rb_three)
    RadioButton rbThree;
    @BindView(R.id.share_fl)
    FrameLayout share_fl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.title_share_tv)
    TextView title_share_tv;
    @BindView(R.id.tv_for_share)
    TextView tv_for_share;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.about_recommend)
    LinearLayout aboutComment;
    @BindView(R.id.after_coupon_share_tv)
    TextView after_coupon_share_tv;
    @BindView(R.id.price_share_tv)
    TextView price_share_tv;
    @BindView(R.id.erweima_tv)
    ImageView erweima_tv;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.detail_box)
    View detail_box;
    @BindView(R.id.store_sold_num)
    TextView storeSoldNum;
    @BindView(R.id.txt_goods_comment_num)
    TextView txtGoodsCommentNum;
    @BindView(R.id.img_rr)
    ImageView imgSmoke;
    @BindView(R.id.ll_smoke)
    LinearLayout llSMoke;
    @BindView(R.id.txt_sm_txt)
    TextView smTxt;
    @BindView(R.id.ll_flow)
    FlowLayout llFlow;
    @BindView(R.id.comment_img)
    CircleImageView commentImg;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.img_shop)
    RoundImageView2 imgShop;
    @BindView(R.id.txt_shop_title)
    TextView txtShopTitle;
    @BindView(R.id.txt_shop_comment)
    TextView txtShopComment;
    @BindView(R.id.txt_a)
    TextView txtA;
    @BindView(R.id.txt_b)
    TextView txtB;
    @BindView(R.id.txt_c)
    TextView txtC;
    @BindView(R.id.hh2)
    TextView hh2;
    @BindView(R.id.gif_view)
    ImageView gifView;
    @BindView(R.id.about_recommend_list)
    RecyclerView aboutListView;
    @BindView(R.id.txt_time)
    TextView txtTime;
    @BindView(R.id.commis)
    LinearLayout commis;
    /**
     * Formats every amount on the page and the poster with two decimals.
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_promotion_details);
        // Binding must follow setContentView, because ButterKnife looks up the @BindView ids in
        // the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Only onNext is overridden, so request errors are handled by DefaultObserver's own
        // onError.
        HttpEngine.getProductDetail(getIntent().getStringExtra("num_iid"), new DefaultObserver<PromotionDetailsResponse>() {
            @Override
            public void onNext(@NonNull PromotionDetailsResponse response) {
                // Stops here if the screen closed before the answer came, so no views of a
                // destroyed activity are filled.
                if (isDestroyed()) {
                    return;
                }
                // QuanWu succeeds with 200
                if (response.code != 200 || response.data == null) {
                    // A code-200 answer with null data also lands here and shows msg as it is.
                    showToast(response.msg);
                    return;
                }
                showGoods(response.data);
            }
        });
    }

    /** Gallery, title, prices before and after the coupon, the coupon and the rebate, also on the poster. */
    private void showGoods(PromotionDetailsBean goods) {
        // The gallery is copied into a new list, so the fallback below never adds to the bean's
        // own list.
        List<String> images = new ArrayList<>();
        if (goods.small_images != null) {
            images.addAll(goods.small_images);
        }
        // With no gallery images, the banner gets the single main picture, so it is never handed
        // an empty list.
        if (images.isEmpty()) {
            images.add(goods.pict_url);
        }
        // Pages are set before start(); the creator builds the holders that draw each url.
        homeBanner.setPages(images, (MZHolderCreator<BannerViewHolder>) BannerViewHolder::new);
        homeBanner.start();
        // Prices arrive as strings and are parsed once; the price after the coupon is their
        // difference, e.g. 59.90 - 10 = 49.90.
        double price = StringUtils.doStringToDouble(goods.zk_final_price);
        double coupon = StringUtils.doStringToDouble(goods.coupon_amount);
        titleTv.setText(goods.title);
        title_share_tv.setText(goods.title);
        // ORing adds strike-through to the original price without dropping the paint's other
        // flags; the poster copy gets the same treatment below.
        priceTv.getPaint().setFlags(priceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        priceTv.setText("原价:¥" + df.format(price));
        price_share_tv.getPaint().setFlags(price_share_tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price_share_tv.setText("¥" + df.format(price));
        afterCouponTv.setText("¥" + df.format(price - coupon));
        after_coupon_share_tv.setText("¥" + df.format(price - coupon));
        txt_coupon.setText("¥" + df.format(coupon));
        // The poster coupon drops a ".00" tail: 10.00 shows as 10, while 10.50 stays 10.50.
        tv_for_share.setText("¥" + df.format(coupon).replace(".00", ""));
        // The commission string is parsed and shown with the same two decimals as the prices.
        tvShare.setText("约返¥" + df.format(StringUtils.doStringToDouble(goods.commission)));
    }

    /** One gallery image a banner page. */
    private static final class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Assigned in createView and read in onBind, so each holder draws only into the view it
         * created.
         */
        private ImageView image;

        @Override
        public View createView(Context context) {
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return image;
        }

        @Override
        public void onBind(Context context, int position, String url) {
            // Loads through the banner's context each time a page is bound; no error image is set
            // here.
            GlideApp.with(context).load(url).into(image);
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the banner's paging that onPause stopped.
        homeBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the banner's paging while the screen is not in front.
        homeBanner.pause();
    }

    @OnClick({R.id.tv_left, R.id.to_left, R.id.txt_left4, R.id.ll_right, R.id.view_zz, R.id.lll_vip,
            R.id.commis, R.id.ll_home, R.id.txt_finish, R.id.txt_tobuy, R.id.copy_taobao_btn,
            R.id.copy_friends_cicle_btn, R.id.copy_friends_qq, R.id.copy_friends_cicle_zone,
            R.id.copy_friends_btn, R.id.tv_finish})
    public void onViewClicked(View view) {
        // One handler serves all the ids listed above; each case navigates, toggles the share
        // panel, or exports the poster.
        switch (view.getId()) {
            case R.id.tv_left:
            case R.id.to_left:
                finish();
                break;
            case R.id.ll_home:
                Intent home = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings an existing MainActivity back and
                // clears the activities above it, including this one, instead of stacking a new
                // copy.
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(home);
                break;
            case R.id.txt_left4:
            case R.id.txt_tobuy:
            case R.id.commis:
                // The three buy-related ids all give the same toast.
                showToast("该商品没有优惠券！");
                break;
            case R.id.tv_finish:
                // Opening shows the dimmer, the share buttons and the poster together.
                showSharePanel(View.VISIBLE);
                break;
            case R.id.view_zz:
            case R.id.txt_finish:
                showSharePanel(View.GONE);
                break;
            case R.id.lll_vip:
                Intent vip = new Intent(this, JsWebViewActivity.class);
                vip.putExtra("title", "会员中心");
                vip.putExtra("url", "https://app.example/Public/h5app/#/vip");
                startActivity(vip);
                break;
            case R.id.copy_taobao_btn:
                // The poster is captured only now, so it shows whatever showGoods last put into
                // share_fl; a false result shows no message.
                if (ImgUtils.saveImageToGallery(this, posterBitmap())) {
                    showToast("保存成功");
                }
                break;
            case R.id.copy_friends_btn:
            case R.id.copy_friends_cicle_btn:
                // A null launch intent means WeChat is not installed, and the return skips the
                // share.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
                    showToast("请安装微信客户端");
                    return;
                }
                // copy_friends_btn passes 0 and copy_friends_cicle_btn passes 1 to WxUtil, both
                // with the same freshly rendered poster.
                WxUtil.sharePicByBitMap(posterBitmap(), "pyq", view.getId() == R.id.copy_friends_btn ? 0 : 1, this);
                break;
            case R.id.copy_friends_qq:
            case R.id.copy_friends_cicle_zone:
                // A null launch intent means QQ is not installed, and the return skips saving and
                // sharing.
                if (getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq") == null) {
                    showToast("请安装QQ客户端");
                    return;
                }
                // The QQ shares take a file path, so the poster is saved first; an empty path is
                // treated as a failed save.
                String path = ImgUtils.saveImageToGallery2(this, posterBitmap());
                if ("".equals(path)) {
                    showToast("分享失败");
                } else if (view.getId() == R.id.copy_friends_qq) {
                    QQShareUtil.shareImgToQQ(path, this, this);
                } else {
                    QQShareUtil.shareImgToQQZONE(path, this, this);
                }
                break;
            default:
                // ll_right (collect) does nothing on this page.
                break;
        }
    }

    /**
     * The three views always change together, so the dimmer is never left shown without the panel.
     */
    private void showSharePanel(int visibility) {
        zz.setVisibility(visibility);
        llShare.setVisibility(visibility);
        share_fl.setVisibility(visibility);
    }

    private Bitmap posterBitmap() {
        // Renders share_fl through BitmapUtils at the moment it is called; each click makes a new
        // bitmap.
        return BitmapUtils.createViewBitmap(share_fl, this);
    }

    /**
     * These IUiListener callbacks receive the QQ share results and do nothing with them.
     */
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
