/*
 * Implements GoodsModel by building calls on ApiManger.taokeApi() and subscribing the caller's
 * observer to them. getRecommendGoods sets its threads inline, doing the work on Schedulers.io and
 * delivering on the Android main thread. getJDCoupon and getTaobaoProductList instead pass their
 * observable to RxTools.setSubscribe.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.https.ApiManger;
import com.fennonia.sugarmall.model.bean.GetJdCouponResponse;
import com.fennonia.sugarmall.model.bean.GetTaobaoProductListResponse;
import com.fennonia.sugarmall.model.bean.HaoDanKuResponse;
import com.fennonia.sugarmall.utils.RxTools;
import com.fennonia.sugarmall.utils.SPUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GoodsModelImpl extends GoodsModel {

    @Override
    public void getRecommendGoods(int type, DefaultObserver<HaoDanKuResponse> defaultObserver) {
        // ApiManger.backend is given the default host, and the fixed path is appended to its
        // result; type becomes the hour_type segment, so type 2 ends the URL with
        // /hour_type/2/min_id/1.
        String url = ApiManger.backend("http://v2.api.haodanku.com") + "/fastbuy/apikey/YOUR_HAODANKU_APIKEY/hour_type/" + type + "/min_id/1";
        ApiManger.taokeApi().getHaoDanKuProductList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(defaultObserver);
    }

    @Override
    public void getJDCoupon(long Id, DefaultObserver<GetJdCouponResponse> defaultObserver) {
        // Reads the saved token from SPUtils, which returns an empty string when none is stored;
        // the token is sent as the last request argument.
        String token = SPUtils.get("token", "");
        String unionId = "YOUR_JD_UNION_ID";

        String positionId = "YOUR_JD_POSITION_ID";

        // The numeric Id is sent as its decimal string, so 123 is sent as "123".
        RxTools.setSubscribe(ApiManger.taokeApi()
                .getJDCoupon(unionId, positionId, String.valueOf(Id), token), defaultObserver);

    }

    @Override
    public void getTaobaoProductList(String pageSize, String keyword, String sort, DefaultObserver<GetTaobaoProductListResponse> defaultObserver) {
        // pageSize is received but not forwarded; the literal "10" is sent between keyword and
        // sort.
        RxTools.setSubscribe(ApiManger.taokeApi().getTaobaoProductList(pageSize, keyword, "10", sort), defaultObserver);
    }
}
