/*
 * Typed response whose data holds goods_allid, with all ids packed into one comma-separated String
 * rather than a list. Splitting the sample value on commas yields two ids.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetVipCollectListResponse extends ResponseWithData<GetVipCollectListResponse.VipCollect>
{
//    "code": 1,
//            "msg": "success",
//            "data": {
//        "goods_allid": "5847806302,6163506770"
//    }
    public static class VipCollect {
        public String goods_allid;
    }
}
