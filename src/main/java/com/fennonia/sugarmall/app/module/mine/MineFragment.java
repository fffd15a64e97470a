/*
 * Builds and drives the user-centre screen: a header with nickname, avatar, invite code and
 * earnings figures, a banner carousel, and a grid of entry points that open other screens.
 * onCreateView wires MineViewModel observers for the Taobao binding label and bind result,
 * inflates and binds the layout, and starts the first user and earnings requests. onResume skips
 * all network work when no token is stored; with a token it reloads data and runs the one-off
 * invite-code and WeChat-binding checks. WeChat authorization runs as a chain: bindingWx sends an
 * auth request, onResume reads the returned code from SPUtils, then getOpenId, checkIsBind,
 * getAvatarInfo and bindWx. The Tencent login callbacks arrive through onActivityResult and this
 * class's IUiListener methods.
 */
package com.fennonia.sugarmall.app.module.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennonia.sugarmall.app.GlideApp;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.module.feedback.FeedBackActivity;
import com.fennonia.sugarmall.app.module.guide.FAQActivity;
import com.fennonia.sugarmall.app.module.login.v2.WelActivity;
import com.fennonia.sugarmall.app.module.main.MainActivity;
import com.fennonia.sugarmall.app.module.mine.bonus.DailyBonusActivity;
import com.fennonia.sugarmall.app.module.mine.collection.CollectionActivity;
import com.fennonia.sugarmall.app.module.mine.income.InComeActivity;
import com.fennonia.sugarmall.app.module.mine.message.MessageActivity;
import com.fennonia.sugarmall.app.module.mine.order.MyOrderActivity;
import com.fennonia.sugarmall.app.module.mine.share.MyShareUrlActivity;
import com.fennonia.sugarmall.app.module.setting.BindTaoBao;
import com.fennonia.sugarmall.app.module.setting.KfActivity;
import com.fennonia.sugarmall.app.module.setting.SetActivity;
import com.fennonia.sugarmall.app.module.setting.UnBindTaoBao;
import com.fennonia.sugarmall.app.utils.BroadcastContants;
import com.fennonia.sugarmall.app.utils.BroadcastManager;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.utils.RouterUtils;
import com.fennonia.sugarmall.app.views.JsWebViewActivity;
import com.fennonia.sugarmall.app.widget.CircleImageView;
import com.fennonia.sugarmall.app.widget.CustomDialog;
import com.fennonia.sugarmall.app.widget.FixedHeadScrollView;
import com.fennonia.sugarmall.app.widget.TimeAxisProgressBarView;
import com.fennonia.sugarmall.app.widget.indicator.buildins.UIUtil;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpUtils;
import com.fennonia.sugarmall.model.LuckPackModel;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.UserPageInfoModel;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.model.bean.BindInfo;
import com.fennonia.sugarmall.model.bean.GetBannerResponse;
import com.fennonia.sugarmall.model.bean.GetGroupListResponse;
import com.fennonia.sugarmall.model.bean.GroupListBean;
import com.fennonia.sugarmall.model.bean.HomeGridBean;
import com.fennonia.sugarmall.model.bean.IsBindInviteCodeResponse;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.MessageEvent;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.UserInfoBean;
import com.fennonia.sugarmall.model.bean.UserPageInfoBean;
import com.fennonia.sugarmall.model.bean.WhetherBindWxResponse;
import com.fennonia.sugarmall.model.bean.response.UserPageInfoResponse;
import com.fennonia.sugarmall.model.impl.UserPageInfoModelImpl;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.uuch.adlibrary.utils.DisplayUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import cz.msebera.android.httpclient.Header;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own IUiListener, so Tencent.onActivityResultData in onActivityResult reports back to
 * onComplete, onError and onCancel below.
 */
