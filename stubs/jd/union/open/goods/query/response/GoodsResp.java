/*
 * Stand-in for the JD union API (jd.union.open, vendor jar, not served): one product of a goods
 * query.
 */
package jd.union.open.goods.query.response;

import java.io.Serializable;

public class GoodsResp implements Serializable {
    private Long skuId;
    private String skuName;

    public Long getSkuId() {
        return skuId;
    }

    public String getSkuName() {
        return skuName;
    }
}
