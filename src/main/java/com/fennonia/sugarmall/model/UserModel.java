/*
 * Declares an abstract user-account API whose Ins() returns one shared UserModelImpl. Login,
 * registration, logout, user-info loading and the unread-message check report through observers
 * supplied by the caller. Unlike SugarUserModel, it keeps UserInfoBean and UserBean as separate
 * types and delivers VIP data as GetUserVipInfoResponse.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.bean.GetUserVipInfoResponse;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserBean;
import com.fennonia.sugarmall.model.bean.UserInfoBean;

import io.reactivex.rxjava3.core.Observer;

public abstract class UserModel {

    /**
     * The JVM initializes this holder class once, on the first call to Ins(), so the
     * implementation is created lazily without explicit locking.
     */
    private static class Instance {
        private static final UserModel Ins = new UserModelImpl();
    }

    public static UserModel Ins() {
        return Instance.Ins;
    }

    //get userinfo
    public abstract void loadUserInfo(DefaultObserver<Boolean> defaultObserver);

    //login
    public abstract void login(String phone, String password, DefaultObserver<Boolean> observer);

    //register
    public abstract void register(String phone, String password, String vertiCode, String inviteCode, String deviceOs, String deviceType, String deviceValue, Observer<RegisterBean> observer);

    //logout
    public abstract void logOut(Observer<BaseResponse> observer);

    //get setter and getter
    public abstract UserInfoBean getUserInfoBean();

    /**
     * The info bean and the user bean are different types here, each with its own getter and
     * setter.
     */
    public abstract void setUserInfoBean(UserInfoBean userInfoBean);

    public abstract UserBean getUserBean();

    public abstract void setUserBean(UserBean userBean);

    public abstract void isRemainMessagesNotRead(DefaultObserver<Boolean> observer);

    public abstract void getVipData(DefaultObserver<GetUserVipInfoResponse> observer);


    /**
     * This method and the five declarations below take no observer and return void, so callers get
     * no result from them through this API.
     */
    public abstract void getAccountConfig();

    public abstract void getRate();

    public abstract void getAgent();

    public abstract void getArticleIdMsg();

    public abstract void getRebateText();

    public abstract void getLoginConfig();
}
