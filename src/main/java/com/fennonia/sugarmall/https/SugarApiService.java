/*
 * Declares the app's HTTP API for Retrofit, where each method pairs a verb and path with its body,
 * query or path parameters and its response type. Methods returning Observable are run through
 * RxJava, and the two returning Call are executed by the caller. Every path starts with a slash,
 * so Retrofit resolves it against the host root of the base URL. When the client uses
 * SignInterceptor, GET queries and POST form bodies are signed, while PUT, DELETE and other POST
 * bodies go out unsigned.
 */
package com.fennonia.sugarmall.https;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.RequestParams.AccountLoginRequest;
import com.fennonia.sugarmall.https.RequestParams.AddCollectProductRequest;
import com.fennonia.sugarmall.https.RequestParams.ApplyWithdrawRequest;
import com.fennonia.sugarmall.https.RequestParams.BindAlipayRequest;
import com.fennonia.sugarmall.https.RequestParams.BindTbRequest;
import com.fennonia.sugarmall.https.RequestParams.BindTpnsRequest;
import com.fennonia.sugarmall.https.RequestParams.BindWxRequest;
import com.fennonia.sugarmall.https.RequestParams.ChangeMobileRequest;
import com.fennonia.sugarmall.https.RequestParams.CheckSmsCode;
import com.fennonia.sugarmall.https.RequestParams.CommonContentRequest;
import com.fennonia.sugarmall.https.RequestParams.CompleteUserInfoRequest;
import com.fennonia.sugarmall.https.RequestParams.CopyShareRequest;
import com.fennonia.sugarmall.https.RequestParams.InputInviter;
import com.fennonia.sugarmall.https.RequestParams.MsgPushRequest;
import com.fennonia.sugarmall.https.RequestParams.OneKeyLoginRequest;
import com.fennonia.sugarmall.https.RequestParams.ReadMessageRequest;
import com.fennonia.sugarmall.https.RequestParams.SendSms;
import com.fennonia.sugarmall.https.response.AuthPddUrlResponse;
import com.fennonia.sugarmall.https.response.BalanceRecordResponse;
import com.fennonia.sugarmall.https.response.CollectProductResponse;
import com.fennonia.sugarmall.https.response.CopyShareResponse;
import com.fennonia.sugarmall.https.response.GrowthUpResponse;
import com.fennonia.sugarmall.https.response.IfCollectResponse;
import com.fennonia.sugarmall.https.response.IsBindAlipayIdResponse;
import com.fennonia.sugarmall.https.response.KeywordsResponse;
import com.fennonia.sugarmall.https.response.MeiTuanResponse;
import com.fennonia.sugarmall.https.response.MsgPushSwitchResponse;
import com.fennonia.sugarmall.https.response.OrderResponse;
import com.fennonia.sugarmall.https.response.SpiderResponse;
import com.fennonia.sugarmall.https.response.StsTokenResponse;
import com.fennonia.sugarmall.https.response.UserMessageResponse;
import com.fennonia.sugarmall.https.response.WithdrawInfoResponse;
import com.fennonia.sugarmall.https.response.WithdrawRecordResponse;
import com.fennonia.sugarmall.model.bean.CheckSmdCodeResponse;
import com.fennonia.sugarmall.model.bean.GetModuleResponse;
import com.fennonia.sugarmall.model.bean.GetProductDetailResponse;
import com.fennonia.sugarmall.model.bean.GetRecommendProductsResponse;
import com.fennonia.sugarmall.model.bean.response.ColumnProductsResponse;
import com.fennonia.sugarmall.model.bean.response.ConvertUrlResponse;
import com.fennonia.sugarmall.model.bean.response.HomePageColumnResponse;
import com.fennonia.sugarmall.model.bean.response.MyFansResponse;
import com.fennonia.sugarmall.model.bean.response.MyTotalFansResponse;
import com.fennonia.sugarmall.model.bean.response.ParseCopyContentRes;
import com.fennonia.sugarmall.model.bean.response.RewardResponse;
import com.fennonia.sugarmall.model.bean.response.TbRidUrlResponse;
import com.fennonia.sugarmall.model.bean.response.UserBasicInfoResponse;
import com.fennonia.sugarmall.model.bean.response.UserPageInfoResponse;
import com.fennonia.sugarmall.model.bean.response.WhetherBindSourceResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SugarApiService {

    /**
     * Takes the same BindWxRequest as bindWxInfo and returns the same login response type as the
     * SMS and password logins.
     */
    @POST("/api/sms/wxLogin")
    Observable<CheckSmdCodeResponse> wxLogin(@Body BindWxRequest request);

    /**
     * Same path as sendSmsSync. This one emits through an Observable, while the other is a Call
     * that can be executed on the current thread.
     */
    @POST("/api/sms/send")
    Observable<BaseResponse> sendSms(@Body SendSms req);

    @POST("/api/sms/send")
    Call<BaseResponse> sendSmsSync(@Body SendSms req);

    @POST("/api/sms/smsLogin")
    Observable<CheckSmdCodeResponse> checkSmsCode(@Body CheckSmsCode req);

    @POST("/api/sms/mobilePasswordLogin")
    Observable<CheckSmdCodeResponse> mobilePasswordLogin(@Body AccountLoginRequest req);

    /**
     * PUT, so SignInterceptor adds headers but no sign.
     */
    @PUT("/api/user/completeInfo")
    Observable<BaseResponse> completeUserInfo(@Body CompleteUserInfoRequest req);

    @POST("/api/user/bindTbRid")
    Observable<BaseResponse> bindTbRid(@Body BindTbRequest bindTbRequest);

    /**
     * getTbRidUrl and getTaoBaoRidUrl hit the same path, and the second decodes into BaseResponse
     * instead of TbRidUrlResponse.
     */
    @GET("/api/user/tbridurl")
    Observable<TbRidUrlResponse> getTbRidUrl();

    @GET("/api/user/tbridurl")
    Observable<BaseResponse> getTaoBaoRidUrl();

    /**
     * page is a primitive int, so the parameter is always present in the query.
     */
    @GET("/api/userproduct/collectList")
    Observable<CollectProductResponse> getCollectProducts(@Query("page") int page);

    /**
     * Both values go into the query, and Retrofit leaves out a parameter whose String is null
     * rather than sending it empty.
     */
    @GET("/api/userproduct/ifCollect")
    Observable<IfCollectResponse> ifCollect(@Query("itemId") String itemId, @Query("source") String source);

    @POST("/api/userproduct/collect")
    Observable<BaseResponse> addCollectProduct(@Body AddCollectProductRequest collectProductRequest);

    @POST("/api/userproduct/convertUrl")
    Observable<ConvertUrlResponse> convertUrl(@Body CommonContentRequest convertUrlRequest);

    @POST("/api/userproduct/parseCopyContent")
    Observable<ParseCopyContentRes> parseCopyContent(@Body CommonContentRequest request);

    @GET("/api/user/userPageInfo")
    Observable<UserPageInfoResponse> getUserPageInfo();

    @GET("/api/userproduct/detail")
    Observable<GetProductDetailResponse> getProductDetail(@Query("itemId") String itemId, @Query("source") String source);

    @GET("/api/userproduct/histories")
    Observable<CollectProductResponse> getProductViewHistory(@Query("page") int page);

    /**
     * Retrofit URL-encodes historyId into {historyId}. A DELETE is not signed by SignInterceptor.
     */
    @DELETE("/api/userproduct/history/{historyId}")
    Observable<BaseResponse> delUserProductHistory(@Path("historyId") String historyId);

    /**
     * When signed, the names are sorted as android_v, keywords, pageNo, source, virtual, with
     * empty or null values contributing nothing, so a search with only keywords=x and pageNo=1
     * adds keywordsxpageNo1.
     */
    @GET("/api/product/search")
    Observable<GetRecommendProductsResponse> searchProduct(@Query("keywords") String keywords,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("virtual") String virtual,
                                                           @Query("source") String source);

    @GET("/api/product/homepageColumns")
    Observable<HomePageColumnResponse> homePageColumns(@Query("position") String position);

    @GET("/api/product/columnProducts")
    Observable<ColumnProductsResponse> getColumnProducts(@Query("columnId") String columnId, @Query("pageNo") int pageNo);

    /**
     * moduleId is a boxed Integer, and Retrofit rejects a null path value with an
     * IllegalArgumentException instead of building the URL.
     */
    @GET("/api/module/get/{moduleId}")
    Observable<GetModuleResponse> getModule(@Path("moduleId") Integer moduleId);

    @GET("/api/user/userInfo")
    Observable<UserBasicInfoResponse> getUserBasicInfo();

    /**
     * pageNo is a boxed Integer, so passing null drops it from the query, unlike the int page
     * parameters elsewhere.
     */
    @GET("/api/product/list")
    Observable<GetRecommendProductsResponse> getRecommendProduct(@Query("deviceType") String deviceType,
                                                                 @Query("deviceValue") String deviceValue,
                                                                 @Query("pageNo") Integer pageNo);

    @GET("/api/userRights/getGrowUpInfo")
    Observable<GrowthUpResponse> getGrowUpInfo();

    /**
     * A POST with no parameters sends an empty body, which is not a FormBody, so SignInterceptor
     * leaves it unsigned. The same holds for getAuthPddUrl and delAccount.
     */
    @POST("/api/userRights/applyLevelUp")
    Observable<BaseResponse> applyLevelUp();

    @GET("/api/withdraw/getApplyWithdrawInfo")
    Observable<WithdrawInfoResponse> getApplyWithdrawInfo();

    @POST("/api/withdraw/applyWithdraw")
    Observable<BaseResponse> applyWithdraw(@Body ApplyWithdrawRequest request);

    @GET("/api/user/ifCompleteAlipayId")
    Observable<IsBindAlipayIdResponse> ifBindAlipayId();

    @GET("/api/withdraw/records")
    Observable<WithdrawRecordResponse> getWithdrawRecord(@Query("page") int page);

    @GET("/api/user/reward")
    Observable<RewardResponse> getReward(@Query("date") String date);

    @GET("/api/userFans/myFansList")
    Observable<MyFansResponse> getMyFans(@Query("page") int page);

    @POST("/api/user/bindAlipayInfo")
    Observable<BaseResponse> bindAlipayInfo(@Body BindAlipayRequest request);

    /**
     * Same query as syncWhetherBindingSource. Use this one for reactive callers and the Call form
     * when a blocking answer is needed.
     */
    @GET("/api/user/ifBindSourceId")
    Observable<WhetherBindSourceResponse> whetherBindingSource(@Query("source") String source);

    @GET("/api/user/ifBindSourceId")
    Call<WhetherBindSourceResponse> syncWhetherBindingSource(@Query("source") String source);

    @POST("/api/user/bindWxInfo")
    Observable<BaseResponse> bindWxInfo(@Body BindWxRequest req);

    @POST("/api/user/changeMobile")
    Observable<BaseResponse> changeMobile(@Body ChangeMobileRequest req);

    @POST("/api/user/getAuthPddUrl")
    Observable<AuthPddUrlResponse> getAuthPddUrl();

    /**
     * type, page and searchKey are all query parameters, and a null type or searchKey is left out
     * while page always goes.
     */
    @GET("/api/userOrder/getList")
    Observable<OrderResponse> getOrderList(@Query("type") String type,
                                           @Query("page") int page,
                                           @Query("searchKey") String searchKey);

    @GET("/api/goodSeller/spiderList")
    Observable<SpiderResponse> getBringGoodsList(@Query("page") int page);

    @POST("/api/goodSeller/copyShare")
    Observable<CopyShareResponse> copyShare(@Body CopyShareRequest req);

    /**
     * logout is a GET, so with SignInterceptor its query holds android_v, sign, time_stamp and
     * monce_str and nothing else.
     */
    @GET("/api/user/logout")
    Observable<BaseResponse> logout();

    @POST("/api/user/close")
    Observable<BaseResponse> delAccount();

    @POST("/api/userMessage/bindTpnsAccount")
    Observable<BaseResponse> bindTpnsAccount(@Body BindTpnsRequest req);

    @GET("/api/userFans/myFansTotal")
    Observable<MyTotalFansResponse> getMyFansTotal();

    @GET("/api/mt/getMtJumpUrl")
    Observable<MeiTuanResponse> getMtJumpUrl();

    @GET("/api/mt/getMtMarketSecKillJumpUrl")
    Observable<MeiTuanResponse> getMtyxJumpUrl();

    @GET("/api/user/checkInviter")
    Observable<BaseResponse> checkInviter();

    @POST("/api/user/inputInviter")
    Observable<BaseResponse> inputInviter(@Body InputInviter req);

    @GET("/api/balance/record")
    Observable<BalanceRecordResponse> getBalanceRecord(@Query("page") int page);

    /**
     * Like smsLogin and mobilePasswordLogin, answers with CheckSmdCodeResponse.
     */
    @POST("/api/sms/freeLogin")
    Observable<CheckSmdCodeResponse> freeLogin(@Body OneKeyLoginRequest req);

    @GET("/api/product/search/keywords")
    Observable<KeywordsResponse> getKeywords();

    @GET("/api/userMessage/getList")
    Observable<UserMessageResponse> getUserMessage(@Query("page") int page);

    @POST("/api/userMessage/read")
    Observable<BaseResponse> redMessage(@Body ReadMessageRequest req);

    @GET("/api/userBehavior/openApp")
    Observable<BaseResponse> openApp();

    @GET("/api/userSwitch/pushSwitch")
    Observable<MsgPushSwitchResponse> getMsgPushSwitchStatus();

    @POST("/api/userSwitch/turnOnOrOffPushSwitch")
    Observable<BaseResponse> editMsgPushSwitch(@Body MsgPushRequest req);

    /**
     * A POST whose values all travel in the query string with an empty body. Because
     * SignInterceptor signs only form bodies, none of these four values is part of any sign. size
     * is an int and is always sent.
     */
    @POST("/api/callbackNotify/uploadAvatarCallback")
    Observable<BaseResponse> uploadAvatarCallback(@Query("filename")String filename,
                                                  @Query("size")int size,
                                                  @Query("system")String system,
                                                  @Query("userId")String userId);
    /**
     * Has no parameters, so with SignInterceptor the hashed string is just timestamp, secret,
     * secret and nonce.
     */
    @GET("/api/resource/getStsToken")
    Observable<StsTokenResponse> getStsToken();
}
