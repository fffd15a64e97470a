/*
 * Stand-in for the JD open API SDK (com.jd.open.api.sdk, vendor jar, not served). It sends the
 * request as JSON to the path of serverUrl on the stand-in backend named by the system property
 * sugarmall.backend (JdUnionRoutes answers there from its catalogue) and reads the goods from the
 * answer; without that property there is no JD server here and every request fails.
 */
package com.jd.open.api.sdk;

import com.google.gson.Gson;

import jd.union.open.goods.query.request.UnionOpenGoodsQueryRequest;
import jd.union.open.goods.query.response.UnionOpenGoodsQueryResponse;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DefaultJdClient implements JdClient {
    private final String serverUrl;

    public DefaultJdClient(String serverUrl, String accessToken, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
    }

    @Override
    public UnionOpenGoodsQueryResponse execute(UnionOpenGoodsQueryRequest request) throws JdException {
        String backend = System.getProperty("sugarmall.backend");
        if (backend == null) {
            throw new JdException("JD union API is not reachable: " + serverUrl);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(backend + URI.create(serverUrl).getPath()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(request).getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new JdException("JD union API answered " + connection.getResponseCode());
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, UnionOpenGoodsQueryResponse.class);
            }
        } catch (IOException e) {
            throw new JdException("JD union API is not reachable: " + e.getMessage());
        }
    }
}
