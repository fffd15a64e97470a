/*
 * Wraps one shared AsyncHttpClient. Its static block sets version and platform headers, a 9000 ms
 * timeout and an SSL socket factory. post and get add the saved token both as a header and as a
 * request parameter before sending.
 */
package com.fennonia.sugarmall.https;

import android.os.Build;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.fennonia.sugarmall.utils.SPUtils;

import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;

public class HttpUtils {
    public static final String TAG = "HttpUtils";
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        try {
            client.addHeader("version", Build.VERSION.RELEASE);
            client.addHeader("platform", "Android安卓");

        } catch (Exception e) {
            e.printStackTrace();
        }
        client.setTimeout(9000);
        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        client.setSSLSocketFactory(sf);
    }

    /**
     * Headers added here stay on the shared client for later calls. params is changed in place
     * when token is added, and it is logged before that, so the log line shows only the caller's
     * fields.
     */
    public static void post(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String token = SPUtils.get("token", "");
        client.addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8");
        client.addHeader("token", token);
        Log.d("请求参数", params.toString());
        params.put("token", token);
        client.post(url, params, responseHandler);
    }

    public static void get(String url, RequestParams params, AsyncHttpResponseHandler responseHandler) {
        String token = SPUtils.get("token", "");
        client.addHeader("Content-type", "text/html;charset=UTF-8");
        client.addHeader("token", token);
        params.put("token", token);
        client.get(url, params, responseHandler);
    }
}
