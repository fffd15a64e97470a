/*
 * Implements the user model by calling the remote API and turning each response into cached beans,
 * entries saved through SPUtils, or static fields on Constants. login, loadUserInfo and
 * isRemainMessagesNotRead map the raw response to a Boolean on the main thread before handing it
 * to the caller's observer. The loaders that take no arguments subscribe through
 * RxTools.setSubscribe and act only through side effects. Most requests read the saved "token"
 * key, so they depend on login having stored it first. Each setUserBean call posts a
 * UserChangeEvent so listeners can refresh.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.bean.AccountConfig;
import com.fennonia.sugarmall.model.bean.ConfigResponse;
import com.fennonia.sugarmall.model.bean.GetAgentResponse;
import com.fennonia.sugarmall.model.bean.GetArticleIdMsgResponse;
import com.fennonia.sugarmall.model.bean.GetCommissionRateResponse;
import com.fennonia.sugarmall.model.bean.GetRebateTextResponse;
import com.fennonia.sugarmall.model.bean.GetUserVipInfoResponse;
import com.fennonia.sugarmall.model.bean.MessagePushIndexResponse;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.model.bean.UserChangeEvent;
import com.fennonia.sugarmall.model.bean.UserInfoBean;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

class UserModelImpl extends UserModel{

    /**
     * Holds the basic session data. It stays null until a bean is set, and each set replaces it
     * whole.
     */
    private UserBean userBean;
    /**
     * Holds the full profile from the last successful loadUserInfo, or null before one succeeds.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void login(String phone, String pwd, DefaultObserver<Boolean> observer) {
        // The request runs on the io scheduler, and observeOn puts both the map step and the
        // observer on the Android main thread, so the SPUtils writes below happen there.
        ApiManger.taokeApi().login(phone, pwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Success is code 0 for this endpoint. Any other code gives false without
                    // touching saved state, and the observer receives it through onNext rather
                    // than onError.
                    if (response.code == 0) {
                        SPUtils.save("phone", phone);
                        // Only the phone is kept, and any saved "pwd" entry is removed.
                        SPUtils.del("pwd");

                        // The session bean is built from the uid, group id and token in the
                        // response and is set through UserModel.Ins().
                        UserModel.Ins().setUserBean(new UserBean(response.uid, response.group_id, response.token));

                        SPUtils.save("token", response.token);
                        SPUtils.save("uid", response.uid);

                        SPUtils.save("is", "1");
                        return true;
                    } else {
                        return false;
                    }
                })
                .subscribe(observer);
    }

    @Override
    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    @Override
    public void loadUserInfo(DefaultObserver<Boolean> observer) {

        // The token is read once here, and that same string goes into the new UserBean. The bean
        // therefore holds the token that was sent, not a value taken from the response.
        String token = SPUtils.get("token", "");
        ApiManger.taokeApi().getUserInfo(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Both checks are needed because the success branch reads fields of data.
                    if (response.code == 0 && response.data != null) {
                        LogUtils.d("User", "get user info success.");
                        // The detail bean is set before the basic bean. When setUserBean fires
                        // UserChangeEvent, getUserInfoBean already returns the new data.
                        setUserInfoBean(response.data);
                        setUserBean(new UserBean(response.data.user_detail.user_id, response.data.user_msg.group_id, token, response.data.user_detail.avatar,
                                response.data.user_detail.nickname, response.data.user_msg.is_forever));
                        // Overwrites the saved phone with the value the server returns.
                        SPUtils.save("phone", response.data.user_msg.phone);
                        return true;
                    } else {
                        LogUtils.d("User", "获取用户信息:" + response.msg);
                        return false;
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    @Override
    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public void setUserBean(UserBean userBean) {
        // The event is posted on every call, with no check for a null or unchanged bean. For
        // example, a login followed by a loadUserInfo produces two events when both go through
        // this method.
        this.userBean = userBean;
        EventBus.getDefault().post(new UserChangeEvent());
    }

    /**
     * 注册
     *
     * @param phone      手机号
     * @param pwd        密码
     * @param verifyCode 验证码
     * @param inviteCode 邀请码
     * @param nickname   昵称
     * @param avatar     头像
     * @param sign       签名
     */
    @Override
    public void register(String phone, String pwd, String verifyCode, String inviteCode, String nickname, String avatar,
                         String sign,
                         Observer<RegisterBean> observer) {
        // Delegates to HttpEngine, and this class keeps no state from registration.
        HttpEngine.register(phone, pwd, verifyCode, inviteCode, nickname, avatar, sign, observer);
    }

    @Override
    public void logOut(Observer<BaseResponse> observer) {
        // Delegates to HttpEngine; the cached beans and the saved token are not cleared here.
        HttpEngine.logOut(observer);
    }

    @Override
    public void getRate() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getCommissionRate(token), new DefaultObserver<GetCommissionRateResponse>() {
            @Override
            public void onNext(@NonNull GetCommissionRateResponse data) {
                // Code 0 stores the commission rate under "rate". Any other code overwrites the
                // saved token, so later token-based calls no longer send the old one.
                if (data.code == 0) {
                    SPUtils.save("rate", data.data.commission_rate);
                } else {
                    SPUtils.save("token", "");
                }
            }
        });
    }

    @Override
    public void getAgent() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getAgent(token), new DefaultObserver<GetAgentResponse>() {
            @Override
            public void onNext(@NonNull GetAgentResponse data) {

                // A non-zero code leaves any previously saved agent_id in place.
                if (data.code == 0) {
                    SPUtils.save("agent_id", data.data.agent_id);
                }
            }
        });
    }

    @Override
    public void getAccountConfig() {
        RxTools.setSubscribe(ApiManger.taokeApi().getAccountConfig("/app.php?c=AccountConfig&a=getAccountConfig"), new DefaultObserver<AccountConfig>() {

            // A network error writes the same fallback values as a non-success code, so VKEY ends
            // up "0" either way. The Taobao keys, ADZONE_ID and mob_template keep whatever values
            // they held before.
            @Override
            public void onError(@NonNull Throwable e) {
                Constants.VKEY = "0";

                Constants.PDD_CLIENT_ID = "YOUR_PDD_CLIENT_ID";
                Constants.PDD_APP_SECRET = "YOUR_PDD_APP_SECRET";
            }

            @Override
            public void onNext(@NonNull AccountConfig data) {
                // Success here is code 1, unlike the code 0 checks in most of the other calls in
                // this class.
                if (data.code == 1) {
                    Constants.qd_app_key = data.data.tbk_appkey;
                    Constants.qd_app_secret = data.data.tbk_appsecret;
                    Constants.qd_app_code = data.data.tbk_auth_code;
                    Constants.ADZONE_ID = data.data.tbk_adzone_id;

                    Constants.VKEY = data.data.ve_key;

                    Constants.PDD_CLIENT_ID = data.data.pdd_client_id;
                    Constants.PDD_APP_SECRET = data.data.pdd_client_secret;

                    Constants.mob_template = data.data.mob_template;
                } else {
                    Constants.VKEY = "0";

                    Constants.PDD_CLIENT_ID = "YOUR_PDD_CLIENT_ID";
                    Constants.PDD_APP_SECRET = "YOUR_PDD_APP_SECRET";
                }

            }
        });
    }

    @Override
    public void getArticleIdMsg() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getArticleIdMsg(token), new DefaultObserver<GetArticleIdMsgResponse>() {

            @Override
            public void onNext(@NonNull GetArticleIdMsgResponse data) {
                // Code 1 leaves every article constant unchanged. Any other code, including 0,
                // copies all twelve fields below.
                if (data.code == 1) {
                    return;
                }

                Constants.system_article = data.data.system_article;
                Constants.common_problem = data.data.common_problem;
                Constants.novice_tutorial = data.data.novice_tutorial;
                Constants.official_announcement = data.data.official_announcement;
                Constants.college = data.data.college;
                Constants.agreement_privacy = data.data.agreement_privacy;
                Constants.agreement = data.data.agreement;
                Constants.privacy = data.data.privacy;
                Constants.pull_new_activities = data.data.pull_new_activities;
                Constants.about_us = data.data.about_us;
                Constants.withdrawal_rules = data.data.withdrawal_rules;
                Constants.zero_buy = data.data.zero_buy;
            }
        });
    }

    @Override
    public void getRebateText() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().getRebateText(token), new DefaultObserver<GetRebateTextResponse>() {
            @Override
            public void onNext(@NonNull GetRebateTextResponse data) {
                // Any other code keeps the previous Constants.shouru.
                if (data.code == 0) {
                    Constants.shouru = data.data.res;
                }
            }
        });
    }

    @Override
    public void getLoginConfig() {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.taokeApi().loginSetup(token), new DefaultObserver<ConfigResponse>() {
            @Override
            public void onNext(@NonNull ConfigResponse data) {
                // This line logs on every response, before the code is checked, so it appears even
                // when code is 1 and nothing is stored.
                LogUtils.d("User", "load user config success.");
                // As in getArticleIdMsg, code 1 is the case that skips. Otherwise the invite code,
                // ty_link, kd_key, WeChat check flag and SMS type are copied into Constants.
                if (data.code == 1) {
                    return;
                }
                Constants.invite_code = data.data.invite_code;

                Constants.tuanyou_key = data.data.ty_link;
                Constants.kuaidian_key = data.data.kd_key;
                Constants.check_wechat = data.data.check_wechat;
                Constants.sms_type = data.data.sms_type;
            }
        });
    }

    @Override
    public void isRemainMessagesNotRead(DefaultObserver<Boolean> observer) {
        ApiManger.taokeApi().messagePushIndex(SPUtils.get("token", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    // Sums the per-entry unread counts. For example, numbers 0, 2 and 1 give 3, so
                    // the result is true. An empty list gives 0 and false, and so does any
                    // non-zero code.
                    if (response.code == 0) {
                        int numberMsg = 0;
                        for (MessagePushIndexResponse.MessagePushIndex msg : response.data) {
                            numberMsg += msg.number;
                        }
                        // 如果消息总数大于0就表示有消息未读
                        return numberMsg > 0;
                    } else {
                        return false;
                    }
                })
                .subscribe(observer);
    }

    @Override
    public void getVipData(DefaultObserver<GetUserVipInfoResponse> observer) {
        String token = SPUtils.get("token", "");
        // Passes the caller's observer straight through, and unlike loadUserInfo it caches nothing
        // here.
        RxTools.setSubscribe(ApiManger.taokeApi().getVipData(token), observer);
    }
}
