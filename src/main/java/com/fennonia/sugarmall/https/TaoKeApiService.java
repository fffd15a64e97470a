/*
 * Declares the Retrofit contract for the app's backend: every method describes one HTTP call, and
 * most target app.php with the controller and action fixed as the c and a query parameters in the
 * path. Method arguments become form fields of a url-encoded body, query parameters, or in a few
 * cases the whole request URL, and each call hands back an RxJava Observable that yields the
 * parsed response bean. The interface keeps no state; every caller supplies its own token and
 * other values on each call, and a Retrofit instance supplies the base URL, converter and call
 * adapter that turn these declarations into requests. Several actions are declared more than once
 * with different fields or response classes, so picking the right method matters as much as the
 * arguments.
 */
package com.fennonia.sugarmall.https;

import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.model.bean.AccountConfig;
import com.fennonia.sugarmall.model.bean.BindInfo;
import com.fennonia.sugarmall.model.bean.BonusResponse;
import com.fennonia.sugarmall.model.bean.BuyCarBean;
import com.fennonia.sugarmall.model.bean.CheckRegisterResponse;
import com.fennonia.sugarmall.model.bean.ConfigResponse;
import com.fennonia.sugarmall.model.bean.FaqResponse;
import com.fennonia.sugarmall.model.bean.FastRegisterResponse;
import com.fennonia.sugarmall.model.bean.GetAddressListResponse;
import com.fennonia.sugarmall.model.bean.GetAgentResponse;
import com.fennonia.sugarmall.model.bean.GetArticleIdMsgResponse;
import com.fennonia.sugarmall.model.bean.GetArticleListResponse;
import com.fennonia.sugarmall.model.bean.GetArticleMsgResponse;
import com.fennonia.sugarmall.model.bean.GetBalanceMsgResponse;
import com.fennonia.sugarmall.model.bean.GetBalanceRecord2androidResponse;
import com.fennonia.sugarmall.model.bean.GetBalanceRecordResponse;
import com.fennonia.sugarmall.model.bean.GetBannerInfoResponse;
import com.fennonia.sugarmall.model.bean.GetBannerResponse;
import com.fennonia.sugarmall.model.bean.GetBonusRecordResponse;
import com.fennonia.sugarmall.model.bean.GetBuyFreeGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetCanBuyFreeResponse;
import com.fennonia.sugarmall.model.bean.GetChildMallCatResponse;
import com.fennonia.sugarmall.model.bean.GetCommissionListResponse;
import com.fennonia.sugarmall.model.bean.GetCommissionRateResponse;
import com.fennonia.sugarmall.model.bean.GetContinuousDayResponse;
import com.fennonia.sugarmall.model.bean.GetDrawAmountResponse;
import com.fennonia.sugarmall.model.bean.GetFeeResponse;
import com.fennonia.sugarmall.model.bean.GetFootPrintListResponse;
import com.fennonia.sugarmall.model.bean.GetGoodsMoneyResponse;
import com.fennonia.sugarmall.model.bean.GetGoodsMsgResponse;
import com.fennonia.sugarmall.model.bean.GetGoodsSmokeResponse;
import com.fennonia.sugarmall.model.bean.GetGroupListResponse;
import com.fennonia.sugarmall.model.bean.GetHotGoodsListResponse;
import com.fennonia.sugarmall.model.bean.GetHotSearchResponse;
import com.fennonia.sugarmall.model.bean.GetHotTbGoodsListResponse;
import com.fennonia.sugarmall.model.bean.GetJDCollectResponse;
import com.fennonia.sugarmall.model.bean.GetJDOrderListResponse;
import com.fennonia.sugarmall.model.bean.GetJDTopCatListResponse;
import com.fennonia.sugarmall.model.bean.GetJHSGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetJdCouponResponse;
import com.fennonia.sugarmall.model.bean.GetLogisticsMsgResponse;
import com.fennonia.sugarmall.model.bean.GetMainOrderDetailResponse;
import com.fennonia.sugarmall.model.bean.GetMainOrderListResponse;
import com.fennonia.sugarmall.model.bean.GetMallCatResponse;
import com.fennonia.sugarmall.model.bean.GetMallGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetMallMsgResponse;
import com.fennonia.sugarmall.model.bean.GetMessagePushListResponse;
import com.fennonia.sugarmall.model.bean.GetMineIncomeStatisticsResponse;
import com.fennonia.sugarmall.model.bean.GetModuleTopResponse;
import com.fennonia.sugarmall.model.bean.GetNewYearShoppingFestivalMsgResponse;
import com.fennonia.sugarmall.model.bean.GetPDDCollectResponse;
import com.fennonia.sugarmall.model.bean.GetPDDFootResponse;
import com.fennonia.sugarmall.model.bean.GetPDDGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.GetPDDOrderListResponse;
import com.fennonia.sugarmall.model.bean.GetPDDTopCatListResponse;
import com.fennonia.sugarmall.model.bean.GetPayFormResponse;
import com.fennonia.sugarmall.model.bean.GetPddListResponse;
import com.fennonia.sugarmall.model.bean.GetPointMsgResponse;
import com.fennonia.sugarmall.model.bean.GetPointRecordAndroidResponse;
import com.fennonia.sugarmall.model.bean.GetRebateTextResponse;
import com.fennonia.sugarmall.model.bean.GetRecordLinkResponse;
import com.fennonia.sugarmall.model.bean.GetResourceResponse;
import com.fennonia.sugarmall.model.bean.GetShopDetailResponse;
import com.fennonia.sugarmall.model.bean.GetStoreListResponse;
import com.fennonia.sugarmall.model.bean.GetTaobaoProductListResponse;
import com.fennonia.sugarmall.model.bean.GetTbCollectListResponse;
import com.fennonia.sugarmall.model.bean.GetTbOrderListResponse;
import com.fennonia.sugarmall.model.bean.GetTbSubListByParentResponse;
import com.fennonia.sugarmall.model.bean.GetTbTopCatResponse;
import com.fennonia.sugarmall.model.bean.GetTeamIncomeStatisticsResponse;
import com.fennonia.sugarmall.model.bean.GetTeamListResponse;
import com.fennonia.sugarmall.model.bean.GetTeamMsgResponse;
import com.fennonia.sugarmall.model.bean.GetTuiJianResponse;
import com.fennonia.sugarmall.model.bean.GetTyLinkResponse;
import com.fennonia.sugarmall.model.bean.GetUserExpInfoResponse;
import com.fennonia.sugarmall.model.bean.GetUserInfoResponse;
import com.fennonia.sugarmall.model.bean.GetUserVipInfoResponse;
import com.fennonia.sugarmall.model.bean.GetVipCollectListResponse;
import com.fennonia.sugarmall.model.bean.GetVipGoodsDetailResponse;
import com.fennonia.sugarmall.model.bean.GetVipGoodsResponse;
import com.fennonia.sugarmall.model.bean.GetVipListResponse;
import com.fennonia.sugarmall.model.bean.GetVipOrderListResponse;
import com.fennonia.sugarmall.model.bean.GetVipTopCatListResponse;
import com.fennonia.sugarmall.model.bean.HaoDanKuResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetBrandListResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetBrandMsgResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetDouHuoCatResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetDouHuoItemListResponse;
import com.fennonia.sugarmall.model.bean.HaodankuGetGoodsListResponse;
import com.fennonia.sugarmall.model.bean.HaodankuSuperSearchResponse;
import com.fennonia.sugarmall.model.bean.IsBindInviteCodeResponse;
import com.fennonia.sugarmall.model.bean.IsBindTaobaoResponse;
import com.fennonia.sugarmall.model.bean.IsJdCollectResponse;
import com.fennonia.sugarmall.model.bean.IsPddCollectResponse;
import com.fennonia.sugarmall.model.bean.IsReceiveBonusResponse;
import com.fennonia.sugarmall.model.bean.IsSignTodayResponse;
import com.fennonia.sugarmall.model.bean.IsTbCollectResponse;
import com.fennonia.sugarmall.model.bean.IsVipCollectResponse;
import com.fennonia.sugarmall.model.bean.LoginResponse;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.model.bean.MessagePushIndexResponse;
import com.fennonia.sugarmall.model.bean.OrderByShopCartResponse;
import com.fennonia.sugarmall.model.bean.RankingResponse;
import com.fennonia.sugarmall.model.bean.ResetPhoneResponse;
import com.fennonia.sugarmall.model.bean.SearchTklResponse;
import com.fennonia.sugarmall.model.bean.SendAlipayCodeResponse;
import com.fennonia.sugarmall.model.bean.SmsValidationResponse;
import com.fennonia.sugarmall.model.bean.UserUpgradeResponse;
import com.fennonia.sugarmall.model.bean.WhetherBindPddResponse;
import com.fennonia.sugarmall.model.bean.WhetherBindTbRidResponse;
import com.fennonia.sugarmall.model.bean.WhetherBindWxResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TaoKeApiService {

    /**
     * Posts the account and the password as two plain form fields with no token, since no session
     * exists yet; the interface itself does not change the password text before it is put into the
     * body.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=login")
    Observable<LoginResponse> login(
            @Field("account") String account,
            @Field("pwd") String pwd);

    /**
     * The Java parameter cat is sent as the cid field, so its name does not match the wire name;
     * back is an int and is therefore always sent, even when it is zero.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getGoodsList")
    Observable<HaodankuGetGoodsListResponse> haodankuGetGoodsList(
            @Field("token") String token,
            @Field("type") String type,
            @Field("cid") String cat,
            @Field("min_id") String minID,
            @Field("back") int back);

    /**
     * Same controller as the previous call but the getItemList action, with three more fields
     * (nav, coupon_min, sort); both calls parse into HaodankuGetGoodsListResponse, so any change
     * to that bean affects both.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getItemList")
    Observable<HaodankuGetGoodsListResponse> haodankuGetItemList(
            @Field("token") String token,
            @Field("type") String type,
            @Field("cid") String cid,
            @Field("min_id") String minID,
            @Field("back") int back,
            @Field("nav") String nav,
            @Field("coupon_min") String couponMin,
            @Field("sort") String sort);

    /**
     * Only three fields; brandCat goes out under the lower-case name brandcat, and a null minID
     * leaves min_id out of the body entirely.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getBrandList")
    Observable<HaodankuGetBrandListResponse> haodankuGetBrandList(
            @Field("token") String token,
            @Field("min_id") String minID,
            @Field("brandcat") String brandCat);

    /**
     * The brand id travels as id next to min_id; both are Strings, so swapping the two arguments
     * still compiles but sends the values under the wrong names.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getBrandMsg")
    Observable<HaodankuGetBrandMsgResponse> haodankuGetBrandMsg(
            @Field("token") String token,
            @Field("min_id") String minId,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getDouHuoCat")
    Observable<HaodankuGetDouHuoCatResponse> haodankuGetDouHuoCat(
            @Field("token") String token);

    /**
     * Here back is an int and always present, while haodankuSuperSearch below declares back as a
     * String that disappears from the body when null.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getDouHuoItemList")
    Observable<HaodankuGetDouHuoItemListResponse> haodankuGetDouHuoItemList(
            @Field("token") String token,
            @Field("back") int back,
            @Field("min_id") String minId,
            @Field("cat_id") String catId
    );

    /**
     * keyword, back, min_id and sort are all Strings, so any of them passed as null is simply
     * absent from the request rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=supersearch")
    Observable<HaodankuSuperSearchResponse> haodankuSuperSearch(
            @Field("token") String token,
            @Field("keyword") String keyword,
            @Field("back") String back,
            @Field("min_id") String minID,
            @Field("sort") String sort
    );


    /**
     * is_top is passed through as a String value with the token; the method does not restrict
     * which values are allowed.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Diy&a=getModuleTopList")
    Observable<GetModuleTopResponse> getModuleTopList(
            @Field("token") String token,
            @Field("is_top") String isTop);

    /**
     * Sends opToken, mobToken and operator without any user token; these are the only fields the
     * registration check receives.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=checkRegisterMobPhone")
    Observable<CheckRegisterResponse> checkRegisterMobPhone(
            @Field("opToken") String opToken,
            @Field("mobToken") String mobToken,
            @Field("operator") String operator);

    /**
     * A GET whose entire address comes from the argument: an absolute URL replaces the base URL,
     * while a relative one is resolved against it, so no fixed path applies.
     */
    @GET
    Observable<FaqResponse> getFaq(@Url String str);

    /**
     * Token-only lookup; the response is parsed into GetAgentResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getAgent")
    Observable<GetAgentResponse> getAgent(
            @Field("token") String token);

    /**
     * Posts the token, phone and code in that order; sendAliSms further down parses into the same
     * SmsValidationResponse class.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=smsValidation")
    Observable<SmsValidationResponse> smsValidation(
            @Field("token") String token,
            @Field("phone") String phone,
            @Field("code") String code);

    /**
     * Token-only call to loginSetup whose reply is parsed into ConfigResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=loginSetup")
    Observable<ConfigResponse> loginSetup(@Field("token") String token);

    /**
     * The token is declared last here, so the body order is openid, nickname, avatar, token; the
     * Java names openId, name and headImg map to those field names.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=bindingWx")
    Observable<BaseResponse> bindingWeChat(
            @Field("openid") String openId,
            @Field("nickname") String name,
            @Field("avatar") String headImg,
            @Field("token") String uToken);

    /**
     * Carries no user token, only type and openid, and parses straight into BindInfo rather than
     * one of the ...Response classes.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=checkRegisterOauth")
    Observable<BindInfo> isBindThirdParty(
            @Field("type") String type,
            @Field("openid") String openId);

    /**
     * Both pwd1 and pwd2 are sent as separate fields and nothing here compares them; inviteCode
     * goes out as auth_code and refferPhone as referrer_phone.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=loginMobPhone")
    Observable<FastRegisterResponse> loginMobPhone(
            @Field("phone") String phone,
            @Field("pwd1") String pwd1,
            @Field("pwd2") String pwd2,
            @Field("auth_code") String inviteCode,
            @Field("referrer_phone") String refferPhone);

    /**
     * cat_id is an int and listed first, so it is always sent; loadBanner near the end posts
     * cat_id as a String to a different controller.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Banner&a=getBannerList")
    Observable<GetBannerResponse> getBanners(
            @Field("cat_id") int catId,
            @Field("token") String token,
            @Field("agent_id") String agentId);

    /**
     * POSTs to whatever URL the caller passes, with the token as the only form field; the path,
     * including any c and a values, is entirely up to that URL.
     */
    @FormUrlEncoded
    @POST
    Observable<GetTuiJianResponse> getTuiJian(
            @Url String url,
            @Field("token") String token);

    /**
     * Sends only the page and page size, with no token or agent id; getTbHotGoodsList posts to the
     * same action but adds agent_id and parses a different class.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=getHotGoodsList")
    Observable<GetHotGoodsListResponse> getHotGoodsList(
            @Field("p") int page,
            @Field("per") int per);

    /**
     * Same path as getHotGoodsList; the extra agent_id field comes first and the reply is read as
     * GetHotTbGoodsListResponse instead.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=getHotGoodsList")
    Observable<GetHotTbGoodsListResponse> getTbHotGoodsList(
            @Field("agent_id") String agentId,
            @Field("p") int page,
            @Field("per") int per);

    /**
     * The Java parameter str is sent as goods_method; getPDDFootprintList posts the identical four
     * fields to the same action but parses another response class.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserFootprint&a=getFootprintList")
    Observable<GetFootPrintListResponse> getFootPrintList(
            @Field("token") String token,
            @Field("p") int page,
            @Field("per") int per,
            @Field("goods_method") String str);

    /**
     * Records one footprint, identified by goods_id together with goods_method.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserFootprint&a=addFootprint")
    Observable<BaseResponse> addFootPrint(
            @Field("token") String token,
            @Field("goods_id") String goodsId,
            @Field("goods_method") String goodsMethod);

    /**
     * Unlike addFootPrint this call sends no token field, only goods_id and goods_method.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserFootprint&a=cancelFootprint")
    Observable<BaseResponse> cancelFootprint(
            @Field("goods_id") String goodsId,
            @Field("goods_method") String goodsMethod);

    /**
     * Same endpoint and field names as getFootPrintList; only the declared response type,
     * GetPDDFootResponse, differs, so the caller's choice of method decides how the reply is
     * parsed.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserFootprint&a=getFootprintList")
    Observable<GetPDDFootResponse> getPDDFootprintList(
            @Field("token") String token,
            @Field("p") int p,
            @Field("per") int per,
            @Field("goods_method") String goods_method);

    /**
     * Token-only request to the deleteAllFootprint action; no goods_id or goods_method is sent.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserFootprint&a=deleteAllFootprint")
    Observable<BaseResponse> deleteAllFootprint(@Field("token") String token);

    /**
     * Posts the token and a goods_id to Goods/getGoodsMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Goods&a=getGoodsMsg")
    Observable<GetGoodsMsgResponse> getGoodsMsg(
            @Field("token") String token,
            @Field("goods_id") String goodsId);

    /**
     * num is an int and therefore always sent with the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=getHotSearch")
    Observable<GetHotSearchResponse> getHotSearch(
            @Field("token") String token,
            @Field("num") int num);

    /**
     * Token-only request to User/getCommissionRate.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getCommissionRate")
    Observable<GetCommissionRateResponse> getCommissionRate(
            @Field("token") String token
    );

    /**
     * Page is an int but per is a String, so a null per drops the page-size field while p is
     * always sent; no token is included.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=getFreeGoodsList")
    Observable<GetBuyFreeGoodsResponse> getFreeGoodsList(
            @Field("p") int page,
            @Field("per") String per
    );

    /**
     * The Java name canBuyFree maps to the server action userIsBuyFree; only the token is posted.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=userIsBuyFree")
    Observable<GetCanBuyFreeResponse> canBuyFree(
            @Field("token") String token
    );

    /**
     * Posts to the Haodanku getSalesList action with four String fields and no token; each null
     * argument removes its field.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Haodanku&a=getSalesList")
    Observable<GetTaobaoProductListResponse> getTaobaoProductList(
            @Field("sale_type") String saletype,
            @Field("cid") String cid,
            @Field("back") String back,
            @Field("min_id") String minid
    );

    /**
     * Another caller-supplied GET address, parsed into HaoDanKuResponse.
     */
    @GET
    Observable<HaoDanKuResponse> getHaoDanKuProductList(@Url String str);

    /**
     * Caller-supplied GET address parsed into AccountConfig.
     */
    @GET
    Observable<AccountConfig> getAccountConfig(@Url String str);

    /**
     * One of the calls that send the group data_type, version, timestamp, type and sign; sign is
     * passed in already computed, the interface never derives it, and here the token sits fourth
     * in the body.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=receiveBonus")
    Observable<LuckPackResponse> loadLuckyPack(
            @Field("data_type") String dataType,
            @Field("version") String version,
            @Field("timestamp") String timestamp,
            @Field("token") String token,
            @Field("type") String type,
            @Field("sign") String sign
    );

    /**
     * The path itself carries moreinfo=1 and onlyglobalinfo=1 next to c and a, so every call sends
     * those two flags; shopDetail near the end uses a caller-supplied URL and the same response
     * class.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=shopdetail&moreinfo=1&onlyglobalinfo=1")
    Observable<GetShopDetailResponse> shopDetailTesting(
            @Field("para") String param,
            @Field("shoptype") String shoptype,
            @Field("token") String token
    );

    /**
     * Page and per are ints, so both are always posted with the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TbGoodsCollect&a=getCollectList")
    Observable<GetTbCollectListResponse> getTbCollectList(
            @Field("token") String token,
            @Field("p") int page,
            @Field("per") int per
    );

    /**
     * Token-only request for the top-level categories of the TaobaoCat controller.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TaobaoCat&a=getTopCatList")
    Observable<GetTbTopCatResponse> getTbTopCatList(
            @Field("token") String token
    );


    /**
     * The parent category id is sent under the short field name pid.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TaobaoCat&a=getSubListByParent")
    Observable<GetTbSubListByParentResponse> getTbSubListByParent(
            @Field("token") String token,
            @Field("pid") String parentId
    );

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getUserMsg")
    Observable<GetUserInfoResponse> getUserInfo(
            @Field("token") String uToken);

    /**
     * uToken is sent as token and id as store_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Store&a=getStoreMsg")
    Observable<GetMallMsgResponse> getStoreMsg(
            @Field("token") String uToken,
            @Field("store_id") String id
    );

    @POST("/app.php?c=StoreReview&a=check")
    Observable<BaseResponse> storeReviewCheck();

    /**
     * Targets the getOrderList_new action; type is an int that is always sent, while a null
     * tk_status or trade_id is omitted.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TaobaoOrder&a=getOrderList_new")
    Observable<GetTbOrderListResponse> tbGetOrderList(
            @Field("token") String uToken,
            @Field("tk_status") String status,
            @Field("p") int page,
            @Field("per") int per,
            @Field("type") int type,
            @Field("trade_id") String tradeId
    );

    /**
     * Same signed field group as loadLuckyPack, but here the token is declared first, so the field
     * order in the body differs between the two calls.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserDrawApply&a=sendAlipayCode")
    Observable<SendAlipayCodeResponse> sendAlipayCode(
            @Field("token") String token,
            @Field("data_type") String dataType,
            @Field("version") String version,
            @Field("timestamp") String timestamp,
            @Field("type") String type,
            @Field("sign") String sign

    );

    /**
     * Extends the signed group with alipay_account, truename and code placed before sign; since
     * every field is a String, argument order must be matched by position.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserDrawApply&a=changeAlipay")
    Observable<BaseResponse> changeAlipay(
            @Field("token") String token,
            @Field("data_type") String dataType,
            @Field("version") String version,
            @Field("timestamp") String timestamp,
            @Field("type") String type,
            @Field("alipay_account") String account,
            @Field("truename") String truename,
            @Field("code") String code,
            @Field("sign") String sign
    );

    /**
     * Adds a goods_id to the TbGoodsCollect list for the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TbGoodsCollect&a=collect")
    Observable<BaseResponse> tbCollect(@Field("token") String token,
                                       @Field("goods_id") String goodsId);

    /**
     * Counterpart of tbCollect using the cancelCollect action with the same two fields.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TbGoodsCollect&a=cancelCollect")
    Observable<BaseResponse> tbCancelCollect(@Field("token") String token,
                                       @Field("goods_id") String goodsId);

    /**
     * The Java parameter orderId is posted under the field name order_num.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TaobaoOrder&a=apply")
    Observable<BaseResponse> tbOrderApply(@Field("token") String token,
                                          @Field("order_num") String orderId);

    /**
     * Checks collection state through the is_collect action; the reply is read as
     * IsTbCollectResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TbGoodsCollect&a=is_collect")
    Observable<IsTbCollectResponse> isTbcollect(@Field("token") String token,
                                                @Field("goods_id") String goodsId);

    /**
     * POSTs the token to a caller-supplied URL and parses GetJHSGoodsResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<GetJHSGoodsResponse> getJHSGoods(@Url String str,
                                                @Field("token") String token);

    /**
     * per is a String and page an int declared last, so a null per omits the page size while p is
     * always present.
     */
    @FormUrlEncoded
    @POST("/app.php?c=MessagePush&a=messagePushList")
    Observable<GetMessagePushListResponse> getMsgPushList(@Field("token") String token,
                                                          @Field("type") String type,
                                                          @Field("per") String per,
                                                          @Field("p") int page);

    /**
     * Token-only request to messagePushIndex.
     */
    @FormUrlEncoded
    @POST("/app.php?c=MessagePush&a=messagePushIndex")
    Observable<MessagePushIndexResponse> messagePushIndex(@Field("token") String token);

    /**
     * Posts token and phone to the SmsAliyun Send action and reads the reply with the same class
     * as smsValidation.
     */
    @FormUrlEncoded
    @POST("/app.php?c=SmsAliyun&a=Send")
    Observable<SmsValidationResponse> sendAliSms(@Field("token") String token,
                                                 @Field("phone") String phone);

    /**
     * Token-only call to readAllMessage; no message id is involved.
     */
    @FormUrlEncoded
    @POST("/app.php?c=MessagePush&a=readAllMessage")
    Observable<BaseResponse> readAllMessage(@Field("token") String token);

    /**
     * Marks a single message through clickMessage, identified by the id field.
     */
    @FormUrlEncoded
    @POST("/app.php?c=MessagePush&a=clickMessage")
    Observable<BaseResponse> readMessage(@Field("token") String token,
                                         @Field("id") String id);
    /**
     * Same StoreReview check path as storeReviewCheck, but this variant is form-encoded and
     * carries the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=StoreReview&a=check")
    Observable<BaseResponse> storeCheck(@Field("token") String token);

    /**
     * The goodslist parameter is a List, so Retrofit posts one goodslist entry per element, each
     * turned into text by its string converter; an empty list sends no goodslist field at all.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=orderByShopcart")
    Observable<OrderByShopCartResponse> orderByShopCart(@Field("token") String token,
                                                        @Field("address_id") String address_id,
                                                        @Field("remark") String remark,
                                                        @Field("deduction_point") String deduction_point,
                                                        @Field("goodslist") List<BuyCarBean> list
    );

    /**
     * status is a String that is dropped when null; page and per are always sent.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=getOrderList")
    Observable<GetMainOrderListResponse> getMainOrderList(@Field("token") String token,
                                                          @Field("status") String status,
                                                          @Field("p") int page,
                                                          @Field("per") int per);

    /**
     * Posts token and order_id to Order/getOrderMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=getOrderMsg")
    Observable<GetMainOrderDetailResponse> getMainOrderDetail(@Field("token") String token,
                                                              @Field("order_id") String order_id);

    /**
     * Sends the group id and pay_method to UserGroup/upgrade and parses UserUpgradeResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserGroup&a=upgrade")
    Observable<UserUpgradeResponse> userUpgrade(@Field("token") String token,
                                                @Field("id") String id,
                                                @Field("pay_method") String pay_method);

    /**
     * Same order_id plus pay_method pair, parsed into GetPayFormResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=getPayForm")
    Observable<GetPayFormResponse> getPayForm(@Field("token") String token,
                                              @Field("order_id") String order_id,
                                              @Field("pay_method") String pay_method);

    /**
     * Posts token and order_id to the Order cancel action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=cancel")
    Observable<BaseResponse> cancelOrder(@Field("token") String token,
                                         @Field("order_id") String order_id);

    /**
     * Same two fields as cancelOrder but to the confirmOrder action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=confirmOrder")
    Observable<BaseResponse> confirmOrder(@Field("token") String token,
                                          @Field("order_id") String order_id);

    /**
     * Both logistics and express_number are posted alongside the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=getLogisticsMsg")
    Observable<GetLogisticsMsgResponse> getLogisticsMsg(@Field("token") String token,
                                                        @Field("logistics") String logistics,
                                                        @Field("express_number") String express_number);

    /**
     * Token-only request for the whole address list.
     */
    @FormUrlEncoded
    @POST("/app.php?c=ConsigneeAddress&a=getAddressList")
    Observable<GetAddressListResponse> getAddressList(@Field("token") String token);

    /**
     * Removes the address named by address_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=ConsigneeAddress&a=delAddress")
    Observable<BaseResponse> delAddress(@Field("token") String token,
                                        @Field("address_id") String address_id);

    /**
     * Carries the same address fields as addAddress plus address_id, declared second; is_default
     * is a String, so its value is passed through unchanged.
     */
    @FormUrlEncoded
    @POST("/app.php?c=ConsigneeAddress&a=editAddress")
    Observable<BaseResponse> editAddress(@Field("token") String token,
                                         @Field("address_id") String address_id,
                                         @Field("province") String province,
                                         @Field("city") String city,
                                         @Field("county") String county,
                                         @Field("detail_address") String detail_address,
                                         @Field("consignee") String consignee,
                                         @Field("contact_number") String contact_number,
                                         @Field("is_default") String is_default);

    /**
     * Same field list as editAddress minus address_id; all eight values are Strings, so arguments
     * must follow this declared order.
     */
    @FormUrlEncoded
    @POST("/app.php?c=ConsigneeAddress&a=addAddress")
    Observable<BaseResponse> addAddress(@Field("token") String token,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("county") String county,
                                        @Field("detail_address") String detail_address,
                                        @Field("consignee") String consignee,
                                        @Field("contact_number") String contact_number,
                                        @Field("is_default") String is_default);

    /**
     * Sends referrer_phone and auth_code, the same field names loginMobPhone uses, to the
     * bingAuthCode action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=bingAuthCode")
    Observable<BaseResponse> bingAuthCode(@Field("token") String token,
                                          @Field("referrer_phone") String referrer_phone,
                                          @Field("auth_code") String auth_code);


    /**
     * Token-only query whose reply is parsed into WhetherBindWxResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=whetherBindingWx")
    Observable<WhetherBindWxResponse> whetherBindingWx(@Field("token") String token);

    /**
     * Token-only query parsed into IsBindTaobaoResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=whetherBindingTaobao")
    Observable<IsBindTaobaoResponse> whetherBindingTaobao(@Field("token") String token);

    /**
     * drawback_reason is posted after order_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=applyDrawback")
    Observable<BaseResponse> applyDrawback(@Field("token") String token,
                                           @Field("order_id") String order_id,
                                           @Field("drawback_reason") String drawback_reason);

    /**
     * express_number is declared before order_id here; both are Strings, so swapping them compiles
     * yet sends each value under the other name.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Order&a=fillInRefundExpressNum")
    Observable<BaseResponse> fillInRefundExpressNum(@Field("token") String token,
                                                    @Field("express_number") String express_number,
                                                    @Field("order_id") String order_id,
                                                    @Field("phone") String phone
    );

    /**
     * Token-only request to the Pdd top category list.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getTopCatList")
    Observable<GetPDDTopCatListResponse> getPDDTopCatList(@Field("token") String token);

    /**
     * Sends page, sort_type, page_size and keyword all as Strings; the two variants below post the
     * same action with one extra field each.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getGoodsList")
    Observable<GetPddListResponse> getPDDGoodsList(@Field("token") String token,
                                                   @Field("page") String page,
                                                   @Field("sort_type") String sort_type,
                                                   @Field("page_size") String page_size,
                                                   @Field("keyword") String keyword);

    /**
     * Identical to getPDDGoodsList except that cat_id is appended as the last field.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getGoodsList")
    Observable<GetPddListResponse> getPDDGoodsListWithCatId(@Field("token") String token,
                                                            @Field("page") String page,
                                                            @Field("sort_type") String sort_type,
                                                            @Field("page_size") String page_size,
                                                            @Field("keyword") String keyword,
                                                            @Field("cat_id") String cat_id);

    /**
     * Identical to getPDDGoodsList except that opt_id is appended instead of cat_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getGoodsList")
    Observable<GetPddListResponse> getPDDGoodsListWithOptId(@Field("token") String token,
                                                            @Field("page") String page,
                                                            @Field("sort_type") String sort_type,
                                                            @Field("page_size") String page_size,
                                                            @Field("keyword") String keyword,
                                                            @Field("opt_id") String opt_id);

    /**
     * Pdd goods are addressed by goods_sign rather than goods_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getGoodsDetail")
    Observable<GetPDDGoodsDetailResponse> getPDDGoodsDetail(@Field("token") String token,
                                                            @Field("goods_sign") String goods_sign);

    /**
     * Collect call keyed by goods_sign, matching getPDDGoodsDetail.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PddCollect&a=collect")
    Observable<BaseResponse> pddCollect(@Field("token") String token,
                                        @Field("goods_sign") String goods_sign);

    /**
     * Is_collect check keyed by goods_sign, parsed into IsPddCollectResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PddCollect&a=is_collect")
    Observable<IsPddCollectResponse> isPDDCollect(@Field("token") String token,
                                                  @Field("goods_sign") String goods_sign);

    /**
     * Cancel counterpart of pddCollect with the same two fields.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PddCollect&a=cancelCollect")
    Observable<BaseResponse> cancelPDDCollect(@Field("token") String token,
                                        @Field("goods_sign") String goods_sign);

    /**
     * Sends only tb_rid with no token field, unlike unbindTbRid further down which sends only a
     * token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=bindingTbRid")
    Observable<BaseResponse> bindingTbRid(@Field("tb_rid") String tb_rid);

    /**
     * Posts tb_uid together with the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=bindingTaobao")
    Observable<BaseResponse> bindingTaobao(@Field("token") String token,
                                           @Field("tb_uid") String tb_uid);


    /**
     * Token-only call to unbindTaobao.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=unbindTaobao")
    Observable<BaseResponse> unbindTaobao(@Field("token") String token);

    /**
     * Token-only check parsed into WhetherBindTbRidResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=whetherBindingTbRid")
    Observable<WhetherBindTbRidResponse> whetherBindingTbRid(@Field("token") String token);

    /**
     * Lives under the Pdd controller rather than User, although it follows the same whetherBinding
     * naming.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=whetherBindingPdd")
    Observable<WhetherBindPddResponse> whetherBindingPdd(@Field("token") String token);

    /**
     * Same field shape as the JD and VIP order lists: order_status, int page, per and type, then
     * order_sn, which is dropped when null.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PddOrder&a=getOrderList")
    Observable<GetPDDOrderListResponse> getPDDOrderList(@Field("token") String token,
                                                        @Field("order_status") String order_status,
                                                        @Field("p") int page,
                                                        @Field("per") int per,
                                                        @Field("type") int type,
                                                        @Field("order_sn") String order_sn);


    /**
     * Sends both the old phone with its code and the new phone with its code in one request.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=changeBandingMobPhone")
    Observable<BaseResponse> changeBandingMobPhone(@Field("token") String token,
                                                   @Field("old_phone") String old_phone,
                                                   @Field("old_code") String old_code,
                                                   @Field("phone") String phone,
                                                   @Field("code") String code);

    /**
     * The Java name resetPhone maps to the action sendChangeBandPhone and returns
     * ResetPhoneResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=sendChangeBandPhone")
    Observable<ResetPhoneResponse> resetPhone(@Field("token") String token);

    /**
     * Posts the tkl text unchanged beside the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=searchTkl")
    Observable<SearchTklResponse> searchTkl(@Field("token") String token,
                                            @Field("tkl") String tkl);

    /**
     * Uses the signed field group with account_type, account, truename and money added before
     * sign; money is a String, so its formatting is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserDrawApply&a=draw")
    Observable<BaseResponse> userDrawApply(@Field("token") String token,
                                           @Field("data_type") String data_type,
                                           @Field("version") String version,
                                           @Field("timestamp") String timestamp,
                                           @Field("type") String type,
                                           @Field("account_type") String account_type,
                                           @Field("account") String account,
                                           @Field("truename") String truename,
                                           @Field("money") String money,
                                           @Field("sign") String sign);



    /**
     * page is an int while per is a String, the same mix as getFreeGoodsList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getArticleList")
    Observable<GetArticleListResponse> getArticleList(@Field("token") String token,
                                                      @Field("cat_id") String cat_id,
                                                      @Field("p") int page,
                                                      @Field("per") String per);

    /**
     * Posts article_id and the token to Article/getArticleMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Article&a=getArticleMsg")
    Observable<GetArticleMsgResponse> getArticleMsg(@Field("token") String token,
                                                    @Field("article_id") String article_id);

    /**
     * Int page and per, so both are always posted.
     */
    @FormUrlEncoded
    @POST("/app.php?c=PddCollect&a=getCollectList")
    Observable<GetPDDCollectResponse> getPDDCollect(@Field("token") String token,
                                                    @Field("p") int page,
                                                    @Field("per") int per
    );

    /**
     * A GET where the token becomes a query parameter added after the fixed c and a, so it appears
     * in the URL instead of a body.
     */
    @GET("/app.php?c=Article&a=getArticleIdMsg")
    Observable<GetArticleIdMsgResponse> getArticleIdMsg(@Query("token") String token);

    /**
     * Targets the getTeamMsg_new action, token only.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getTeamMsg_new")
    Observable<GetTeamMsgResponse> getTeamMsg(@Field("token") String token);

    /**
     * goods_num and goods_sku are Strings; a null goods_sku leaves that field out.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Shopcart&a=add")
    Observable<BaseResponse> addToShopCart(@Field("token") String token,
                                           @Field("goods_id") String goods_id,
                                           @Field("goods_num") String goods_num,
                                           @Field("goods_sku") String goods_sku);

    /**
     * JD collect list with int paging fields.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongCollect&a=getCollectList")
    Observable<GetJDCollectResponse> getJDCollect(@Field("token") String token,
                                                  @Field("p") int page,
                                                  @Field("per") int per);

    /**
     * Same field shape as getPDDOrderList and vipGetOrderList, under the JingdongOrder controller.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongOrder&a=getOrderList")
    Observable<GetJDOrderListResponse> getJDOrderList(@Field("token") String token,
                                                      @Field("order_status") String order_status,
                                                      @Field("p") int page,
                                                      @Field("per") int per,
                                                      @Field("type") int type,
                                                      @Field("order_sn") String order_sn);

    /**
     * Token-only request to JingdongCat/getTopCatList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongCat&a=getTopCatList")
    Observable<GetJDTopCatListResponse> getJDTopCatList(@Field("token") String token);


    /**
     * VipOrder version of the order list with the same six fields as the JD and Pdd versions.
     */
    @FormUrlEncoded
    @POST("/app.php?c=VipOrder&a=getOrderList")
    Observable<GetVipOrderListResponse> vipGetOrderList(@Field("token") String token,
                                                        @Field("order_status") String order_status,
                                                        @Field("p") int page,
                                                        @Field("per") int per,
                                                        @Field("type") int type,
                                                        @Field("order_sn") String order_sn);

    /**
     * Token-only request to Vip/getTopCatList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Vip&a=getTopCatList")
    Observable<GetVipTopCatListResponse> getVipTopCatList(@Field("token") String token);

    /**
     * Collect call for a JD goods_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongCollect&a=collect")
    Observable<BaseResponse> jdCollect(@Field("token") String token,
                                       @Field("goods_id") String goods_id);

    /**
     * Cancel counterpart of jdCollect.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongCollect&a=cancelCollect")
    Observable<BaseResponse> jdCancelCollect(@Field("token") String token,
                                          @Field("goods_id") String goods_id);

    /**
     * JD collection check parsed into IsJdCollectResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=JingdongCollect&a=is_collect")
    Observable<IsJdCollectResponse> isJdCollect(@Field("token") String token,
                                                @Field("goods_id") String goods_id);

    /**
     * All four values go into the URL query after c and a; a null argument drops its parameter.
     */
    @GET("/app.php?c=JdCoupon&a=getUrl")
    Observable<GetJdCouponResponse> getJDCoupon(@Query("unionId") String unionId,
                                                @Query("pid") String pid,
                                                @Query("skuid") String skuid,
                                                @Query("token") String token);

    /**
     * Same endpoint as getVipGoodsList at the end of the interface, but with a different parameter
     * order and response class, so calls to the two must not be interchanged by position.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Vip&a=getKeywordGoods")
    Observable<GetVipListResponse> getVIPGoodsList(@Field("token") String token,
                                            @Field("page") int page,
                                            @Field("order") int order,
                                            @Field("page_size") int page_size,
                                            @Field("channel_type") int channel_type,
                                            @Field("field_name") String field_name,
                                            @Field("keyword") String keyword);


    /**
     * Collect call for a VIP goods_id.
     */
    @FormUrlEncoded
    @POST("/app.php?c=VipCollect&a=collect")
    Observable<BaseResponse> vipCollect(@Field("token") String token,
                                          @Field("goods_id") String goods_id);

    /**
     * Cancel counterpart of vipCollect.
     */
    @FormUrlEncoded
    @POST("/app.php?c=VipCollect&a=cancelCollect")
    Observable<BaseResponse> vipCancelCollect(@Field("token") String token,
                                             @Field("goods_id") String goods_id);

    /**
     * VIP collection check parsed into IsVipCollectResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=VipCollect&a=is_collect")
    Observable<IsVipCollectResponse> isVIPCollect(@Field("token") String token,
                                                @Field("goods_id") String goods_id);

    /**
     * VIP collect list with int page and per.
     */
    @FormUrlEncoded
    @POST("/app.php?c=VipCollect&a=getCollectList")
    Observable<GetVipCollectListResponse> getVipCollectList(@Field("token") String token,
                                                            @Field("p") int page,
                                                            @Field("per") int per);

    /**
     * Posts token and goods_id to Vip/getGoodsDetail.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Vip&a=getGoodsDetail")
    Observable<GetVipGoodsDetailResponse> getVipGoodsDetail(@Field("token") String token,
                                                            @Field("goods_id") String goods_id);

    /**
     * cat_id is an int and always sent; linkman, phone and content are dropped when null.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Message&a=online")
    Observable<BaseResponse> feedback(@Field("token") String token,
                                      @Field("cat_id") int cat_id,
                                      @Field("linkman") String linkman,
                                      @Field("phone") String phone,
                                      @Field("content") String content);

    /**
     * Token-only call to User/pointMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=pointMsg")
    Observable<GetPointMsgResponse> getPointMsg(@Field("token") String token);

    /**
     * Token-only call to User/balanceMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=balanceMsg")
    Observable<GetBalanceMsgResponse> getBalanceMsg(@Field("token") String token);

    /**
     * type is a String placed before the paging ints.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=getCommissionList")
    Observable<GetCommissionListResponse> getCommissionList(@Field("token") String token,
                                                            @Field("type") String type,
                                                            @Field("p") int page,
                                                            @Field("per") int per);

    /**
     * This list uses the field name page, not p as most other lists here do.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserPointRecord&a=getPointRecordAndroid")
    Observable<GetPointRecordAndroidResponse> getPointRecord(@Field("token") String token,
                                                             @Field("page") int page,
                                                             @Field("per") int per
    );

    /**
     * Also uses page rather than p for the page number.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=getBalanceRecord")
    Observable<GetBalanceRecordResponse> getBalanceRecord(@Field("token") String token,
                                                          @Field("page") int page,
                                                          @Field("per") int per
    );

    /**
     * Token-only request to GoodsCat/getParentCatList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=GoodsCat&a=getParentCatList")
    Observable<GetMallCatResponse> getMallCat(@Field("token") String token);

    /**
     * The parent id goes out as pid, matching getTbSubListByParent's field name.
     */
    @FormUrlEncoded
    @POST("/app.php?c=GoodsCat&a=getSubCatList")
    Observable<GetChildMallCatResponse> getMallChildCat(@Field("token") String token,
                                                        @Field("pid") String pid);

    /**
     * Posts the order number as ordersn to User/allotOrder.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=allotOrder")
    Observable<BaseResponse> allotOrder(@Field("token") String token,
                                        @Field("ordersn") String ordersn);

    /**
     * cat_id, goods_name and store_id are Strings, so any filter passed as null is left out of the
     * request body.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Goods&a=getGoodsList")
    Observable<GetMallGoodsResponse> getGoodsList(@Field("token") String token,
                                                  @Field("p") int page,
                                                  @Field("per") int per,
                                                  @Field("cat_id") String cat_id,
                                                  @Field("goods_name") String goods_name,
                                                  @Field("store_id") String store_id
    );

    /**
     * Token-only call to Tbk/getGoodsSmoke.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Tbk&a=getGoodsSmoke")
    Observable<GetGoodsSmokeResponse> getGoodsSmoke(@Field("token") String token);

    /**
     * The Java parameter id is sent as board_id and, being an int, is always present.
     */
    @FormUrlEncoded
    @POST("/app.php?c=BbsArticle&a=getArticleList")
    Observable<GetResourceResponse> getResource(@Field("token") String token,
                                                @Field("p") int page,
                                                @Field("per") int per,
                                                @Field("board_id") int id
    );

    /**
     * Token-only check parsed into IsSignTodayResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserSign&a=isSignToday")
    Observable<IsSignTodayResponse> isSignToday(@Field("token") String token);

    /**
     * The path action is spelled singin, and the method name attend does not reflect that.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserSign&a=singin")
    Observable<BaseResponse> attend(@Field("token") String token);

    /**
     * Token-only check parsed into IsBindInviteCodeResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=whetherBindingAuthCode")
    Observable<IsBindInviteCodeResponse> whetherBindingAuthCode(@Field("token") String token);

    /**
     * Targets getTeamList_new; search and type are Strings dropped when null, with type declared
     * last.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getTeamList_new")
    Observable<GetTeamListResponse> getTeamList(@Field("token") String token,
                                                @Field("search") String search,
                                                @Field("p") int page,
                                                @Field("per") int per,
                                                @Field("type") String type);

    /**
     * Reads UserSign/getSignRecord into GetBonusRecordResponse, using page and per.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserSign&a=getSignRecord")
    Observable<GetBonusRecordResponse> getBonusRecord(@Field("token") String token,
                                                      @Field("page") int page,
                                                      @Field("per") int per
    );


    /**
     * The Java name getGoodsMoney maps to the bobao action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=bobao")
    Observable<GetGoodsMoneyResponse> getGoodsMoney(@Field("token") String token);

    /**
     * Sends only the token, whereas bindingTbRid sends only tb_rid.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=unbindTbRid")
    Observable<BaseResponse> unbindTbRid(@Field("token") String token);

    /**
     * search is a String that is left out when null.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Store&a=getStoreList")
    Observable<GetStoreListResponse> getStoreList(@Field("token") String token,
                                                  @Field("p") int page,
                                                  @Field("per") int per,
                                                  @Field("search") String search);

    /**
     * Posts phone, code and the new pwd with the token.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserAccount&a=findPwdByPhone")
    Observable<BaseResponse> findPwdByPhone(@Field("token") String token,
                                            @Field("phone") String phone,
                                            @Field("code") String code,
                                            @Field("pwd") String pwd);

    /**
     * Posts the token and an id to BbsArticle/updateShareNum.
     */
    @FormUrlEncoded
    @POST("/app.php?c=BbsArticle&a=updateShareNum")
    Observable<BaseResponse> updateShareNum(@Field("token") String token,
                                                        @Field("id") String id);

    /**
     * Token-only call to UserBalanceRecord/rebateText.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=rebateText")
    Observable<GetRebateTextResponse> getRebateText(@Field("token") String token);

    /**
     * Token-only call to UserBalanceRecord/ranking.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=ranking")
    Observable<RankingResponse> ranking(@Field("token") String token);

    /**
     * Uses the isCheck action, not the check action of storeCheck.
     */
    @FormUrlEncoded
    @POST("/app.php?c=StoreReview&a=isCheck")
    Observable<BaseResponse> isStoreCheck(@Field("token") String token);

    /**
     * Same signed group and order as sendAlipayCode, token first and sign last.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=isReceiveBonus")
    Observable<IsReceiveBonusResponse> isReceiveBonus(@Field("token") String token,
                                 @Field("data_type") String data_type,
                                 @Field("version") String version,
                                 @Field("timestamp") String timestamp,
                                 @Field("type") String type,
                                 @Field("sign") String sign
    );

    /**
     * type is an int here and therefore always sent, unlike the String type of getCommissionList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=getBalanceRecord2android")
    Observable<GetBalanceRecord2androidResponse> getBalanceRecord2android(
            @Field("token") String token,
            @Field("page") int page,
            @Field("per") int per,
            @Field("type") int type
    );

    /**
     * Posts token and phone to the MobSms mobPhoneLogin action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=MobSms&a=mobPhoneLogin")
    Observable<BaseResponse> mobPhoneLogin(@Field("token") String token,
                                           @Field("phone") String phone);

    /**
     * All thirteen profile values are Strings; a null argument omits that field from the body, and
     * how the server treats an absent field is not decided here.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=editUserMsg")
    Observable<BaseResponse> editUserInfo(@Field("token") String token,
                                                 @Field("nickname") String nickname,
                                                 @Field("truename") String truename,
                                                 @Field("height") String height,
                                                 @Field("weight") String weight,
                                                 @Field("birthday") String birthday,
                                                 @Field("weixin") String weixin,
                                                 @Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("county") String county,
                                                 @Field("detail_address") String detail_address,
                                                 @Field("signature") String signature,
                                                 @Field("sex") String sex
        );

    /**
     * Token-only call to User/expMsg.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=expMsg")
    Observable<GetUserExpInfoResponse> getUserExpMsg(@Field("token") String token);

    /**
     * Sends phone with the token to Ty/getTyLink.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Ty&a=getTyLink")
    Observable<GetTyLinkResponse> getTyLink(@Field("token") String token,
                                            @Field("phone") String phone);

    /**
     * The statistics2 action is read into GetUserVipInfoResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=statistics2")
    Observable<GetUserVipInfoResponse> getVipData(@Field("token") String token);

    /**
     * Token-only call to UserGroup/getGroupList.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserGroup&a=getGroupList")
    Observable<GetGroupListResponse> getGroupList(@Field("token") String token);

    /**
     * Token-only call to UserGroup/getFee.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserGroup&a=getFee")
    Observable<GetFeeResponse> getFee(@Field("token") String token);

    /**
     * Token-only call to the TbActivity action.
     */
    @FormUrlEncoded
    @POST("/app.php?c=TbActivity&a=getNewYearShoppingFestivalMsg")
    Observable<GetNewYearShoppingFestivalMsgResponse> getNewYearShoppingFestivalMsg(@Field("token") String token);

    /**
     * Token-only call to Pdd/getRecordLink.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Pdd&a=getRecordLink")
    Observable<GetRecordLinkResponse> getRecordLink(@Field("token") String token);

    /**
     * Token-only call to User/getTeamStatistics.
     */
    @FormUrlEncoded
    @POST("/app.php?c=User&a=getTeamStatistics")
    Observable<GetTeamIncomeStatisticsResponse> getTeamInComeStatistics(@Field("token") String token);

    /**
     * Token-only call to UserSign/getContinuousDay.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserSign&a=getContinuousDay")
    Observable<GetContinuousDayResponse> getContinuousDay(@Field("token") String token);

    /**
     * getSignMsg is read into BonusResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserSign&a=getSignMsg")
    Observable<BonusResponse> getSignMsg(@Field("token") String token);

    /**
     * drawStatistics is read into GetDrawAmountResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=drawStatistics")
    Observable<GetDrawAmountResponse> drawStatistics(@Field("token") String token);

    /**
     * cat_id is a String here, posted to Marketing/getBkList, unlike the int cat_id of getBanners.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Marketing&a=getBkList")
    Observable<GetBannerInfoResponse> loadBanner(@Field("token") String token,
                                                  @Field("cat_id") String cat_id);

    /**
     * Caller-supplied URL with the token as its only field, parsed into the same class as
     * shopDetailTesting.
     */
    @FormUrlEncoded
    @POST
    Observable<GetShopDetailResponse> shopDetail(@Url String str,
                                                 @Field("token") String token);

    /**
     * The statistics action, as opposed to statistics2, is read into
     * GetMineIncomeStatisticsResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=UserBalanceRecord&a=statistics")
    Observable<GetMineIncomeStatisticsResponse> getMineIncomeStatistics(@Field("token") String token);

    /**
     * Posts to the same action as getVIPGoodsList but declares keyword first and field_name last,
     * and parses GetVipGoodsResponse.
     */
    @FormUrlEncoded
    @POST("/app.php?c=Vip&a=getKeywordGoods")
    Observable<GetVipGoodsResponse> getVipGoodsList(@Field("token") String token,
                                                    @Field("keyword") String keyword,
                                                    @Field("channel_type") int channel_type,
                                                    @Field("page_size") int page_size,
                                                    @Field("page") int page,
                                                    @Field("order") int order,
                                                    @Field("field_name") String field_name);


}
