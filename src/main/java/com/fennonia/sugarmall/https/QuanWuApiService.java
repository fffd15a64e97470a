/*
 * Declares the QuanWu HTTP endpoints that ApiManger turns into a Retrofit service. Methods marked
 * @FormUrlEncoded send their @Field values as a form body, and @Query values go into the URL. Each
 * path starts with "/", so it replaces any path on the base URL and resolves from the host root.
 * Every call returns an RxJava3 Observable whose body Gson parses into the named bean. The three
 * register overloads share one path: two differ only in whether a status field is sent, and the
 * third posts with no form fields. Session tokens arrive as arguments and are sent under the name
 * tuitui_token.
 */
package com.fennonia.sugarmall.https;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.model.bean.BindThirdAccountBean;
import com.fennonia.sugarmall.model.bean.GetAppVersionResponse;
import com.fennonia.sugarmall.model.bean.GetLastedVersionResponse;
import com.fennonia.sugarmall.model.bean.GetOssStsTokenBean;
import com.fennonia.sugarmall.model.bean.OneKeyLoginBean;
import com.fennonia.sugarmall.model.bean.PromotionDetailsResponse;
import com.fennonia.sugarmall.model.bean.QuanWuGridBean;
import com.fennonia.sugarmall.model.bean.RegisterBean;
import com.fennonia.sugarmall.model.bean.SuperSearchResponse;
import com.fennonia.sugarmall.model.bean.TaoKouLingBean;
import com.fennonia.sugarmall.model.bean.UPaiGreetingsBean;
import com.fennonia.sugarmall.model.bean.UPaiHomeImgBean;
import com.fennonia.sugarmall.model.bean.ValidCheckResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 泉悟Api服务
 */
public interface QuanWuApiService {

    //发送验证码
    @FormUrlEncoded
    @POST("/api/tuitui/app/sms/send")
    public Observable<BaseResponse> sendSms(@Field("member_mobile") String member_mobile);

    //验证验证码
    @FormUrlEncoded
    @POST("/api/tuitui/app/sms/validCheck")
    public Observable<ValidCheckResponse> validCheck(@Field("member_mobile") String memberMobile,
                                                     @Field("sms_code") String smsCode);

    //注册接口（6参）
    @FormUrlEncoded
    @POST("/api/tuitui/app/register")
    Observable<RegisterBean> register(@Field("phone") String phone, @Field("pwd1") String pwd1,
                                      @Field("pwd2") String pwd2, @Field("referrer_phone") String referrer_phone,
                                      @Field("auth_code") String auth_code, @Field("code") String code);
    //注册接口（7参）
    @FormUrlEncoded
    @POST("/api/tuitui/app/register")
    Observable<RegisterBean> register(@Field("phone") String phone, @Field("pwd1") String pwd1,
                                      @Field("pwd2") String pwd2, @Field("status") String status,
                                      @Field("referrer_phone") String referrer_phone,
                                      @Field("auth_code") String auth_code, @Field("code") String code);

    //注册接口（无参）
    @POST("/api/tuitui/app/register")
    Observable<RegisterBean> register();

    //获取首页轮播图
    @GET("/api/tuitui/getAppHomeImages")
    Observable<UPaiHomeImgBean> getAppHomeImages();

    //获取卖点轮播图
    @GET("/api/tuitui/getHomeGreetings")
    Observable<UPaiGreetingsBean> getHomeGreetings();

    //获取宝卡顶部
    @FormUrlEncoded
    @POST("/api/tuitui/getBKByCatId")
    Observable<QuanWuGridBean> getBKByCatId(@Field("cat_id") int cat_id);

    //获取LatestVersion
    @GET("/api/v1/version/getLatestVersion")
    Observable<GetLastedVersionResponse> getLatestVersion(
            @Query("os") String os);

    //获取版本更新信息
    @GET("/api/tuitui/app/getUpdateAppVersion")
    Observable<GetAppVersionResponse> getUpdateAppVersion(
            @Query("version_code") String version_code, @Query("tuitui_token") String tuitui_token,
            @Query("os") String os);

    /**
     * Same endpoint as getUpdateAppVersion but without the tuitui_token query parameter, so it can
     * be called with no saved token. Both values go in the query string; for example, version_code
     * "120" and os "android" produce
     * /api/tuitui/app/getUpdateAppVersion?version_code=120&os=android. Retrofit drops a null
     * argument from the URL rather than sending it as an empty value.
     */
    @GET("/api/tuitui/app/getUpdateAppVersion")
    Observable<GetAppVersionResponse> getUpdateAppVersionWithoutToken(
            @Query("version_code") String version_code,
            @Query("os") String os);


    //获取阿里云OSSToken
    @FormUrlEncoded
    @POST("/api/tuitui/app/getStsToken")
    Observable<GetOssStsTokenBean> getOSSStsToken(@Field("token_expire") int token_expire,
                                                  @Field("tuitui_token") String tuitui_token);

    //手机号一键登录
    @FormUrlEncoded
    @POST("/api/tuitui/app/loginMobPhone2")
    Observable<OneKeyLoginBean> loginMobPhone
        (@Field("mob_token") String mob_token,
         @Field("op_token") String op_token,
         @Field("operator") String operator);

    //第三方登录绑定手机号
    @FormUrlEncoded
    @POST("/api/tuitui/app/loginOauth")
    Observable<BindThirdAccountBean> bindThirdAccount
        (@Field("openid") String open_id,
         @Field("type") String type,
         @Field("nickname") String nickname,
         @Field("avatar") String avatar,
         @Field("phone") String phone,
         @Field("code") String code);


    //注销登录
    @FormUrlEncoded
    @POST("/api/tuitui/app/loginout")
    Observable<BaseResponse> logOut(@Field("tuitui_token") String token);

    //获取淘宝推广商品详情
    @GET("/api/tuitui/tbk/getProductDetail")
    Observable<PromotionDetailsResponse> getProductDetail
    (@Query("item_id") String item_id,
     @Query("tuitui_token") String tuitui_token);

    /**
     * 更新完成上报
     * @param last_version 最后版本
     * @param os_version OS版本
     */
    @FormUrlEncoded
    @POST("/api/tuitui/app/updateFinishReport")
    Observable<BaseResponse> updateFinishReport(@Field("version_code") String last_version,
                                                @Field("os") String os_version);

    // 修改用户头像接口
    @FormUrlEncoded
    @POST("/api/tuitui/app/updateUserDetail")
    Observable<BaseResponse> updateAvatar(@Field("tuitui_token") String token, @Field("avatar") String imgName);

    //超级搜索
    @GET("/api/tuitui/app/superSearch")
    Observable<SuperSearchResponse> taobaoSuperSearch(@Query("q") String q,
                                                      @Query("sort") String sort,
                                                      @Query("page_no") String page_no,
                                                      @Query("page_size") String page_size);


    //生成淘口令
    @FormUrlEncoded
    @POST("/api/tuitui/generateChannelTaobaoPassword")
    Observable<TaoKouLingBean> generateChannelTaobaoPassword
        (@Field("item_id") String item_id,
         @Field("tuitui_token") String tuitui_token
            );
}
