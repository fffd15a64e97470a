/*
 * Runs the main screen's startup and resume loads and exposes one LiveData for a JD goods lookup.
 * init starts one-time loads of account, login, article and rebate data and a version check, while
 * resume picks agent or user loads by whether a token is stored, then caches splash banners. Most
 * work goes to the UserModel and SugarUserModel singletons, and the banner and version results are
 * written to SPUtils and Constants. loadJdGoodsMsg queries the JD Union goods API for one SKU in
 * the background and posts the first item to the LiveData returned by getJdGoodsMsg.
 */
package com.fennonia.sugarmall.app.module.main;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.jd.open.api.sdk.DefaultJdClient;
import com.jd.open.api.sdk.JdClient;
import com.jd.open.api.sdk.JdException;
import com.fennonia.sugarmall.app.utils.CommonUtils;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.config.Constants;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.SugarUserModel;
import com.fennonia.sugarmall.model.UserModel;
import com.fennonia.sugarmall.model.bean.GetBannerResponse;
import com.fennonia.sugarmall.model.bean.GetLastedVersionResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.core.Observable;

import jd.union.open.goods.query.request.GoodsReq;
import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.GoodsResp;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

/**
 * 描述：主页viewmodel
 */
public class MainViewModel extends AndroidViewModel {
    /**
     * Created lazily by getJdGoodsMsg, and stays null until that method is first called.
     */
    private MutableLiveData<GoodsResp> jdResp = null;

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化事件
     */
    public void event() {

    }

    public void init(){
        //商城信息
        UserModel.Ins().getAccountConfig();
        //登陆配置信息
        UserModel.Ins().getLoginConfig();
        //最新版本信息
        getLatestVersion();
        //获取新的文章关键词
        UserModel.Ins().getArticleIdMsg();
        //获取红包提示
        UserModel.Ins().getRebateText();
    }

    public void resume() {
        // With no stored token, the public agent is requested; with one, the TaoKe rebate rate and
        // user info are loaded too. The user-info load below is still started in either case.
        if(TextUtils.isEmpty(SPUtils.get("token",""))){
            //没有token  直接拿公开token
            UserModel.Ins().getAgent();
        } else {
            UserModel.Ins().getRate();
            UserModel.Ins().loadUserInfo(new DefaultObserver<Boolean>() {
                @Override
                public void onNext(@NonNull Boolean loaded) {
                }
            });
        }
        //用户信息
        SugarUserModel.Ins().loadUserInfo(new DefaultObserver<Boolean>() {
            @Override
            public void onNext(@NonNull Boolean aBoolean) {

            }
        });
        //开屏广告
        getSplashBanner();

    }

    /**
     * Returns the same instance on every call, so a view observing it here receives what
     * loadJdGoodsMsg posts.
     */
    public MutableLiveData<GoodsResp> getJdGoodsMsg() {
        if (jdResp == null) {
            jdResp = new MutableLiveData<>();
        }
        return jdResp;
    }

    public void loadJdGoodsMsg(String skuId) {

        // The callable runs when RxTools subscribes. Anything it throws, including a
        // NumberFormatException from a null or non-numeric skuId or the JdException below, reaches
        // the observer as an error instead of a posted value, so the LiveData keeps its previous
        // item.
        RxTools.setSubscribe(Observable.fromCallable(() -> {
            JdClient client = new DefaultJdClient("https://router.jd.com/api", "", "YOUR_JD_APP_KEY", "YOUR_JD_APP_SECRET");


            UnionOpenGoodsQueryRequest request = new UnionOpenGoodsQueryRequest();

            GoodsReq goodsReq = new GoodsReq();
            goodsReq.setSkuIds(new Long[]{Long.valueOf(skuId)});//这里的sku_id填自己想要查询的sku 可以传多个

            // Asks for page 1 with up to 6 items, but only the first returned item is used below.
            goodsReq.setPageSize(6);//根据自己需要设置
            goodsReq.setPageIndex(1);

            request.setGoodsReqDTO(goodsReq);

            UnionOpenGoodsQueryResponse response = client.execute(request);

            // A null or empty data array becomes a JdException, because fromCallable may not emit
            // null.
            if (response.getData() != null && response.getData().length > 0) {
                return response.getData()[0];
            } else {
                throw new JdException("Response data is null");
            }
        }), new DefaultObserver<GoodsResp>() {
            @Override
            public void onNext(@NonNull GoodsResp goodsResp) {
                // postValue can be called from any thread, so this works whichever scheduler
                // RxTools delivers on.
                getJdGoodsMsg().postValue(goodsResp);
            }
        });
    }

    /**
     * 获取开屏广告
     */
    private void  getSplashBanner(){
        //轮播
        String token = SPUtils.get("token","");
        // Only a successful response overwrites the cached "splash_ads" JSON, so a failed request
        // keeps the last saved banners. Token and agent_id default to empty strings.
        RxTools.setSubscribe(ApiManger.taokeApi().getBanners(9, token,SPUtils.get("agent_id","")), new DefaultObserver<GetBannerResponse>() {
            @Override
            public void onNext(@NonNull GetBannerResponse getBannerResponse) {
                if(getBannerResponse.isSuccess()){
                    SPUtils.save( "splash_ads",new Gson().toJson(getBannerResponse.data));
                }
            }
        });
    }

    /**
     * 获取最新的版本信息
     */
    private void getLatestVersion() {
        RxTools.setSubscribe(ApiManger.quwuApi().getLatestVersion("android"),
                new DefaultObserver<GetLastedVersionResponse>() {
                    @Override
                    public void onNext(@NonNull GetLastedVersionResponse getLastedVersionResponse) {
                        // Any code other than 200 leaves Constants.seconds_verify unchanged.
                        if (getLastedVersionResponse.code == 200) {
                            try {
                                // Compares the fixed client version string with the server's
                                // version_code. A result of zero or below sets "1", and a positive
                                // result sets "2". A null data object or a compareVersion failure
                                // lands in the catch and changes nothing.
                                int result = CommonUtils.compareVersion("1.0.118", getLastedVersionResponse.data.version_code);
                                Log.d("MainActivity", "compare result:" + result);
                                Log.d("MainActivity", "current version:1.0.118, server version:" + getLastedVersionResponse.data.version_code);
                                if (result <= 0) {
                                    Constants.seconds_verify = "1";
                                } else {
                                    Constants.seconds_verify = "2";
                                }

                            } catch (Exception e) {
                                Log.d("MainActivity", e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
