/*
 * Stand-in for the JD union API (jd.union.open, vendor jar, not served): the goods query answer.
 */
package jd.union.open.goods.query.response;

public class UnionOpenGoodsQueryResponse {
    private GoodsResp[] data;

    public GoodsResp[] getData() {
        return data;
    }
}
