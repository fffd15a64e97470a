/*
 * Keeps the current user's basic profile and a shop-binding flag, both loaded through
 * ApiManger.sugarApi(). A successful profile response becomes a UserBasicInfoBean that is held in
 * memory and written field by field into SPUtils preferences. Storing the bean through setUserBean
 * posts a UserChangeEvent on the default EventBus, but getUserInfo assigns the field directly and
 * posts nothing. The binding flag is refreshed asynchronously into a field, or it is fetched with
 * a blocking Retrofit call. Several overridden hooks have empty bodies.
 */
package com.fennonia.sugarmall.model.impl;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.route.proxy.IAlibcLoginProxy;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.CheckResponse;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.SugarUserModel;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.UserChangeEvent;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SugarUserModelImpl extends SugarUserModel {

    private UserBasicInfoBean userBasicInfoBean;

    private String permissionType = "";

    /**
     * Stays false until whetherBindTaoBao gets a response with code 200, then holds the last
     * result.
     */
    private boolean bindSource;

    @Override
    public boolean isBindSource() {
        return bindSource;
    }

    public void setBindSource(boolean bindSource) {
        this.bindSource = bindSource;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public void setPermissionType(String permissionType) {
        this.permissionType = permissionType;
    }

    @Override
    public void loadUserInfo(DefaultObserver<Boolean> observer) {
        ApiManger
                .sugarApi()
                .getUserBasicInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> {
                    if (res.code == 200 && res.data != null) {
                        setUserInfoBean(res.data);
                        String alipayId = res.data.getAlipayId();
                        String avatar = res.data.getAvatar();
                        String birthday = res.data.getBirthday();
                        String gender = res.data.getGender();
                        String inviteCode = res.data.getInviteCode();
                        int level = res.data.getLevel();
                        String mobile = res.data.getMobile();
                        String nickname = res.data.getNickname();
                        String unionid = res.data.getUnionid();
                        String userId = res.data.getUserId();
                        // Builds a fresh bean from the response fields and stores it through
                        // setUserBean, which also posts UserChangeEvent.
                        setUserBean(new UserBasicInfoBean(alipayId,avatar,birthday,gender,inviteCode,level,mobile,nickname,unionid,userId));
                        // Unlike saveUserInfo, this skips birthday, gender and user_mobile and
                        // writes invite_code without a null check.
                        SPUtils.save("phone",mobile);
                        SPUtils.save("uid",userId);
                        SPUtils.save("user_avatar",avatar);
                        SPUtils.save("user_nick",nickname);
                        SPUtils.save("invite_code",inviteCode);
                        return true;
                    } else {
                        LogUtils.d("User", "获取用户信息:" + res.msg);
                    }
                    return false;
                })
                .subscribe(observer);
    }

    @Override
    public UserBasicInfoBean getUserInfoBean() {
        return null;
    }

    @Override
    public void setUserInfoBean(UserBasicInfoBean bean) {

    }

    /**
     * Caller must pass a non-null bean. The mobile number is stored under both phone and
     * user_mobile, and an earlier invite_code survives when the bean has none.
     */
    public void saveUserInfo(UserBasicInfoBean bean) {
        SPUtils.save("phone", bean.getMobile());
        SPUtils.save("uid", bean.getUserId());
        SPUtils.save("user_avatar", bean.getAvatar());
        SPUtils.save("user_nick", bean.getNickname());
        if (bean.getInviteCode() != null) {
            SPUtils.save("invite_code", bean.getInviteCode());
        }
        SPUtils.save("user_birthday", bean.getBirthday());
        SPUtils.save("user_gender", bean.getGender());
        SPUtils.save("user_mobile", bean.getMobile());
    }

    private IAlibcLoginProxy alibcLogin = AlibcLogin.getInstance();

    @Override
    public void whetherBindTaoBao(String shopName) {
        RxTools.setSubscribe(ApiManger.sugarApi().whetherBindingSource(shopName), new DefaultObserver<WhetherBindSourceResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(@NonNull WhetherBindSourceResponse res) {
                if (res.code == 200) {
                    bindSource = res.data.getResult();
                }
            }
        });
    }

    @Override
    public void getAgent() {
        SPUtils.save("agent_id","xzg");
    }

    @Override
    public void getArticleIdMsg() {
    }

    @Override
    public void getRebateText() {
    }

    @Override
    public void getVipData(DefaultObserver<RewardResponse> observer) {
        // The caller's observer receives the reward response through RxTools.setSubscribe.
        RxTools.setSubscribe(ApiManger.sugarApi().getReward("toady"), observer);
    }

    @Override
    public void getLoginConfig() {

    }

    @Override
    public void getAccountConfig() {

    }

    @Override
    public void setUserBean(UserBasicInfoBean userBasicInfoBean) {
        this.userBasicInfoBean = userBasicInfoBean;
        EventBus.getDefault().post(new UserChangeEvent());
    }

    @Override
    public UserBasicInfoBean getUserBean() {
        return userBasicInfoBean;
    }

    @Override
    public void isRemainMessagesNotRead(DefaultObserver<Boolean> observer) {

    }

    /**
     * Bypasses setUserBean, so no UserChangeEvent is posted and no preferences are written; on
     * code 200 the field takes the data even when it is null.
     */
    public void getUserInfo() {
        RxTools.setSubscribe(ApiManger.sugarApi().getUserBasicInfo(), new DefaultObserver<UserBasicInfoResponse>() {
            @Override
            public void onError(@NonNull Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(@NonNull UserBasicInfoResponse userBasicInfoResponse) {
                if (userBasicInfoResponse.code == 200) {
                    userBasicInfoBean = userBasicInfoResponse.data;
                }
            }
        });
    }

    @Override
    public void login(String phone, String smsCode, DefaultObserver<Boolean> observer) {

    }

    @Override
    public void register(String mobile, String captcha, String parentCode, String nickName, String password, String gender, String birthday, Observer<RegisterBean> observer) {

    }

    @Override
    public void logOut(Observer<BaseResponse> observer) {
        // Cached bean and preferences are not cleared here.
        HttpEngine.logOut(observer);
    }

    @Override
    public WhetherBindSourceResponse syncWhetherBindSource(String shopName) {
        Call<WhetherBindSourceResponse> call = ApiManger.sugarApi().syncWhetherBindingSource(shopName);
        try {
            WhetherBindSourceResponse body = call.execute().body();
            if (body == null) return null;
            CheckResponse.checkResponse(body);
            return body;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
