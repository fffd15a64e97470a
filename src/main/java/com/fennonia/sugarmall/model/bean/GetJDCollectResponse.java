/*
 * Response whose JDCollect data holds only goods_allid, a single String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetJDCollectResponse extends ResponseWithData<GetJDCollectResponse.JDCollect> {
    public static class JDCollect {
        public String goods_allid;
    }
}
