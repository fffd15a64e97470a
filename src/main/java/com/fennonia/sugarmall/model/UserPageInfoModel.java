/*
 * Declares the abstract user model built on UserPageInfoBean, with one shared
 * UserPageInfoModelImpl instance reached through Ins(). Callers get results through the observers
 * they pass in. The loaders that take no arguments return nothing, so any effect of them shows
 * only through whatever the implementation stores.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.UserPageInfoBean;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.model.impl.UserPageInfoModelImpl;

import io.reactivex.rxjava3.core.Observer;

/**
 * 用户信息管理类
 */
public abstract class UserPageInfoModel {

    /**
     * The JVM initializes this holder class, and so builds the implementation, once, on the first
     * Ins() call.
     */
    private static class Instance {
        private static final UserPageInfoModel Ins = new UserPageInfoModelImpl();
    }

    /**
     * Every call returns the same object, so the beans it stores are shared by all callers.
     */
    public static UserPageInfoModel Ins() {
        return Instance.Ins;
    }

    /**
     * 登录
     */
    public abstract void login(String phone, String pwd, DefaultObserver<Boolean> observer);

    /**
     * 获取用户信息
     */
    public abstract void loadUserInfo(DefaultObserver<Boolean> observer);

    /**
     * 返回简单用户信息
     */
    public abstract UserPageInfoBean getUserBean();

    /**
     * 设置简单用户信息
     */
    public abstract void setUserBean(UserPageInfoBean userBean);

    /**
     * 用户详细信息
     */
    public abstract UserPageInfoBean getUserInfoBean();

    /**
     * 设置用户详细信息
     */
    public abstract void setUserInfoBean(UserPageInfoBean userInfoBean);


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
    public abstract void register(String phone, String pwd, String verifyCode, String inviteCode, String nickname, String avatar,
                                  String sign,
                                  Observer<RegisterBean> observer);


    /**
     * The result reaches the given observer as a BaseResponse, and nothing is returned directly.
     */
    public abstract void logOut(Observer<BaseResponse> observer);

    /**
     * 获取代理
     */
    public abstract void getAgent();

    /**
     * 获取账号配置
     */
    public abstract void getAccountConfig();

    /**
     * 获取关于我们文章id
     */
    public abstract void getArticleIdMsg();

    /**
     * 拉取返现收入文案
     */
    public abstract void getRebateText();

    /**
     * 获取邀请码、团游、快店、是否开启微信登录、信息网关
     */
    public abstract void getLoginConfig();

    /**
     * 是否有未读消息
     */
    public abstract void isRemainMessagesNotRead(DefaultObserver<Boolean> observer);

    /**
     * 获取vip信息
     */
    public abstract void getVipData(DefaultObserver<RewardResponse> observer);
}
