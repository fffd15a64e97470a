/*
 * Stand-in for the JD open API SDK (com.jd.open.api.sdk, vendor jar, not served). There is no JD
 * server here, so every request fails with a JdException.
 */
package com.jd.open.api.sdk;

import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

public class DefaultJdClient implements JdClient {
    private final String serverUrl;

    public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
    }

    @Override
    public UnionOpenGoodsQueryResponse execute(UnionOpenGoodsQueryRequest request) throws JdException {
        throw new JdException("JD union API is not reachable: " + serverUrl);
    }
}
