/*
 * Abstract entry point for three goods lookups. Each lookup reports its result through the
 * DefaultObserver it is given rather than through a return value. Ins() hands out one shared
 * GoodsModelImpl, so callers never construct the implementation themselves.
 */
package com.fennonia.sugarmall.model;

import com.fennonia.sugarmall.app.base.DefaultObserver;
import com.fennonia.sugarmall.model.bean.GetJdCouponResponse;
import com.fennonia.sugarmall.model.bean.GetTaobaoProductListResponse;
import com.fennonia.sugarmall.model.bean.HaoDanKuResponse;

public abstract class GoodsModel {

    public abstract void getJDCoupon(long Id, DefaultObserver<GetJdCouponResponse> defaultObserver);

    public abstract void getRecommendGoods(int type, DefaultObserver<HaoDanKuResponse> defaultObserver);

    public abstract void getTaobaoProductList(String pageSize, String keyword, String sort, DefaultObserver<GetTaobaoProductListResponse> defaultObserver);

    /**
     * The JVM initializes this holder class once, the first time Ins() reads it, so the single
     * instance is created lazily without explicit locking.
     */
    private static class Instance {
        private static final GoodsModel Ins = new GoodsModelImpl();
    }

    public static GoodsModel Ins() {
        return Instance.Ins;
    }
}
