/*
 * Retrofit interface for the other_api host with one POST, whose LocalBindTpnsRequest Gson writes
 * as a JSON body.
 */
package com.fennonia.sugarmall.https;

import com.fennonia.sugarmall.https.RequestParams.LocalBindTpnsRequest;
import com.fennonia.sugarmall.https.response.LocalBindTpnsResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OtherApiService {

    //绑定tpns 服务
    @POST("/v3/device/account/batchoperate")
    Observable<LocalBindTpnsResponse> bindTpns(@Body LocalBindTpnsRequest request);
}
