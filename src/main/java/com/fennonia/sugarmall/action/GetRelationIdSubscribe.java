package com.fennonia.sugarmall.action;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Gets the Taobao channel relation id for the authorization code of the Taobao sign-in (SetActivity,
 * code kept under "coded"). The id is given by Taobao's open platform, which the app reaches only
 * through the Baichuan SDK; that SDK is a stand-in here whose sign-in never succeeds, so no code is
 * ever issued and the exchange reports failure.
 */
public class GetRelationIdSubscribe implements ObservableOnSubscribe<String> {
    private final String code;

    public GetRelationIdSubscribe(String code) {
        this.code = code;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        emitter.onError(new IllegalStateException("no Taobao open platform to exchange code " + code));
    }
}
