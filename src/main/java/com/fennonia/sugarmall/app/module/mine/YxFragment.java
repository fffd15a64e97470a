/*
 * Shows a grid of up to twenty marketing images and sends taps on them to other screens. On view
 * creation the layout is inflated, the twenty ImageViews are bound and gathered into an array in
 * slot order, and a banner request is sent with the saved token. Each returned banner is drawn
 * into the slot at its own index, made visible and given a click handler that branches on its
 * function_type. "diy" entries go through gridClick, which checks login and the link flag and then
 * switches on the id string; "banner" entries are copied into a HomeGridBean and passed to the
 * router. ru is assigned only after init has sent the request, and the click handlers read it when
 * tapped, not when the images load.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.module.brands.PinPaiActivity;
import com.fennonia.sugarmall.app.module.commission.CommissionPhbActivity;
import com.fennonia.sugarmall.app.module.goods.BaoYouActivity;
import com.fennonia.sugarmall.app.module.goods.douyin.DouquanActivity;
import com.fennonia.sugarmall.app.module.goods.freebuy.ZeroBuyActivity;
import com.fennonia.sugarmall.app.module.goods.jd.JdActivity;
import com.fennonia.sugarmall.app.module.goods.pdd.PddActivity;
import com.fennonia.sugarmall.app.module.goods.taobao.TaoBaoActivity;
import com.fennonia.sugarmall.app.module.goods.vip.TuanYouActivity;
import com.fennonia.sugarmall.app.module.goods.vip.VIPActivity;
import com.fennonia.sugarmall.app.module.guide.NewClassActivity;
import com.fennonia.sugarmall.app.module.leaderboard.PHBActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.utils.RouterUtils;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity;
import com.fennonia.sugarmall.app.views.WebViewActivity3;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.LuckPackModel;
import com.fennonia.sugarmall.model.bean.BannerInfo;
import com.fennonia.sugarmall.model.bean.GetBannerInfoResponse;
import com.fennonia.sugarmall.model.bean.HomeGridBean;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.SetBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  营销 模块
 */
public class YxFragment extends BaseLazyFragment {

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    private View view;
    private LayoutInflater minflater;

