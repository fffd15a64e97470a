/*
 * OkHttp interceptor that adds version, platform and token headers to each request, plus a
 * Content-type header chosen by method, and signs nothing.
 */
package com.fennonia.sugarmall.https;

import android.os.Build;

import com.fennonia.sugarmall.utils.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class TaoKeInterceptor implements Interceptor {


    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        final String userToken = SPUtils.get("token", "");

        Request original = chain.request();
        Request request = original.newBuilder()
                .addHeader("version", Build.VERSION.RELEASE)
                .addHeader("platform", "Android")
                .addHeader("token", userToken).build();

        String method = request.method();
        // GET gets a text/html type and POST a form-urlencoded one. addHeader appends rather than
        // replaces, and other methods get no Content-type.
        if (method.equalsIgnoreCase("GET")) {
            request = request.newBuilder().addHeader("Content-type", "text/html;charset=UTF-8").build();
        } else if (method.equalsIgnoreCase("POST")) {
            request = request.newBuilder().addHeader("Content-type", "application/x-www-form-urlencoded;charset=UTF-8").build();
        }

        Response response = chain.proceed(request);
        return response;
    }

}
