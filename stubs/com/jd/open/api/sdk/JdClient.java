/*
 * Stand-in for the JD open API SDK (com.jd.open.api.sdk, vendor jar, not served): a client of the
 * JD union API.
 */
package com.jd.open.api.sdk;

import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

public interface JdClient {
    UnionOpenGoodsQueryResponse execute(UnionOpenGoodsQueryRequest request) throws JdException;
}
