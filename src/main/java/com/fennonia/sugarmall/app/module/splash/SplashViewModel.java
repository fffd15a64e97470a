/*
 * Holds the splash data across activity recreation. It keeps a banner list, read once from the
 * JSON cached under "splash_ads", and a lucky pack response, filled by a LuckPackModel request.
 * Both are exposed as LiveData for SplashActivity to observe.
 */
package com.fennonia.sugarmall.app.module.splash;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.LuckPackModel;
import com.fennonia.sugarmall.model.bean.BannerBean;
import com.fennonia.sugarmall.model.bean.LuckPackResponse;
import com.fennonia.sugarmall.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashViewModel extends ViewModel {

    private MutableLiveData<List<BannerBean>> images;
    private MutableLiveData<LuckPackResponse> luckyPack;

    public LiveData<List<BannerBean>> getImages() {
        // Loading happens only on the first call. Later calls, including after recreation, return
        // the same LiveData with its list.
        if (images == null) {
            loadImages();
        }
        return images;
    }

    public LiveData<LuckPackResponse> getLuckyPack() {
        if (luckyPack == null) {
            luckyPack = new MutableLiveData<>();
        }
        return luckyPack;
    }

    private void loadImages() {
        List<BannerBean> beans = new ArrayList<>();
        images = new MutableLiveData<>();
        //加载本机缓存
        String spls = SPUtils.get("splash_ads", "");
        // An empty cache, or JSON that fails to parse, leaves the list empty; SplashActivity then
        // goes straight to the main screen.
        if (!TextUtils.isEmpty(spls)) {
            try {
                beans.addAll(new Gson().fromJson(spls, BannerBean.class).getList());
            } catch (Exception e) {
            }
        }
        // postValue delivers the list on the main thread, and LiveData keeps it for observers that
        // attach later.
        images.postValue(beans);
    }

    public void loadLuckPack(){
        LuckPackModel model = new LuckPackModel();
        model.loadLuckPack(new DefaultObserver<LuckPackResponse>() {
            @Override
            public void onNext(@NonNull LuckPackResponse response) {
                // This relies on getLuckyPack having already created luckyPack; postValue may be
                // called from any thread.
                luckyPack.postValue(response);
            }
        });
    }
}
