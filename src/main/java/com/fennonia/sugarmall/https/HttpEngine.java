/*
 * Static wrappers that pick a Retrofit service from ApiManger, build one request and hand the
 * resulting Observable, together with the caller's Observer, to RxTools.setSubscribe. Methods that
 * need a session read the token from SPUtils under the key "token" at call time, default it to an
 * empty string, and pass it to the service, which sends it as tuitui_token. Results reach the
 * caller only through the supplied Observer.
 */
package com.fennonia.sugarmall.https;

import android.text.TextUtils;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.model.bean.BindThirdAccountBean;
import com.fennonia.sugarmall.model.bean.GetOssStsTokenBean;
import com.fennonia.sugarmall.model.bean.GetProductDetailResponse;
import com.fennonia.sugarmall.model.bean.OneKeyLoginBean;
import com.fennonia.sugarmall.model.bean.PromotionDetailsResponse;
import com.fennonia.sugarmall.model.bean.QuanWuGridBean;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.SuperSearchResponse;
import com.fennonia.sugarmall.model.bean.TaoKouLingBean;
import com.fennonia.sugarmall.model.bean.UPaiGreetingsBean;
import com.fennonia.sugarmall.model.bean.UPaiHomeImgBean;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.core.Observer;

public class HttpEngine {



    //首页上方图片
    public static void getAppHomeImages(Observer<UPaiHomeImgBean> observer) {
        RxTools.setSubscribe(ApiManger.quwuApi().getAppHomeImages(), observer);
    }

    //获取卖点轮播图片
    public static void getHomeGreetings(Observer<UPaiGreetingsBean> observer) {
        RxTools.setSubscribe(ApiManger.quwuApi().getHomeGreetings(), observer);
    }

    //获取宝卡顶部
    public static void getDuoBanTop(int cat_id, Observer<QuanWuGridBean> observer) {
        RxTools.setSubscribe(ApiManger.quwuApi().getBKByCatId(cat_id), observer);
    }

    //获取阿里云Token
    public static void getStsToken(Observer<GetOssStsTokenBean> observer) {
        // Read on every call, so a token saved after login takes effect at once; with no saved
        // token an empty string is sent.
        String token = SPUtils.get("token", "");
        // 900 is sent as the token_expire form field.
        RxTools.setSubscribe(ApiManger.quwuApi().getOSSStsToken(900, token), observer);
    }

    //注册
    public static void register(String phone, String pwd1, String pwd2, String status, String referrer_phone,
                                String auth_code, String code, Observer<RegisterBean> observer) {
        // An empty or null status selects the six-field overload, so the form leaves status out
        // entirely; for example, status "1" picks the seven-field overload and sends status=1.
        if (TextUtils.isEmpty(status)) //不带status
            RxTools.setSubscribe(ApiManger.quwuApi().register(phone, pwd1, pwd2,
                    referrer_phone, auth_code, code), observer);
        else //带status
            RxTools.setSubscribe(ApiManger.quwuApi().register(phone, pwd1, pwd2, status,
                    referrer_phone, auth_code, code), observer);
    }

    //退出登录
    public static void logOut(Observer<BaseResponse> observer) {
        // Calls the Sugar service's logout, not QuanWu's logOut, and passes no token argument.
        RxTools.setSubscribe(ApiManger.sugarApi().logout(), observer);
    }

    //手机号一键登录
    public static void loginMobPhone(String mob_token, String op_token, String operator,
                                     Observer<OneKeyLoginBean> observer) {
        RxTools.setSubscribe(ApiManger.quwuApi().loginMobPhone
                (mob_token, op_token, operator), observer);
    }

    //更新头像
    public static void updateAvatar(String avatarName,
                                    Observer<BaseResponse> observer) {
        String token = SPUtils.get("token", "");
        // The token comes first, then the avatar name, matching the tuitui_token and avatar
        // fields.
        RxTools.setSubscribe(ApiManger.quwuApi().updateAvatar
                (token,avatarName), observer);
    }

    //第三方登录绑定手机号
    public static void bindThirdAccount(String open_id,String type,String nickname,String headimg,String phone,String code,
                                        Observer<BindThirdAccountBean> observer) {
        RxTools.setSubscribe(ApiManger.quwuApi().bindThirdAccount
                (open_id,type,nickname,headimg,phone,code), observer);
    }

    //获取淘宝推广商品详情
    public static void getProductDetail(String goods_id,
                                        Observer<PromotionDetailsResponse> observer) {
        // goods_id is sent as the item_id query parameter.
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.quwuApi().getProductDetail(goods_id, token), observer);
    }

    //淘宝超级搜索
    public static void taobaoSuperSearch(String keyword, String sort, String page_no, String size, Observer<SuperSearchResponse> observer) {
        // size is sent as page_size and keyword as q. All four are query values, so Retrofit omits
        // any that are null.
        RxTools.setSubscribe(ApiManger.quwuApi().taobaoSuperSearch(keyword, sort, page_no, size), observer);
    }

    //口令生成
    public static void generateTaobaoPassword(String goodsId, Observer<TaoKouLingBean> observer) {
        String token = SPUtils.get("token", "");
        RxTools.setSubscribe(ApiManger.quwuApi().generateChannelTaobaoPassword(goodsId, token), observer);
    }

    //获取商品详情
    public static void sugarGetProductDetail(String item_id, String app, Observer<GetProductDetailResponse> observer) {
        // Uses the Sugar service and sends no stored token.
        RxTools.setSubscribe(ApiManger.sugarApi().getProductDetail(item_id, app), observer);
    }
}
