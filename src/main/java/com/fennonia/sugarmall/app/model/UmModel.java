/*
 * Builds the Umeng share board layout, runs one-key phone login through UMVerify, and handles
 * Umeng deep links and install parameters that carry an inviter code, product id and source.
 * umOneKeyLogin sets mPhoneNumberAuthHelper and mUIConfig, and the token callbacks read them
 * later. Deep-link data moves between calls through SPUtils keys. onInstall stores a pending link
 * and invite code when the user is not fully logged in, and onLink deletes the pending link.
 * Binding an invite code then refreshes the cached user info.
 */
package com.fennonia.sugarmall.app.model;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.app.module.uverify.config.AuthPageConfig;
import com.fennonia.sugarmall.app.module.uverify.config.BaseUIConfig;
import com.fennonia.sugarmall.app.module.uverify.config.Constant;
import com.fennonia.sugarmall.app.utils.CheckResStatus;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.RequestParams.InputInviter;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.model.impl.SugarUserModelImpl;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;
import com.fennonia.sugarmall.utils.T;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashMap;

public class UmModel {

    private AuthPageConfig mUIConfig;
    private UMTokenResultListener mTokenResultListener;
    private UMVerifyHelper mPhoneNumberAuthHelper;
    private Activity activity;

    public UmModel() {
    }

    public UmModel(Activity activity) {
        this.activity = activity;
    }

    /**
     * Puts the board at the bottom, gives each item a round background and shows a cancel button.
     * showUrlImage in ShareModel uses this layout.
     */
    public ShareBoardConfig customConfig() {
        ShareBoardConfig config = new ShareBoardConfig();

        //选择显示在指定位置，可修改所属位置，底部为默认
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        //配置按钮背景为圆形
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);

        //显示"取消按钮"
        config.setCancelButtonVisibility(true);

