package com.fennonia.sugarmall.app.module.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.alibclogin.AlibcLogin;
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback;
import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.base.BaseResponse;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetUserExpInfoResponse;
import com.fennonia.sugarmall.model.bean.IsBindTaobaoResponse;
import com.fennonia.sugarmall.model.bean.UserExpInfo;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.annotations.NonNull;

/**
 * State of the older Mine page: whether the user's Taobao account is bound, the outcome of binding
 * it (1 bound, 2 Taobao sign-in not granted, -1 the binding failed) and the user's experience.
 */
public class MineViewModel extends ViewModel {
    /** false until the server says otherwise, so the page can read it at once */
    private final MutableLiveData<Boolean> isBindTaoBao = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> bindTaoBaoResult = new MutableLiveData<>();
    private final MutableLiveData<UserExpInfo> expMsg = new MutableLiveData<>();

    public LiveData<Boolean> getIsBindTaoBao() {
        return isBindTaoBao;
    }

    public LiveData<Integer> getBindTaoBaoResult() {
        return bindTaoBaoResult;
    }

    /** The experience that getExpMsg loaded last. */
    public LiveData<UserExpInfo> getUserExpInfo() {
        return expMsg;
    }

    /** Asks the server whether the Taobao account is bound ("Y"); a failed answer counts as not bound. */
    public void whetherBondTaoBao() {
        RxTools.setSubscribe(ApiManger.taokeApi().whetherBindingTaobao(SPUtils.get("token", "")),
                new DefaultObserver<IsBindTaobaoResponse>() {
                    @Override
                    public void onNext(@NonNull IsBindTaobaoResponse response) {
                        isBindTaoBao.setValue(response.code == 0 && response.data != null
                                && "Y".equals(response.data.is_binding));
                    }
                });
    }

    /** Signs in to Taobao, then binds that session to the user. */
    public void bindTaoBao() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(String sessionId, String openId) {
                RxTools.setSubscribe(ApiManger.taokeApi().bindingTaobao(SPUtils.get("token", ""), sessionId),
                        new DefaultObserver<BaseResponse>() {
                            @Override
                            public void onNext(@NonNull BaseResponse response) {
                                bindTaoBaoResult.setValue(response.code == 0 ? 1 : -1);
                                if (response.code == 0) {
                                    isBindTaoBao.setValue(true);
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                bindTaoBaoResult.setValue(-1);
                            }
                        });
            }

            @Override
            public void onFailure(int code, String msg) {
                bindTaoBaoResult.postValue(2);
            }
        });
    }

    /** Loads the user's experience. */
    public void getExpMsg() {
        RxTools.setSubscribe(ApiManger.taokeApi().getUserExpMsg(SPUtils.get("token", "")),
                new DefaultObserver<GetUserExpInfoResponse>() {
                    @Override
                    public void onNext(@NonNull GetUserExpInfoResponse response) {
                        if (response.code == 0) {
                            expMsg.setValue(response.data);
                        }
                    }
                });
    }
}
