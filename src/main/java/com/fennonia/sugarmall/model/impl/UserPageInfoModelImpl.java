/*
 * Keeps the user page info, made of TkReward and UserInfo parts, fetched through
 * ApiManger.sugarApi().getUserPageInfo(). The request runs on the IO scheduler and is mapped on
 * the Android main thread. There a successful response becomes a new UserPageInfoBean stored
 * through setUserBean, which posts a UserChangeEvent on the default EventBus. Unlike the basic
 * user model, nothing is written to preferences here, and several overridden hooks have empty
 * bodies.
 */
package com.fennonia.sugarmall.model.impl;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.https.HttpEngine;
import com.fennonia.sugarmall.model.UserPageInfoModel;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserChangeEvent;
import com.fennonia.sugarmall.model.bean.UserPageInfoBean;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.utils.LogUtils;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class UserPageInfoModelImpl extends UserPageInfoModel {

    private UserPageInfoBean sugarUserDetailInfoBean;

    @Override
    public void loadUserInfo(DefaultObserver<Boolean> observer) {
        ApiManger
                .sugarApi()
                .getUserPageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(res -> {
                    if (res.code == 200 && res.data != null) {
                        setUserInfoBean(res.data);
                        UserPageInfoBean.TkReward tkReward = res.data.getTkReward();
                        UserPageInfoBean.UserInfo userInfo = res.data.getUserInfo();
                        // Rebuilds the bean from only its TkReward and UserInfo parts before
                        // storing it.
                        setUserBean(new UserPageInfoBean(tkReward,userInfo));
                        return true;
                    } else {
                        LogUtils.d("User", "获取用户信息:" + res.msg);
                    }
                    return false;
                })
                .subscribe(observer);
    }

    @Override
    public UserPageInfoBean getUserInfoBean() {
        return null;
    }

    @Override
    public void setUserInfoBean(UserPageInfoBean bean) {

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
        // Forwards the reward request to the caller's observer through RxTools.setSubscribe.
        RxTools.setSubscribe(ApiManger.sugarApi().getReward("toady"), observer);
    }

    @Override
    public void getLoginConfig() {

    }

    @Override
    public void getAccountConfig() {

    }

    @Override
    public void setUserBean(UserPageInfoBean sugarUserDetailInfoBean) {
        this.sugarUserDetailInfoBean = sugarUserDetailInfoBean;
        EventBus.getDefault().post(new UserChangeEvent());
    }

    @Override
    public UserPageInfoBean getUserBean() {
        return sugarUserDetailInfoBean;
    }

    @Override
    public void isRemainMessagesNotRead(DefaultObserver<Boolean> observer) {

    }

    @Override
    public void login(String phone, String smsCode, DefaultObserver<Boolean> observer) {

    }

    @Override
    public void register(String mobile, String captcha, String parentCode, String nickName, String password, String gender, String birthday, Observer<RegisterBean> observer) {

    }

    @Override
    public void logOut(Observer<BaseResponse> observer) {
        // Delegates to HttpEngine.logOut without clearing the cached bean.
        HttpEngine.logOut(observer);
    }
}