        return config;
    }


    public void umOneKeyLogin() {
        // Built before the helper is obtained, because getInstance registers it as the callback
        // for every token result.
        mTokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    // The flag is saved as true before the JSON is parsed. It falls back to false
                    // only when parsing or the login steps throw.
                    SPUtils.save("one_key_login_is_ok", true);
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);

                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }

                    // Only code 600000 closes the page, passes the token to UserModel.umLogin and
                    // releases the UI config. Other success codes such as 600001 only log.
                    if ("600000".equals(tokenRet.getCode())) {
                        // 获取token成功
                        Log.i("TAG", "获取token成功：" + s);

                        mPhoneNumberAuthHelper.quitLoginPage();
                        new UserModel(activity).umLogin(tokenRet.getToken());
                        mUIConfig.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    SPUtils.save("one_key_login_is_ok", false);
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();//转向短信登录页
                }

            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("BaseActivity", "获取token失败：" + s);
                // Every failure clears the flag and closes the page. Code 700000 stops there,
                // while any other code or a parse error goes on to SMS login.
                SPUtils.save("one_key_login_is_ok", false);
                mPhoneNumberAuthHelper.quitLoginPage();
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    if ("700000".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.quitLoginPage();
                    } else {
                        //其他情况跳转短信登录页
                        ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ARouter.getInstance().build("/app/MobileSmsLoginActivity").navigation();//转向短信登录页
                }

                // Runs on every failure path, so the custom auth UI is released even after the SMS
                // login redirect.
                mUIConfig.release();
            }

        };

        mPhoneNumberAuthHelper = UMVerifyHelper.getInstance(activity, mTokenResultListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");
        //自定义授权页面样式，自定义样式依赖于当前的布局，动态设置授权页面样式，必须在getLoginToken之前进行
        mUIConfig = BaseUIConfig.init(Constant.UI_TYPE.CUSTOM_XML, activity, mPhoneNumberAuthHelper);
        // When init returns null, no auth page is shown and no token is requested.
        if (mUIConfig == null) {
            return ;
        }

        // Requests the token with 5000 passed as the timeout. The result reaches
        // mTokenResultListener.
        mUIConfig.configAuthPage();
        //启动授权页
        mPhoneNumberAuthHelper.getLoginToken(activity, 5000);
    }


    public UMLinkListener umLinkListener = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> params) {

            Log.d("`````onLink--", JSON.toJSONString(params) + "--" + path);

            if (path.isEmpty()) {
            }

            // Empty params skip all saving, but the pending deep link below is still deleted.
            if (!params.isEmpty()) {

                String invide_code = params.get("invide_code");
                String itemId = params.get("itemId");
                String source = params.get("source");


                //将邀请码存入本地并绑定
                if (invide_code != null && !invide_code.equals("")) {
                    SPUtils.save("parent_invite_code", invide_code);
                    // The code is stored before the bind request. completeInviteCode deletes it
                    // again whatever the server replies.
                    completeInviteCode(invide_code);
                }

                //将分享来源和商品id存入本地
                if (itemId != null && source != null && !itemId.equals("") && !source.equals("")) {
                    SPUtils.save("share_source", source);
                    SPUtils.save("share_item_id", itemId);
                }
            }
            // Deletes the link that onInstall saves for users who were not logged in, so it is
            // handled only once.
            SPUtils.del("um_deeplink_uri");
        }

        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            Log.d("`````onInstall--", JSON.toJSONString(params) + "--" + uri);


            String itemId = uri.getQueryParameter("itemId");
            String invide_code = uri.getQueryParameter("invide_code");
            String source = uri.getQueryParameter("source");

            // Returns without setting have_get_install_params when there are no params and the URI
            // has no itemId, invite code or source.
            if (params.isEmpty() && (itemId == null || itemId.equals("")) && (invide_code == null || invide_code.equals("")) && (source == null || source.equals(""))) {
                //没有任何安装参数
                return;
            } else if(params.isEmpty() && uri.toString().isEmpty()){
                Log.d("`````install app", "没有匹配到新装参数");
            }else{

                // A fully logged-in user gets the URI re-dispatched to this same listener, which
                // ends in onLink. Anyone else has the URI and invite code saved for after login.
                int status = new UserModel(activity).getLoginStatus();
                if (status == UserModel.ALL_COMPLETE) {//用户已完成登录
                    MobclickLink.handleUMLinkURI(activity.getApplicationContext(), uri, umLinkListener);//再次取出数据进行处理
                }else{
                    if(!uri.toString().isEmpty()){
                        //暂存链接和邀请码，待登录后处理
                        SPUtils.save("um_deeplink_uri",uri.toString());
                        SPUtils.save("parent_invite_code",uri.getQueryParameter("invide_code"));
                    }
                }
            }
            // Saved on every path that does not return early above.
            SPUtils.save("have_get_install_params", true);
        }

        @Override
        public void onError(String error) {
            //用于展示"获取安装参数出错"
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(error);
            builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.show();

        }
    };

    /**
     * 完成绑定邀请码
     */
    public void completeInviteCode(String invite_code) {

        CheckResStatus checkResStatus = new CheckResStatus(activity);

        InputInviter inputInviter = new InputInviter(invite_code);

        RxTools.setSubscribe(ApiManger.sugarApi().inputInviter(inputInviter), new DefaultObserver<BaseResponse>() {
            @Override
            public void onNext(@NonNull BaseResponse response) {

                // The stored code is deleted on both success and error, so a failed bind is not
                // retried from storage.
                SPUtils.del("parent_invite_code");
                checkResStatus.checkResponse(response);
                // Only a 200 response marks the invite code as bound.
                if (response.code != 200) {
                    return;
                }

                SPUtils.save("is_complete_invite_code", true);

            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                SPUtils.del("parent_invite_code");
            }

            @Override
            public void onComplete() {
                // Under RxJava, onComplete follows a stream that finished without error, so user
                // info is refreshed only in that case.
                getAndCacheUserInfo();
                super.onComplete();
            }
        });
    }


    /**
     * 获取并缓存用户基础信息
     */
    private void getAndCacheUserInfo() {

        CheckResStatus checkResStatus = new CheckResStatus(activity);

        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onNext(@NonNull UserBasicInfoResponse response) {
                checkResStatus.checkResponse(response);
                // A non-200 reply shows the server message and skips caching and push binding.
                if (response.code != 200) {
                    T.showShort(activity, response.msg);
                    return;
                }

                UserBasicInfoBean userBasicInfoBean = response.data;
                new SugarUserModelImpl().saveUserInfo(userBasicInfoBean);
                UserModel userModel = new UserModel(activity);
                // Binds push with the stored token and the new user id, then re-checks login
                // status from the updated cache.
                userModel.bindTpnsToken(SPUtils.get("token", ""), userBasicInfoBean.getUserId());//登陆信鸽推送服务器
                userModel.checkUserLoginStatus();
            }

            @Override
            public void onError(@Nullable @NonNull Throwable e) {
                super.onError(e);
                // A network error caches nothing but still re-checks login status.
                UserModel userModel = new UserModel(activity);
                userModel.checkUserLoginStatus();
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }


}
