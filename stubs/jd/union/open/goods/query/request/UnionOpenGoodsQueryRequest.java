/*
 * Stand-in for the JD union API (jd.union.open, vendor jar, not served): the goods query request.
 */
package jd.union.open.goods.query.request;

public class UnionOpenGoodsQueryRequest {
    private GoodsReq goodsReqDTO;

    public void setGoodsReqDTO(GoodsReq goodsReqDTO) {
        this.goodsReqDTO = goodsReqDTO;
    }
}
