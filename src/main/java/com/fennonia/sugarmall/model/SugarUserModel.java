/*
 * Declares the user-account operations as an abstract API, with Ins() returning one shared
 * SugarUserModelImpl. Operations that load or change data report through an Observer or
 * DefaultObserver passed in by the caller. The getters and setters for user info hold
 * UserBasicInfoBean. isBindSource and syncWhetherBindSource return their results directly, and
 * several config and text loaders return void with no callback.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserBasicInfoBean;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;
import com.fennonia.sugarmall.model.impl.SugarUserModelImpl;

import io.reactivex.rxjava3.core.Observer;

public abstract class SugarUserModel {

    /**
     * The JVM initializes this holder class once, on the first call to Ins(), so the
     * implementation is created lazily without explicit locking.
     */
    private static class Instance {
        private static final SugarUserModel Ins = new SugarUserModelImpl();
    }

    public static SugarUserModel Ins() {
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
    public abstract UserBasicInfoBean getUserInfoBean();

    /**
     * Both the info bean and the user bean use the same type, UserBasicInfoBean.
     */
    public abstract void setUserInfoBean(UserBasicInfoBean userInfoBean);

    public abstract UserBasicInfoBean getUserBean();

    public abstract void setUserBean(UserBasicInfoBean userBean);

    public abstract void isRemainMessagesNotRead(DefaultObserver<Boolean> observer);

    /**
     * Delivers its result as a RewardResponse through the given observer.
     */
    public abstract void getVipData(DefaultObserver<RewardResponse> observer);


    /**
     * This method takes no observer and returns void, so this API gives callers no result for it.
     */
    public abstract void getAccountConfig();

    public abstract void whetherBindTaoBao(String tbUserId);

    /**
     * These two methods return their results to the caller directly instead of through an
     * observer.
     */
    public abstract boolean isBindSource();
    public abstract WhetherBindSourceResponse syncWhetherBindSource(String sourceSDK);

    /**
     * Like getAccountConfig, these four loaders take no observer and return void.
     */
    public abstract void getAgent();

    public abstract void getArticleIdMsg();

    public abstract void getRebateText();

    public abstract void getLoginConfig();
}
