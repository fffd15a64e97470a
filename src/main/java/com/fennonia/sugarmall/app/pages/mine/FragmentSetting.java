/*
 * Settings screen of the mine section: it inflates its layout, binds views, registers with
 * EventBus and fires two API requests whose replies can mark the WeChat and Alipay rows as bound.
 * The WeChat label can be set along two paths: a sticky IsBindWx event, or a non-empty unionid in
 * the user-info reply. One click handler dispatches every row to one of several targets: an
 * ARouter page, a Navigation destination, a WeChat SDK auth request, a logout dialog or an
 * app-store intent. The user-info reply is kept in userBasicInfoBean, and the change-mobile row
 * needs it before it does anything.
 */
package com.fennonia.sugarmall.app.pages.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.roundview.RoundTextView;
import com.fennonia.sugarmall.EventBus.IsBindWx;
import com.fennonia.sugarmall.app.R;
import com.fennonia.sugarmall.app.SdkHandler;
import com.fennonia.sugarmall.app.base.BaseLazyFragment;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.pages.dialog.DialogLoginOut;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.app.utils.ClickUtil;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.response.IsBindAlipayIdResponse;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.T;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.AnalyticsConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentSetting extends BaseLazyFragment {

    /**
     * @param isBindWx     用户是否绑定微信
     * @param isBindAlipay 用户是否绑定支付宝
     */
    private boolean isBindWx = false, isBindAlipay = false;

    /**
     * 用户基本信息
     */
    private UserBasicInfoBean userBasicInfoBean;

    /**
     * These views are filled in by ButterKnife.bind in onCreateView and are null before it runs;
     * the two TextViews show the bound-state labels.
     */
    @BindView(R.id.fragmentSettingImproveUserInfo)
    RelativeLayout fragmentSettingImproveUserInfo;

    @BindView(R.id.fragmentSettingBindWechat)
    RelativeLayout fragmentSettingBindWechat;

    @BindView(R.id.fragmentSettingLoginOut)
    RoundTextView fragmentSettingLoginOut;

    @BindView(R.id.fragmentSettingAlipayTxt)
    TextView fragmentSettingAlipayTxt;

    @BindView(R.id.fragmentSettingWxTxt)
    TextView fragmentSettingWxTxt;

    @BindView(R.id.fragmentSettingAlipayBox)
    RelativeLayout fragmentSettingAlipayBox;

    @BindView(R.id.userSettingMobileBox)
    RelativeLayout userSettingMobileBox;

    @BindView(R.id.fragmentSettingAboutUs)
    RelativeLayout fragmentSettingAboutUs;

    //---------------------------------------------------------------
    //------------------fragment 跳转----------------------------------
    //---------------------------------------------------------------
    private NavController navController;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;
    private FragmentTransaction fragmentTransaction;
    /**
     * Built in onCreateView from the host activity; both request observers pass every reply and
     * error through it before their own handling.
     */
    private CheckResStatus checkResStatus;

    public FragmentSetting() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding must come before register: EventBus delivers a sticky IsBindWx event during
        // register, and its handler writes to fragmentSettingWxTxt, which would still be null
        // otherwise.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Looked up from the activity by the settingFragment view id; if getActivity() returns
            // null it stays unset. The message-push and account rows navigate through it.
            navController = Navigation.findNavController(activity, R.id.settingFragment);
        }
        fragmentManager = getParentFragmentManager();
        checkResStatus = new CheckResStatus(getActivity());
        // Both requests start on every view creation, so coming back to this screen queries both
        // bind states again.
        isBindAlipayId();
        getUserInfo();
        return rootView;
    }

    @Override
    protected void lazyload() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onCreateView; EventBus refuses to register a subscriber that
        // is already registered, so without this the next onCreateView would fail.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收并处理用户是否被微信绑定
     *
     * @param isBindWx
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void isBindWx(IsBindWx isBindWx) {
        // Because the subscription is sticky, an IsBindWx posted before this fragment registered
        // is still received on register. Only a true value changes the label, so a false event
        // leaves whatever getUserInfo set.
        if (isBindWx.isBindWx()) {
            fragmentSettingWxTxt.setText("已绑定");
        }
    }

    @OnClick({R.id.fragmentSettingImproveUserInfo, R.id.fragmentSettingLoginOut,
            R.id.fragmentSettingBindWechat, R.id.fragmentSettingProtocolUser,
            R.id.fragmentSettingAboutUs, R.id.fragmentSettingProtocolPrivacy,
            R.id.fragmentSettingAlipayBox, R.id.userSettingMobileBox,
            R.id.settingMessagePush, R.id.settingGoodReviews,
            R.id.accountAndSecurity})
    public void onClick(View view) {
        // Every case except logout, the two protocol pages, message push and account security
        // first returns early when ClickUtil.isFastClick() is true.
        switch (view.getId()) {
            //事件处理
            case R.id.fragmentSettingImproveUserInfo:
                //完善用户信息
                if (ClickUtil.isFastClick()) {
                    return;
                }
                ARouter.getInstance()
                        .build("/app/ActivityUserInfo").navigation();
                break;

            case R.id.fragmentSettingBindWechat:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                //绑定微信

                IWXAPI wxapi = SdkHandler.Companion.getWxapi();
                // Authorisation request to the WeChat SDK with the userinfo scope; state tags it
                // as a bind, and transaction uses the current millisecond time as the request's
                // id. The result is not handled in this class: the row's label changes only
                // through an IsBindWx event or a later user-info reply.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_bind";
                req.transaction = String.valueOf(System.currentTimeMillis());
                wxapi.sendReq(req);
                break;

            case R.id.fragmentSettingLoginOut:
                // Shown with an empty tag on the parent fragment manager; this class does no
                // logout work itself.
                new DialogLoginOut().show(getParentFragmentManager(), "");
                break;

            case R.id.fragmentSettingProtocolUser:
                //用户协议
                ARouter.getInstance()
                        .build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "用户协议")
                        .withString("webUrl", "file:///android_asset/user_protocol.html").navigation();
                break;

            case R.id.fragmentSettingProtocolPrivacy:
                //隐私政策
                ARouter.getInstance()
                        .build("/app/ProtocolWebPageActivity")
                        .withString("topTitleStr", "隐私政策")
                        .withString("webUrl", "file:///android_asset/privacy_protocol.html").navigation();
                break;

            case R.id.fragmentSettingAlipayBox:
                //绑定支付宝
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The "from" key with value "setting" tells the Alipay destination where it was
                // opened from; the key and value must match what that destination reads.
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "setting");
                // findNavController(view) walks up from the row to its NavHost, unlike the
                // message-push and account rows, which use the navController field.
                Navigation.findNavController(fragmentSettingAlipayBox)
                        .navigate(R.id.fragment_alipay, bundle1);
                break;

            case R.id.userSettingMobileBox:
                //更换手机号码
                if (ClickUtil.isFastClick()) {
                    return;
                }
                // The old mobile number passed as oldMobile comes from the user-info reply, so
                // before that reply arrives the row does nothing.
                if (userBasicInfoBean == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("oldMobile", userBasicInfoBean.getMobile());
                Navigation.findNavController(userSettingMobileBox)
                        .navigate(R.id.fragment_change_mobile, bundle);
                break;

            case R.id.fragmentSettingAboutUs:
                //关于我们
                if (ClickUtil.isFastClick()) {
                    return;
                }
                Navigation.findNavController(fragmentSettingAboutUs)
                        .navigate(R.id.fragment_about_us);
                break;

            case R.id.settingGoodReviews:
                //好评
                if (ClickUtil.isFastClick()) {
                    return;
                }
                if (AnalyticsConfig.getChannel(context).equals("pugongying")) {
                    return;
                }

                Uri uri = Uri.parse("market://details?id=com.fennonia.sugarmall.app");
                Intent goodIntent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK lets the store activity open in its own task.
                goodIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goodIntent);
                break;

            // Message push and account security navigate through the navController field found in
            // onCreateView, not from a row view.
            case R.id.settingMessagePush:
                //消息通知
                navController
                        .navigate(R.id.fragment_message_push_switch);
                break;

            case R.id.accountAndSecurity:
                //账号与安全
                navController.navigate(R.id.fragment_del_account);

                break;
            default:
                break;
        }
    }

    /*
    判断支付宝是否绑定
     */
    private void isBindAlipayId() {
        // The reply first goes to checkResStatus, and any code other than 200 shows its msg as a
        // toast and leaves the label alone. Example: code 200 with isData() true sets isBindAlipay
        // and the 已绑定 label; code 200 with false changes nothing, so the label keeps its initial
        // text.
        RxTools.setSubscribe(ApiManger.sugarApi().ifBindAlipayId(), new DefaultObserver<IsBindAlipayIdResponse>() {
            @Override
            public void onNext(@NonNull IsBindAlipayIdResponse response) {
                checkResStatus.checkResponse(response);
                if (response.code != 200) {
                    T.showShort(getContext(), response.msg);
                    return;
                }
                if (response.isData()) {
                    isBindAlipay = true;
                    fragmentSettingAlipayTxt.setText("已绑定");
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                // The base observer's handling runs first, then checkResStatus.checkError receives
                // the same throwable.
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }

//    --------------------------------------------------------------
//    --------------------utils----------------------------------
//    --------------------------------------------------------------


    /**
     * 处理fragment
     *
     * @param fragment
     * @return
     */
    private FragmentTransaction switchFragment(Fragment fragment) {
        // Builds a transaction but does not commit it; the caller must commit. New fragments are
        // added to the settingFragment container, tagged with their class name. currentFragment is
        // updated before any commit happens.
        FragmentManager fragmentManager1 = getParentFragmentManager();
        FragmentTransaction f = fragmentManager1.beginTransaction();
        // Example: a first call with fragment A (not added, currentFragment null) only adds A. A
        // call with B then hides A and adds B. Calling with A again hides B and shows A.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                f.hide(currentFragment);
            }
            f.add(R.id.settingFragment, fragment, fragment.getClass().getName());
        } else {
            f.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        return f;
    }

    private void getUserInfo() {
        // A code-200 reply is stored whole in userBasicInfoBean before the unionid check. The code
        // treats a non-empty unionid as WeChat bound and sets both the label and isBindWx; an
        // empty one leaves them unchanged.
        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onNext(@NonNull UserBasicInfoResponse resp) {
                checkResStatus.checkResponse(resp);
                if (resp.code != 200) {
                    T.showShort(getContext(), resp.msg);
                    return;
                }
                userBasicInfoBean = resp.data;
                if (!userBasicInfoBean.getUnionid().equals("")) {
                    fragmentSettingWxTxt.setText("已绑定");
                    isBindWx = true;
                }
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                checkResStatus.checkError(e);
            }
        });
    }
}