public class MineFragment extends BaseLazyFragment implements FixedHeadScrollView.FixedHeadScrollViewListener, IUiListener {
    public static final String TAG = "MyFragment";
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_userlever)
    ImageView tv_userlever;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.jf_txt)
    TextView jf_txt;
    @BindView(R.id.txt_ye)
    TextView txtYe;
    @BindView(R.id.txt_sr)
    TextView txt_sr;
    @BindView(R.id.txt_last_month)
    TextView txtLastMonth;
    @BindView(R.id.txt_now_month)
    TextView txtNowMonth;
    @BindView(R.id.txt_today)
    TextView txtToday;
    @BindView(R.id.ll_info)
    View ll_info;
    @BindView(R.id.ll_info2)
    View ll_info2;
    @BindView(R.id.tp_pro)
    TimeAxisProgressBarView tp_pro;
    @BindView(R.id.txt_code)
    TextView txtCode;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.scrallView)
    NestedScrollView scrallView;
    @BindView(R.id.ll_top)
    View ll_top;
    @BindView(R.id.ll_top2)
    View ll_top2;
    @BindView(R.id.my_banner)
    Banner banner;
    @BindView(R.id.txt_msg)
    ImageView message;
    @BindView(R.id.txt_one)
    TextView txtOne;
    @BindView(R.id.txt_two)
    TextView txtTwo;
    @BindView(R.id.txt_three)
    TextView txtThree;
    @BindView(R.id.txt_four)
    TextView txtFour;
    /**
     * Re-read from SPUtils before each use (click handling, onResume, getUserMsg errors), so it
     * only holds the login state seen at the most recent check.
     */
    String token = "";
    @BindView(R.id.ll_tbsq)
    TextView tvTb;

    private UserInfoBean userBean;
    private UserPageInfoBean userPageInfoBean;
    private UserBasicInfoBean userBasicInfoBean;

    /**
     * Stays true until whetherBindingCode takes its unbound, invite-code "2", no-parent branch.
     * Until then every onResume repeats that check.
     */
    private boolean isFirst = true;
    /**
     * Cleared only when bindWxTips actually shows the not-bound dialog, so the prompt appears at
     * most once per fragment instance; while the account is bound the check keeps running on each
     * resume.
     */
    private boolean isFirstWx = true;
    /**
     * Holds the banner entries in the same order as the image URL list handed to banner.update, so
     * a click position from the banner indexes straight into this list.
     */
    private final List<BannerBean> images = new ArrayList<>();
    private View view;
    /**
     * WeChat auth request built once in onCreateView and reused by both bindingWx and the
     * bindWxTips dialog.
     */
    private SendAuth.Req req;
    RouterUtils ru;
    private boolean isPrepared;
    private MineViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, but its observers use getViewLifecycleOwner so
        // they detach when the view is destroyed and are re-added on the next onCreateView.
        viewModel = new ViewModelProvider(this).get(MineViewModel.class);
        // Swaps the Taobao entry label between the unbind wording and the authorize wording; the
        // ll_tbsq click branch reads the same LiveData to choose between the unbind and bind
        // dialogs.
        viewModel.getIsBindTaoBao().observe(getViewLifecycleOwner(),isBind->{
            if (isBind){
                tvTb.setText("解除授权");
            }else{
                tvTb.setText("淘宝授权");
            }
        });
        // Result codes from viewModel.bindTaoBao: 1 means bound, so it opens the order list; 2
        // means the user must authorize first; -1 means failure. Each handled code closes the
        // loading dialog opened in whetherBindingTaobao. Any other value is ignored and leaves
        // that dialog open.
        viewModel.getBindTaoBaoResult().observe(getViewLifecycleOwner(),result->{
            switch (result){
                case 1:
                    closeLoadingDialog();
                    openActivity(MyOrderActivity.class);
                    T.showShort(getActivity(), "开通绑定成功！");
                    break;
                case 2:
                    closeLoadingDialog();
                    T.showLong(getActivity(), getString(R.string.please_authorize_taobao));
                    break;
                case -1:
                    closeLoadingDialog();
                    T.showShort(getActivity(), "开通绑定失败！");
                    break;
            }
        });
        // Inflation and ButterKnife binding must come before init, addListener and the loaders,
        // because all of those touch the @BindView fields.
        view = inflater.inflate(R.layout.z_fragment_my, container, false);
        ButterKnife.bind(this, view);
        init();
        addListener();
        getUserMsg();
        getVipData();

        // The state is the fixed prefix plus the current millis, so a request made at millis 1700
        // carries state "hkx1700". The scope asks for user-info access, which the later userinfo
        // call needs.
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hkx" + System.currentTimeMillis();
        req.transaction = "login";

        // Runs last so the header size it sets is applied on top of the freshly inflated layout.
        paddingStatusBar(view);
        return view;
    }

    /**
     * Looks up the platform status_bar_height dimen and, only when the lookup finds it, stretches
     * the header and pushes both headers' content below the status bar.
     */
    private void paddingStatusBar(View view) {
        int statusHeight = 0;
        int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");

        // A zero id means the platform has no such dimen; the headers then keep their layout sizes
        // and get no top padding.
        if (resourceId > 0) {
            statusHeight = view.getResources().getDimensionPixelSize(resourceId);
            RelativeLayout ll_top = view.findViewById(R.id.ll_top);

            // The header becomes 215 converted by dip2px plus the status bar height. With a 430 px
            // conversion and a 63 px status bar, it gets 493 px and 63 px of top padding, so the
            // visible content keeps its 430 px.
            ll_top.getLayoutParams().height = DisplayUtil.dip2px(view.getContext(), 215) + statusHeight;
            ll_top.setPadding(0, statusHeight, 0, 0);

            RelativeLayout ll_top2 = view.findViewById(R.id.ll_top2);
            ll_top2.setPadding(0, statusHeight, 0, 0);
        }



    }

    /**
     * One-time view setup called from onCreateView: the banner image loader and style, a delayed
     * banner fetch, EventBus registration and placeholder header text.
     */
    private void init() {

        // Glide loads each banner image as a bitmap without the memory cache or animation, and
        // falls back to no_banner when loading fails.
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The context is cast to Activity, so the banner must be hosted in an Activity;
                // loads are skipped once it is destroyed, so Glide is never started for a dead
                // screen.
                if (context != null && !((Activity) context).isDestroyed()) {
                    GlideApp.with(context)
                            .asBitmap()
                            .load(path)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .error(R.drawable.no_banner)
                            .into(imageView);
                }
            }
        });
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);

        // The banner request is posted 200 ms later on the main-thread handler rather than made
        // inline while the view is still being set up.
        new Handler().postDelayed(() -> getBanner(), 200);
        txt_sr.setText(Constants.shouru);
        ru = new RouterUtils();

        // Paired with the unregister in onDestroy; registration lets onGetStickyEvent receive
        // MessageEvent posts.
        EventBus.getDefault().register(this);

        tv_username.setText("Q糖");

    }

    /**
     * Pull-to-refresh is set up without load-more. Each pull triggers RefreshListener, and
     * getVipData's callbacks end the refresh animation.
     */
    private void addListener() {
        refreshLayout.setEnableLoadMore(false);//不加载更多
        refreshLayout.setOnRefreshListener(new RefreshListener());
        banner.setOnBannerListener(new BannerListener());
        // Autoplay starts off and is switched on only after getBanner has real images, so an empty
        // carousel does not cycle.
        banner.isAutoPlay(false);
        banner.setOnPageChangeListener(new PageChangeListener());

        scrallView.setOnScrollChangeListener(new ScrollListener());
    }


    /**
     * 红包
     */
    private void hongbao() {
        // Shows a loading dialog and requests the lucky-pack. The result screen gets the money
        // amount plus either the fixed red-pack tip, when the code is 0, or the server msg
        // otherwise. The dialog is closed on next, error and completion.
        showLoadingDialog();
        LuckPackModel luckPackModel = new LuckPackModel();
        luckPackModel.loadLuckPack(new DefaultObserver<LuckPackResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull LuckPackResponse luckPackResponse) {
                closeLoadingDialog();
                Intent intent = new Intent(context, QdActivity.class);
                intent.putExtra("money", luckPackResponse.money);
                // Stores a flag of 1 under "hongbao" whenever a response arrives, whatever its
                // code.
                SPUtils.save("hongbao", 1);
                if (luckPackResponse.code == 0) {
                    intent.putExtra("mess", getString(R.string.new_year_red_pack_tips));
                } else {
                    intent.putExtra("mess", luckPackResponse.msg);
                }
                startActivity(intent);
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onComplete() {
                closeLoadingDialog();
            }
        });
    }

    @Override
    protected void ReceiverIsLoginMessage() {
        super.ReceiverIsLoginMessage();
    }

    /**
     * 获取banner
     */
    private void getBanner() {
        // The banner request is placement 7 and carries the stored token and agent_id; both
        // default to an empty string when nothing is saved.
        String token = SPUtils.get("token", "");
        String agent_id = SPUtils.get("agent_id", "");
        Observable call = ApiManger.taokeApi().getBanners(7, token, agent_id);

        RxTools.setSubscribe(call, new DefaultObserver<GetBannerResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull GetBannerResponse getBannerResponse) {
                // On a failed response the previous images stay, and showToast reports the server
                // msg.
                if (getBannerResponse.isSuccess()) {
                    // The list is cleared before refilling, so a pull-to-refresh replaces the
                    // entries instead of appending duplicates after the first load.
                    images.clear();
                    images.addAll(getBannerResponse.data.getList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        list.add(images.get(i).getImg());
                        if ("15".equals(images.get(i).getId())) {
                            int hongbao = SPUtils.get("hongbao", 0);
                        }
                    }
                    // Autoplay and the 5000 ms interval are set before update, so the new images
                    // start cycling every five seconds.
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.update(list);

                } else {
                    showToast(getBannerResponse.msg);
                }
            }
        });
    }

    @Override
    protected void ReceiverBroadCastMessage(String channel, String message, Serializable data, Intent resultIntent) {
        super.ReceiverBroadCastMessage(channel, message, data, resultIntent);
        // Only the sendUserMessage channel is handled: it reloads the header user data through
        // getUserMsg.
        if (BroadcastContants.sendUserMessage.equals(channel)) {
            getUserMsg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the sendUserMessage broadcast channel and the EventBus registration made in
        // init, so no message reaches this fragment after it is destroyed.
        BroadcastManager.getInstance(getActivity()).destroy(BroadcastContants.sendUserMessage);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A single handler for every tappable entry in the layout; all of them share the fast-click
     * guard and the login check before dispatching on the view id.
     */
    @OnClick({R.id.ll_info, R.id.txt_set, R.id.txt_set2, R.id.txt_msg, R.id.jf_view, R.id.txt_sy, R.id.txt_tj, R.id.btn_copy, R.id.ll_info2, R.id.ll_hz, R.id.txt_msg2, R.id.btn_tx, R.id.ll_myvip, R.id.ll_vip, R.id.yu_one, R.id.yu_two, R.id.yu_three, R.id.ll_collect, R.id.ll_fp, R.id.ll_kf, R.id.ll_fk, R.id.txt_dd, R.id.txt_market,R.id.ll_tbsq})
    public void onViewClicked(View view) {
        // A tap that ClickUtil.isFastClick flags is dropped before the login check, so double taps
        // do not open two screens.
        if (ClickUtil.isFastClick())
            return;
        token = SPUtils.get("token", "");

        // With no stored token, every entry goes to the host's login flow instead. This cast
        // requires the fragment to live inside MainActivity.
        if (TextUtils.isEmpty(token)) {
            ((MainActivity) getActivity()).gotoLogin();
            return;
        }
        switch (view.getId()) {
            case R.id.txt_set:
            case R.id.txt_set2:
                openActivity(SetActivity.class);
                break;
            case R.id.txt_msg:
            case R.id.txt_msg2:
                openActivity(MessageActivity.class);
                break;

            case R.id.txt_sy:
            case R.id.yu_one:
            case R.id.yu_two:
            case R.id.yu_three:
                openActivity(InComeActivity.class);
                break;
            case R.id.ll_info:
                openActivity(MyInformationActivity.class);
                break;
            case R.id.ll_info2:
                openActivity(WelActivity.class);
                break;
            case R.id.txt_tj:
                openActivity(MyShareUrlActivity.class);
                break;
            case R.id.btn_copy:
                // Copies the displayed invite code, trimmed of surrounding spaces, to the system
                // clipboard.
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                cmb.setText(txtCode.getText().toString().trim());
                T.showShort(context, "复制成功，快去邀请好友吧");
                break;
            case R.id.btn_tx:
                // Withdrawal needs a bound Alipay account. A null or empty alipay_account opens
                // the binding screen, and any other value opens the withdraw screen.
                if (UserModel.Ins().getUserInfoBean().user_msg.alipay_account == null ||
                        "".equals(UserModel.Ins().getUserInfoBean().user_msg.alipay_account)) {
                    openActivity(BindAliPayActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    // The balance is taken from the header text with the currency sign stripped,
                    // so "¥12.50" is passed as "12.50".
                    bundle.putString("balance", txtYe.getText().toString().replace("¥", ""));
                    openActivity(PutForwardActivity.class, bundle);
                }
                break;
            case R.id.ll_myvip:
                Intent intent2 = new Intent(context, JsWebViewActivity.class);
                intent2.putExtra("title", "会员中心");
                intent2.putExtra("url", "https://web.example/#/vip");
                startActivity(intent2);
                break;
            case R.id.ll_vip:
                openActivity(FAQActivity.class);
                break;
            case R.id.ll_hz:
                bindingWx();
                break;
            case R.id.jf_view:
                openActivity(ScoreActivity.class);
                break;
            case R.id.ll_collect:
                openActivity(CollectionActivity.class);
                break;
            case R.id.ll_fp:
                openActivity(FootPrintActivity.class);
                break;
            case R.id.ll_kf:
                openActivity(KfActivity.class);
                break;
            case R.id.ll_fk:
                Intent intent = new Intent(context, FeedBackActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.txt_dd:
                whetherBindingTaobao();
                break;
            case R.id.txt_market:
                Intent intentMyMarket = new Intent(context, MyMarketActivity.class);
                intentMyMarket.putExtra("type", "t1");
                startActivity(intentMyMarket);
                break;
            case R.id.ll_tbsq:
                //判断是否绑定淘宝
                if (viewModel.getIsBindTaoBao().getValue()){
                    // getValue is read directly here, so this branch relies on the binding
                    // LiveData already holding a value from whetherBondTaoBao.
                    UnBindTaoBao.show(getChildFragmentManager());
                }else {
                    System.out.println("-----whetherBindingTaobao12");
                    BindTaoBao dialog = BindTaoBao.create();
                    dialog.show(getActivity().getSupportFragmentManager(), "bindTaoBao");
                }
                break;
        }
    }

    /**
     * 是否绑定淘宝
     */
    private void whetherBindingTaobao() {
        // The loading dialog opened here is closed either right away when already bound, or later
        // by the bindTaoBaoResult observer.
        showLoadingDialog(getString(R.string.check_binding_taobao));
        // When bound, it goes straight to the order list. Otherwise bindTaoBao runs, and its
        // result decides through the observer whether the order list opens.
        if (viewModel.getIsBindTaoBao().getValue()){
            closeLoadingDialog();
            openActivity(MyOrderActivity.class);
        }else{
            // This only starts the bind attempt; its outcome returns through bindTaoBaoResult.
            viewModel.bindTaoBao();
        }
    }

    /**
     * 绑定微信-提示
     */
    private void bindWxTips() {
        // Queries the WeChat binding status for the stored token on the IO scheduler and handles
        // the answer on the main thread, so the dialog can be built there.
        ApiManger.taokeApi().whetherBindingWx(SPUtils.get("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<WhetherBindWxResponse>() {
            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                closeLoadingDialog();
            }

            @Override
            public void onNext(@androidx.annotation.NonNull WhetherBindWxResponse whetherBindWxResponse) {
                closeLoadingDialog();
                // A non-zero code is dropped silently, leaving isFirstWx true so the next onResume
                // asks again.
                if(whetherBindWxResponse.code  != 0){
                    return;
                }
                if ("N".equals(whetherBindWxResponse.data.is_binding)) {
                    // Cleared before the dialog is shown, so later resumes do not prompt again
                    // even if the user picks the "think about it" button.
                    isFirstWx = false;
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setMessage(getString(R.string.not_bind_wechat));
                    builder.setTitle("");
                    builder.setPositiveButton(getString(R.string.to_bind), (dialog, which) -> {
                        dialog.dismiss();
                        // Accepting sends the shared auth request. The resulting code is picked up
                        // later in onResume from the "wx_code" preference.
                        SdkHandler.Companion.getWxapi().sendReq(req);
                    });
                    builder.setNegativeButton(getString(R.string.need_thinking), (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                }
            }
        });
    }

    /**
     * 绑定微信
     */
    private void bindingWx() {
        // Uses the WeChat package's launch intent as an install check; without one, only the
        // install-WeChat message is shown and no request is made.
        if (getActivity().getPackageManager().getLaunchIntentForPackage("com.tencent.mm") == null) {
            T.showShort(getActivity(), getString(R.string.please_install_wechat));
        } else {
            showLoadingDialog();
            // Same status query as bindWxTips, but user-initiated: errors and non-zero codes are
            // reported, and an account already bound gets the already-bound message instead of a
            // new auth request.
            ApiManger.taokeApi().whetherBindingWx(SPUtils.get("token", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<WhetherBindWxResponse>() {
                @Override
                public void onError(@androidx.annotation.NonNull Throwable e) {
                    closeLoadingDialog();
                }

                @Override
                public void onNext(@androidx.annotation.NonNull WhetherBindWxResponse whetherBindWxResponse) {
                    closeLoadingDialog();
                    if(whetherBindWxResponse.code != 0){
                        T.showShort(getActivity(), getString(R.string.get_wechat_binding_status_error));
                        return;
                    }
                    // Only "N" counts as unbound; any other is_binding value is treated as already
                    // bound.
                    if ("N".equals(whetherBindWxResponse.data.is_binding)) {
                        SdkHandler.Companion.getWxapi().sendReq(req);
                    } else {
                        T.showShort(getActivity(), getString(R.string.already_bond_wechat));
                    }
                }
            });
        }
    }

    /**
     * Checks whether an invite code is bound for the stored token. The only lasting effect is
     * clearing isFirst under the unbound branch below.
     */
    private void whetherBindingCode() {
        Observable callBank = ApiManger.taokeApi().whetherBindingAuthCode(SPUtils.get("token", ""));

        RxTools.setSubscribe(callBank, new DefaultObserver<IsBindInviteCodeResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull IsBindInviteCodeResponse whetherBindWxResponse) {
                closeLoadingDialog();
                // A non-zero code keeps isFirst true, so the check is retried on every resume.
                if (whetherBindWxResponse.code != 0) {
                    return;
                }
                // isFirst is cleared only when the account is unbound, Constants.invite_code is
                // "2" and has_parent is false in SPUtils. Any other combination keeps the check
                // running on later resumes.
                if ("N".equals(whetherBindWxResponse.data.is_binding)) {
                    if ("2".equals(Constants.invite_code)) {
                        if (!SPUtils.get("has_parent", false)) {
                            isFirst = false;
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * Loads the header user data. It returns early with the network error message when offline, so
     * the header keeps its current text.
     */
    private void getUserMsg() {
        if (!CommonUtils.isNetworkAvailable(getContext())) {
            showToast(getResources().getString(R.string.error_network));
            return;
        }

        // The observer gets only a Boolean, and the data itself is read from UserPageInfoModelImpl
        // afterwards; false leaves the header untouched.
        UserPageInfoModel.Ins().loadUserInfo(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(@androidx.annotation.NonNull Boolean b) {
                if (b) {
                    userPageInfoBean = UserPageInfoModelImpl.Ins().getUserBean();
                    // A missing user-info block skips the whole update, including the avatar and
                    // group_id saves.
                    if(userPageInfoBean.getUserInfo() != null){
                        UserPageInfoBean.UserInfo userInfo = userPageInfoBean.getUserInfo();
                        //用户名
                        tv_username.setText(userInfo.getNickname());
                        //邀请码
                        txtCode.setText(userInfo.getInviteCode());
                        //头像
                        GlideApp.with(context)
                                .load(userInfo.getAvatar())
                                .placeholder(R.mipmap.ic_launcher)
                                .error(R.mipmap.ic_launcher)
                                .dontAnimate()
                                .into(civ_head);
                        // The avatar URL and a fixed group_id of "1" are stored in SPUtils on
                        // every successful load, overwriting earlier values.
                        SPUtils.save("avatar", userInfo.getAvatar());
                        SPUtils.save("group_id", "1");
                    }
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                // On failure, the token is re-read to pick which header to show: the logged-out
                // block when the token is empty, and the user block otherwise. The base onError
                // then runs.
                token = SPUtils.get("token", "");
                if (TextUtils.isEmpty(token)) {
                    ll_info2.setVisibility(View.VISIBLE);
                    ll_info.setVisibility(View.GONE);
                } else {
                    ll_info2.setVisibility(View.GONE);
                    ll_info.setVisibility(View.VISIBLE);
                }
                super.onError(e);
            }
        });
    }


    /**
     * Latest earnings and user blocks from getUserPageInfo, overwritten on each successful
     * getVipData.
     */
    UserPageInfoBean.TkReward tkReward = null;
    UserPageInfoBean.UserInfo userInfo = null;
    /**
     * 获取会员数据
     */
    private void getVipData() {
        // Fills the balance, earnings and total reward texts. It is called from onCreateView,
        // pull-to-refresh, and after a successful getGroupList.
        Observable<UserPageInfoResponse> call = ApiManger.sugarApi().getUserPageInfo();

        RxTools.setSubscribe(call, new DefaultObserver<UserPageInfoResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull UserPageInfoResponse getVipDataResponse) {
                // Success here is code 200, unlike the other endpoints in this class, which test
                // for 0 or isSuccess.
                if (getVipDataResponse.code != 200) {
                    showToast(getVipDataResponse.msg);
                    return;
                }
                // Both blocks are stored in fields as well as shown, replacing whatever the
                // previous response held.
                tkReward = getVipDataResponse.data.getTkReward();
                userInfo = getVipDataResponse.data.getUserInfo();

                txtYe.setText(userInfo.getBalance());
                txtLastMonth.setText(tkReward.getLastMonthEstimateReward());
                txtNowMonth.setText(tkReward.getMonthEstimateReward());
                txtToday.setText(tkReward.getTodayEstimateReward());

                jf_txt.setText(userInfo.getTotalReward());
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                // The refresh animation is ended on error as well as on completion, so a failed
                // pull does not leave the spinner running.
                refreshLayout.finishRefresh();
                super.onError(e);
            }

            @Override
            public void onComplete() {
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 获取会员信息名
     */
    private void getGroupList() {
        // Fetches the membership group titles for the stored token and, on success, chains into
        // getVipData.
        String token = SPUtils.get("token", "");
        Observable call = ApiManger.taokeApi().getGroupList(token);

        RxTools.setSubscribe(call, new DefaultObserver<GetGroupListResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull GetGroupListResponse getGroupListResponse) {
                if (getGroupListResponse.isSuccess()) {
                    List<GroupListBean.Item> list = getGroupListResponse.data.list;
                    // Only the first four titles are shown, in order, in txtOne to txtFour. Extra
                    // entries are skipped, and a shorter list leaves the remaining labels
                    // unchanged.
                    for (int i = 0; i < list.size(); i++) {
                        switch (i) {
                            case 0:
                                txtOne.setText(list.get(i).title);
                                break;
                            case 1:
                                txtTwo.setText(list.get(i).title);
                                break;
                            case 2:
                                txtThree.setText(list.get(i).title);
                                break;
                            case 3:
                                txtFour.setText(list.get(i).title);
                                break;
                        }
                    }
                    // Earnings reload only after the group titles succeed, so a failed group call
                    // leaves the figures as they were.
                    getVipData();
                } else {
                    showToast(getGroupListResponse.msg);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token decides the whole resume path. Without one, the logged-out header shows and
        // the method returns before any request is sent.
        token = SPUtils.get("token", "");

        if (TextUtils.isEmpty(token)) {
            ll_info2.setVisibility(View.VISIBLE);
            ll_info.setVisibility(View.GONE);
            return;
        } else {
            ll_info2.setVisibility(View.GONE);
            ll_info.setVisibility(View.VISIBLE);
        }

        // Order of the logged-in refresh: group titles (which then load earnings), experience
        // data, user info, unread messages, Taobao binding state, and then the one-off invite-code
        // and WeChat prompts.
        getGroupList();
        viewModel.getExpMsg();
        getUserMsg();
        //未读消息提醒
        getUnReadMessage();
        viewModel.whetherBondTaoBao();
        // Runs on each resume until whetherBindingCode clears isFirst.
        if (isFirst) {
            whetherBindingCode();
        }
        // 1, 显示弹窗; 0, 不显示
        if ("1".equals(Constants.check_wechat)) {
            // The WeChat prompt runs only when Constants.check_wechat is "1" and the dialog has
            // not yet been shown in this instance.
            if (isFirstWx) {
                bindWxTips();
            }
        }
        // The "is" flag defaults to "1", so the first resume triggers one auto-refresh and stores
        // "0". checkIsBind sets it back to "1" after a third-party login so the next resume
        // refreshes again.
        if ("1".equals(SPUtils.get("is", "1"))) {
            refreshLayout.autoRefresh();
            SPUtils.save("is", "0");
        }

        // The auth result is stored under "wx_code": "cancle" means the user backed out, and any
        // other non-empty value is an auth code that getOpenId exchanges.
        if ("cancle".equals(SPUtils.get("wx_code", ""))) {
            T.showShort(context, getString(R.string.cancel_wechat_login));
        } else {
            if (!("".equals(SPUtils.get("wx_code", "")))) {
                getOpenId(SPUtils.get("wx_code", ""));
            }
        }
        // Cleared on every logged-in resume, so each stored code or cancel marker is handled
        // exactly once.
        SPUtils.save("wx_code", "");
    }

    /**
     * 设置消息提醒图标
     */
    private void getUnReadMessage() {
        // Picks the message icon from the unread check: remind_icon_2 when there are unread
        // messages, icon_remind when there are none.
        UserModel.Ins().isRemainMessagesNotRead(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(@androidx.annotation.NonNull Boolean b) {
                message.setImageResource(b ? R.mipmap.remind_icon_2 : R.mipmap.icon_remind);
            }
        });
    }


    /**
     * Fades in the compact top bar as the page scrolls. It is hidden within the first 50 dp and
     * shown past that point, with its colour alpha tied to the scroll offset.
     */
    private class ScrollListener implements NestedScrollView.OnScrollChangeListener {

        /**
         * @param v
         * @param scrollX    当前横向滑动距离
         * @param scrollY    当前垂直滑动距离
         * @param oldScrollX 上次横向滑动距离
         * @param oldScrollY 上次垂直滑动距离
         */
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // The threshold is 50 dp converted to pixels, so it scales with screen density, while
            // scrollY is in raw pixels.
            if (scrollY > UIUtil.dip2px(getActivity(), 50)) {
                ll_top2.setVisibility(View.VISIBLE);
                // Below 200 px the alpha is the scroll offset times 2.55, truncated to an int, so
                // an offset of 60 gives an alpha of about 153.
                if (scrollY < 200) {
                    int i = (int) (scrollY * 2.55);
                    int i1 = Color.argb(i, 0x4d, 0x93, 0x93);
                    ll_top2.setBackgroundColor(i1);
                } else {
                    // From 200 px down, the bar is fully opaque in the same colour.
                    int i1 = Color.argb(255, 0x4d, 0x93, 0x93);
                    ll_top2.setBackgroundColor(i1);
                }
            } else {
                ll_top2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * A pull reloads user info, earnings and banners together; of the three, only getVipData ends
     * the refresh animation.
     */
    private class RefreshListener implements OnRefreshListener {
        @Override
        public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
            getUserMsg();
            // Its onError and onComplete call finishRefresh, which closes the pull started by the
            // user.
            getVipData();
            getBanner();
        }
    }

    /**
     * Turns a banner tap into a HomeGridBean built from the matching images entry, so the click is
     * routed like a home-grid item.
     */
    private class BannerListener implements OnBannerListener {
        @Override
        public void OnBannerClick(int position) {
            HomeGridBean Item = new HomeGridBean();
            // The position indexes images directly; this relies on images and the URL list given
            // to banner.update being built in the same order.
            Item.id = images.get(position).getId();
            Item.cat_id = images.get(position).getCat_id();
            Item.title = images.get(position).getTitle();
            Item.img = images.get(position).getImg();
            Item.href = images.get(position).getHref();
            Item.type = images.get(position).getType();
            Item.type_value = images.get(position).getType_value();
            // A title containing the sign-in wording opens the daily bonus screen; every other
            // banner goes through routerChange with its type and href.
            if (Item.title.contains("签到")) {
                openActivity(DailyBonusActivity.class);
            } else {
                ru.routerChange(context, Item);
            }
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int sdkInt = Build.VERSION.SDK_INT;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    @Override
    protected void lazyload() {

    }

    @Override
    public void sendDistanceY(int distance) {

    }

    @Override
    public void onWarning(int etpstatus) {

    }

    /**
     * Toggles the header between two sizes: with true it is 215 dp plus the status bar tall with
     * matching top padding, and with false it is 215 dp with no padding. The layout params are
     * cast to LinearLayout.LayoutParams, so ll_top's parent must be a LinearLayout.
     */
    public void changeView(Boolean flag) {
        if (flag) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = UIUtil.dip2px(getActivity(), 215) + getStatusBarHeight(getActivity());
            ll_top.setLayoutParams(layoutParams);
            ll_top.setPadding(0, getStatusBarHeight(getActivity()), 0, 0);

        } else {
            // Without the status-bar allowance, the content starts at the very top of the header.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_top.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = UIUtil.dip2px(getActivity(), 215);
            ll_top.setLayoutParams(layoutParams);
            ll_top.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Reads the platform status_bar_height dimen in pixels through a resource lookup by name.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Calls the WeChat userinfo endpoint with the given openid and access token, then binds the
     * account with the returned nickname and avatar URL.
     */
    private void getAvatarInfo(final String openid, final String access_token) {
        RequestParams params = new RequestParams();
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;

        HttpUtils.get(url, params, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                // A body containing "errcode" is treated as an error reply even though the HTTP
                // call succeeded.
                if (s.contains("errcode")) {
                    T.showShort(context, getString(R.string.wechat_auth_failed));
                } else {

                    String nickname = "";
                    String head_url = "";


                    try {
                        JSONObject json = new JSONObject(s);
                        nickname = json.getString("nickname");
                        head_url = json.getString("headimgurl");
                        // An empty headimgurl is replaced by the app's default icon URL, so
                        // bindingWeChat always receives an avatar.
                        if (TextUtils.isEmpty(head_url)) {
                            head_url = "https://cdn.example/app_icon.png";
                        }

                        // Binding runs only after both fields parse; a missing field raises
                        // JSONException and ends in the auth-failed message.
                        bindWx(openid, nickname, head_url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(context, getString(R.string.wechat_auth_failed));
                    }
                }

            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
                T.showShort(context, getString(R.string.wechat_auth_failed));
            }
        });
    }

    /**
     * Binds the WeChat identity to the account of the stored token. Code 0 gives the success
     * message, and any other code shows the server msg.
     */
    private void bindWx(String openid, String nickname, String head_url) {
        String token = SPUtils.get("token", "");

        Observable call = ApiManger.taokeApi().bindingWeChat(openid, nickname, head_url, token);

        RxTools.setSubscribe(call, new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@androidx.annotation.NonNull BaseResponse mobileBindingResponse) {

                // This endpoint signals success with code 0.
                if (mobileBindingResponse.code == 0) {
                    T.showShort(context, getString(R.string.wechat_bind_success));
                } else {
                    showToast(mobileBindingResponse.msg);
                }


            }

            @Override
            public void onComplete() {
                // Also ends any pull-to-refresh still running when the bind completes.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Exchanges the WeChat auth code for an openid and access token at the OAuth token endpoint,
     * then passes both to checkIsBind.
     */
    private void getOpenId(final String code) {
        RequestParams params = new RequestParams();

        HttpUtils.get("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code", params, new TextHttpResponseHandler() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                // As in getAvatarInfo, an "errcode" anywhere in the body marks failure.
                if (responseString.contains("errcode")) {
                    T.showShort(context, getString(R.string.wechat_auth_failed));
                } else {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        // Both fields must be present; either one missing throws JSONException,
                        // which is reported as an auth failure.
                        checkIsBind(json.getString("openid"), json.getString("access_token"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        T.showShort(context, getString(R.string.wechat_auth_failed));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                T.showShort(context, getString(R.string.wechat_auth_failed));
            }
        });
    }

    /**
     * Asks whether the WeChat openid already belongs to an account. The loading dialog is closed
     * on both the next and error paths.
     */
    private void checkIsBind(final String pid, String access_token) {
        showLoadingDialog();

        Observable callBank = ApiManger.taokeApi().isBindThirdParty("wx", pid);
        RxTools.setSubscribe(callBank, new DefaultObserver<BindInfo>() {
            @Override
            public void onNext(@androidx.annotation.NonNull BindInfo bindInfo) {
                closeLoadingDialog();
                // Code 0 means an account exists: its token and uid replace the stored ones, and
                // "is" is set to "1" so the next onResume auto-refreshes with the new login.
                if (bindInfo.code == 0) {
                    SPUtils.save("token", bindInfo.data.token);
                    SPUtils.save("uid", bindInfo.data.uid);
                    SPUtils.save("is", "1");
                } else {
                    // Any other code means the openid is not yet linked, so the profile is fetched
                    // and bound to the current account.
                    getAvatarInfo(pid, access_token);
                }
            }

            @Override
            public void onError(@androidx.annotation.NonNull Throwable e) {
                closeLoadingDialog();
            }
        });
    }


    /**
     * Forwards activity results to the Tencent SDK, which calls back on this fragment's
     * IUiListener methods.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
    }

    @Override
    public void onComplete(Object o) {
        // Only results whose text contains "openid" are used; their openid and access_token go to
        // getAvatarInfo. A parse failure is only printed, and the user sees no message.
        if (o.toString().contains("openid")) {
            JSONObject json = null;
            try {
                json = new JSONObject(o.toString());
                getAvatarInfo(json.getString("openid"), json.getString("access_token"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(UiError uiError) {
        T.showShort(context, "登录异常");
    }

    @Override
    public void onCancel() {
        T.showShort(context, "取消操作");
    }

    /**
     * Registered through EventBus in init. The "refresh_taobao_status" message re-queries the
     * Taobao binding so the label observer updates.
     */
    @Subscribe
    public void onGetStickyEvent(MessageEvent event) {
        if ("refresh_taobao_status".equals(event.getMessage())) {
            viewModel.whetherBondTaoBao();
            return;
        }
        if ("change_status".equals(event.getMessage())) {
        }
    }
}