    private List<View> views = new ArrayList<>();
    @BindView(R.id.iv_img1)
    ImageView iv_img1;
    @BindView(R.id.iv_img2)
    ImageView iv_img2;
    @BindView(R.id.iv_img3)
    ImageView iv_img3;
    @BindView(R.id.iv_img4)
    ImageView iv_img4;
    @BindView(R.id.iv_img5)
    ImageView iv_img5;
    @BindView(R.id.iv_img6)
    ImageView iv_img6;
    @BindView(R.id.iv_img7)
    ImageView iv_img7;
    @BindView(R.id.iv_img8)
    ImageView iv_img8;
    @BindView(R.id.iv_img9)
    ImageView iv_img9;
    @BindView(R.id.iv_img10)
    ImageView iv_img10;
    @BindView(R.id.iv_img11)
    ImageView iv_img11;
    @BindView(R.id.iv_img12)
    ImageView iv_img12;
    @BindView(R.id.iv_img13)
    ImageView iv_img13;
    @BindView(R.id.iv_img14)
    ImageView iv_img14;
    @BindView(R.id.iv_img15)
    ImageView iv_img15;
    @BindView(R.id.iv_img16)
    ImageView iv_img16;
    @BindView(R.id.iv_img17)
    ImageView iv_img17;
    @BindView(R.id.iv_img18)
    ImageView iv_img18;
    @BindView(R.id.iv_img19)
    ImageView iv_img19;
    @BindView(R.id.iv_img20)
    ImageView iv_img20;
    /**
     * The twenty bound ImageViews in slot order: banner i from the response is drawn into
     * imgViews[i], so the response order decides which slot shows which image.
     */
    private ImageView[] imgViews;
    /**
     * Banners from each successful response, appended in order; click handlers look an entry up by
     * the slot index captured when the handler was set.
     */
    private List<BannerInfo> images3 = new ArrayList<>();
    private TextView currentView;
    /**
     * Router used by "banner" clicks; it is created in onCreateView after init has already started
     * the banner request.
     */
    private RouterUtils ru;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the framework attaches
        // it.
        view = inflater.inflate(R.layout.fragment_yx, container, false);
        // Binding has to come before the array below is built, otherwise every iv_img field would
        // still be null when copied into imgViews.
        ButterKnife.bind(YxFragment.this, view);
        minflater = LayoutInflater.from(getContext());
        // The order of this list fixes each slot's index, so position i receives banner i.
        imgViews=new ImageView[]{  iv_img1,iv_img2,iv_img3,iv_img4,iv_img5,iv_img6,iv_img7,iv_img8,iv_img9,iv_img10
        ,iv_img11,iv_img12,iv_img13,iv_img14,iv_img15,iv_img16,iv_img17,iv_img18,iv_img19,iv_img20};
        // init sets the status bar and starts the banner load; the response arrives later, so
        // imgViews has to be filled before this call.
        init();
        addListener();
        /*路由转换类*/
        ru = new RouterUtils();
        return view;
    }

    private void init() {
        // The same colour is set again in onHiddenChanged whenever the fragment becomes visible.
        setStatusBar(Color.parseColor("#F5DBBB"));
        getTopKind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reapplies the colour; hiding the fragment leaves the status
        // bar alone.
        if (!hidden){
            setStatusBar(Color.parseColor("#F5DBBB"));
        }
    }

    //加载营销图片入口
    private void getTopKind() {
        // The saved token, or "" if none is stored, is sent as is; no login check happens before
        // loading.
        String token = SPUtils.get("token", "");
        DefaultObserver<GetBannerInfoResponse> observer=new DefaultObserver<GetBannerInfoResponse>() {
            @Override
            public void onNext(@NonNull GetBannerInfoResponse homePictureResponse) {
                // A code of 0 means success; any other code shows the server's msg and draws no
                // images.
                if (homePictureResponse.code==0){
                    images3.addAll(homePictureResponse.data);
                    // One pass per banner. Index i goes straight into imgViews, so the count must
                    // stay within the twenty slots.
                    for (int i = 0; i < images3.size(); i++) {
                        // Copied into a final local so each click lambda keeps its own iteration's
                        // index.
                        final int  index=i;
                        // Caches only the transformed image on disk, bypasses the memory cache and
                        // skips the fade; a failed load shows the default icon.
                        GlideApp.with(getActivity()).load(images3.get(i).img).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .centerCrop().skipMemoryCache(true).dontAnimate()
                                .error(R.mipmap.icon_defult_boy).into(imgViews[i]);
                        // Each filled slot is made visible here; slots past the response count
                        // keep whatever visibility the layout gives them.
                        imgViews[i].setVisibility(View.VISIBLE);
                        imgViews[i].setOnClickListener(view -> {
                            // "diy" and "banner" are the only handled function_type values; a tap
                            // on any other entry does nothing.
                            if ("diy".equals(images3.get(index).function_type)) {
                                SetBean.Item item = new SetBean.Item();
                                // The banner's type becomes the id that gridClick switches on, so
                                // a banner with type "8" opens PHBActivity.
                                item.id = images3.get(index).type;
                                item.name = images3.get(index).title;
                                item.icon = images3.get(index).img;
                                item.link = images3.get(index).href;
                                // is_link is not assigned, so gridClick's link branch sees
                                // whatever value SetBean.Item starts with.
                                item.type = "";
                                gridClick(item);
                            } else if ("banner".equals(images3.get(index).function_type)) {
                                /*路由转换*/
                                HomeGridBean item = new HomeGridBean();
                                // The routing fields are copied one for one into the HomeGridBean
                                // shape that routerChange takes.
                                item.id = images3.get(index).id;
                                item.cat_id = images3.get(index).cat_id;
                                item.title = images3.get(index).title;
                                item.img = images3.get(index).img;
                                item.href = images3.get(index).href;
                                item.type = images3.get(index).type;
                                item.type_value = images3.get(index).type_value;
                                ru.routerChange(context, item);
                            }
                        });
                    }
                }else {
                    // Failure path: no slot is filled or made clickable.
                    showToast(homePictureResponse.msg);
                }

            }
        };
        // The request is built from the token and an empty second argument and subscribed with the
        // observer above; results reach onNext.
        RxTools.setSubscribe(ApiManger.taokeApi().loadBanner(token, ""), observer);

    }
    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();

    }

    @Override
    protected void ReceiverBroadCastMessage(String receiverAction, String type, Serializable serializable, Intent intent) {
        super.ReceiverBroadCastMessage(receiverAction, type, serializable, intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    //图片的点击时间
    public void gridClick(final SetBean.Item item) {
        // Without a saved token the host is cast to MainActivity and asked to log in, and nothing
        // else runs. This cast requires the fragment to live in MainActivity.
        if (TextUtils.isEmpty(SPUtils.get("token", ""))) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
          // The "Y" link flag takes precedence over the id: the JS web view opens with the item's
          // own name and link.
          if ("Y".equals(item.is_link)) {
            Intent intent = new Intent(context, JsWebViewActivity.class);
            intent.putExtra("title", item.name);
            intent.putExtra("url", item.link);
            startActivity(intent);
            return;
        }
        // id must not be null, since switching on a null String throws NullPointerException. Ids
        // with no case, such as "12" or "18", do nothing.
        switch (item.id) {
            case "1":
                startActivity(new Intent(getActivity(), TaoBaoActivity.class));
                break;
            case "2":
                // Ids "2", "3", "4", "5", "7", "9" and "19" all open BaoYouActivity and differ
                // only in the type extra. For example, id "2" sends type "9", id "3" sends "2",
                // and every one of them passes the item name as title.
                Intent typeNineIntent = new Intent(getActivity(), BaoYouActivity.class);
                typeNineIntent.putExtra("type", "9");
                typeNineIntent.putExtra("title", item.name);
                startActivity(typeNineIntent);
                break;
            case "3":
                Intent intent = new Intent(getActivity(), BaoYouActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("title", item.name);
                startActivity(intent);
                break;
            case "4":
                Intent taobaoCouponIntent = new Intent(getActivity(), BaoYouActivity.class);
                taobaoCouponIntent.putExtra("type", "5");
                taobaoCouponIntent.putExtra("title", item.name);
                startActivity(taobaoCouponIntent);
                break;
            case "5":
                Intent listActivity2 = new Intent(getActivity(), BaoYouActivity.class);
                listActivity2.putExtra("type", "4");
                listActivity2.putExtra("title", item.name);
                startActivity(listActivity2);
                break;
            case "6"://天猫超市
                // Ids "6", "20", "22", "25" and "26" open WebViewActivity3 with a fixed title and
                // URL and ignore the item's name and link.
                Intent chaoShiChaoShiIntent = new Intent(context, WebViewActivity3.class);
                chaoShiChaoShiIntent.putExtra("title", "天猫超市");
                chaoShiChaoShiIntent.putExtra("url", "https://chaoshi.tmall.com/?targetPage=index");
                startActivity(chaoShiChaoShiIntent);
                break;
            case "7":
                Intent tianMaoIntent = new Intent(getActivity(), BaoYouActivity.class);
                tianMaoIntent.putExtra("type", "1");
                tianMaoIntent.putExtra("title", item.name);
                startActivity(tianMaoIntent);
                break;
            case "8":
                openActivity(PHBActivity.class);
                break;
            case "9":
                Intent listActivity9 = new Intent(getActivity(), BaoYouActivity.class);
                listActivity9.putExtra("type", "22");
                listActivity9.putExtra("title", item.name);
                startActivity(listActivity9);
                break;
            case "10"://拼多多
                openActivity(PddActivity.class);
                break;
            case "11"://京东
                openActivity(JdActivity.class);
                break;
            case "13":
                openActivity(NewClassActivity.class);
                break;
            case "14":
                Intent ngIntent = new Intent(context, WebViewActivity.class);
                ngIntent.putExtra("title", "拉新活动");
                // The saved uid is appended to the path, or "" if none is stored.
                ngIntent.putExtra("url", "https://app-host.example/wap.php/Rookie/index/uid/" + SPUtils.get("uid", ""));
                startActivity(ngIntent);
                break;
            case "15":
                openActivity(ZeroBuyActivity.class);
                break;
            case "16":
                // Goes through a network request and opens its screen only when the response
                // arrives.
                hongbao();
                break;
            case "17":
                // Ids "17" and "23" both reach DailyBonusActivity, one through openActivity and
                // one through startActivity.
                openActivity(DailyBonusActivity.class);
                break;
            case "19":
                Intent listActivity17 = new Intent(getActivity(), BaoYouActivity.class);
                listActivity17.putExtra("type", "23");
                listActivity17.putExtra("title", item.name);
                startActivity(listActivity17);
                break;
            case "20"://天猫国际
                Intent taoBaoGuoJiIntent = new Intent(context, WebViewActivity3.class);
                taoBaoGuoJiIntent.putExtra("title", "天猫国际");
                taoBaoGuoJiIntent.putExtra("url", "https://pages.tmall.com/wow/jinkou/act/zhiyingchaoshi?from=zebra:offline");
                startActivity(taoBaoGuoJiIntent);
                break;
            case "21":// 品牌
                openActivity(PinPaiActivity.class);
                break;
            case "22"://生活券
                Intent SHIntent = new Intent(context, WebViewActivity3.class);
                SHIntent.putExtra("title", "生活券");
                SHIntent.putExtra("url", "http://www.quanmama.com/t/couponExport/couponList.aspx?categoryid=5475");
                startActivity(SHIntent);
                break;
            case "23":
                /*签到*/
                startActivity(new Intent(context, DailyBonusActivity.class));
                break;
            case "24":
                /*榜单*/
                startActivity(new Intent(context, CommissionPhbActivity.class));
                break;
            case "25":
                /*天猫美妆*/
                Intent mzIntent = new Intent(context, WebViewActivity3.class);
                mzIntent.putExtra("title", "天猫美妆");
                mzIntent.putExtra("url", "https://meizhuang.tmall.com");
                startActivity(mzIntent);
                break;
            case "26":
                /*飞猪旅行*/
                Intent lvxingIntent = new Intent(context, WebViewActivity3.class);
                lvxingIntent.putExtra("title", "飞猪旅行");
                lvxingIntent.putExtra("url", "https://h5.m.taobao.com/trip/wx-random-door/index/index.html");
                startActivity(lvxingIntent);
                break;
            case "27":
                Bundle bundle3 = new Bundle();
                // DouquanActivity receives id "0" in its bundle.
                bundle3.putString("id", "0");
                openActivity(DouquanActivity.class,bundle3);
                break;
            case "28":
                openActivity(VIPActivity.class);
                break;
            case "31":
                startActivity(new Intent(context, TuanYouActivity.class));
                break;
            case "32"://快电
                HashMap<String, String> params = new HashMap<>(16);
                params.put("platformType",Constants.kuaidian_key);
                params.put("platformCode",SPUtils.get("phone", ""));
                break;
        }
    }

    /**
     * 抢红包活动
     */
    private void hongbao() {
        // The dialog shown here is closed in onNext, onError and onComplete, so it goes away
        // whatever the outcome.
        showLoadingDialog();
        LuckPackModel model = new LuckPackModel();
        model.loadLuckPack(new DefaultObserver<LuckPackResponse>() {
            @Override
            public void onNext(@NonNull LuckPackResponse packResponse) {
                closeLoadingDialog();
                // QdActivity opens for any response, whatever its code, and the money value is
                // always passed along.
                Intent intent = new Intent(context, QdActivity.class);
                intent.putExtra("money", packResponse.money);
                // The "hongbao" flag is saved as 1 on every response, success or not.
                SPUtils.save("hongbao",1);
                if (packResponse.code == 0) {
                    // Code 0 shows the bundled string resource; any other code shows the server's
                    // msg.
                    intent.putExtra("mess", getString(R.string.new_year_red_pack_tips));
                } else {
                    intent.putExtra("mess", packResponse.msg);
                }
                startActivity(intent);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error, nothing is opened. The dialog is closed and a failure message is shown.
                closeLoadingDialog();
                showToast("请求失败，请稍后重试");
            }

            @Override
            public void onComplete() {
                // On success this runs after onNext, which has already closed the dialog.
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void lazyload() {
    }

    private void initListener() {
    }

    /**
     * Called from onCreateView but empty; click handlers are attached per slot in getTopKind.
     */
    private void addListener() {
    }
}
