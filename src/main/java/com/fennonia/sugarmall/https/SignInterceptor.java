/*
 * Signs outgoing OkHttp requests for the app's API. intercept adds version, platform and
 * X-Moyu-Token headers, then passes GET requests to addGetParams and POST requests to
 * addPostParams. Each of those builds a string of timestamp, secret, sorted parameters, secret and
 * a random nonce, hashes it through shaEncrypt and bytes2Hex, and appends sign, time_stamp and
 * monce_str to the query or form. Requests with other methods, and POSTs whose body isn't a
 * FormBody, go out with the headers only.
 */
package com.fennonia.sugarmall.https;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.fennonia.sugarmall.utils.SPUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class SignInterceptor implements Interceptor {

    /**
     * Placed both after the timestamp and before the nonce in every string that is hashed.
     */
    private static final String SECRET = "SIGN_SECRET_PLACEHOLDER";

    /**
     * Names of the parameters this class adds. android_v gets an empty value, so it never enters
     * the signed string, and the last three are added after hashing, so they are not signed
     * either.
     */
    private static final String KEY_ANDROID_VERSION = "android_v";
    private static final String KEY_STAMP = "time_stamp";
    private static final String KEY_MONCE_STR = "monce_str";
    private static final String KEY_SIGN = "sign";


    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        final String userToken = SPUtils.get("token", "");

        Request original = chain.request();
        Request request = original.newBuilder()
                .addHeader("version", Build.VERSION.RELEASE)
                .addHeader("platform", "Android")
                .addHeader("X-Moyu-Token", userToken)
                .build();

        // Only GET and POST are signed, so the PUT and DELETE endpoints in SugarApiService keep
        // just the headers.
        String method = request.method();
        if (method.equalsIgnoreCase("GET")) {
            request = addGetParams(request);
        } else if (method.equalsIgnoreCase("POST")) {
            request = addPostParams(request);
        }

        Response response = chain.proceed(request);
        return response;
    }


    private Request cheApi(Request request, String userToken) {
        String dataArray[] = {"/api/sms/smsLogin", "/api/sms/send", "/api/sms/freeLogin"};

        String url = request.url().uri().toString();
        Pattern pattern = Pattern.compile("/api(.*?)\\?|");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            String    path = matcher.group(1);
            if (! Arrays.asList(dataArray).contains(path)) {
                request = request.newBuilder().addHeader("X-Moyu-Token", userToken).build();
            }
        }
        return request;
    }

    private Request addGetParams(final Request request) throws UnsupportedEncodingException {
        // Seconds since the epoch. The nonce is a random integer below 2^165 written in decimal,
        // so it has up to 50 digits.
        final long timestamp = System.currentTimeMillis() / 1000;
        final String nonceStr = new BigInteger(165, new Random()).toString(10).toUpperCase();

        final StringBuilder sb = new StringBuilder(timestamp + SECRET);

        final HttpUrl original = request.url();

        // android_v is appended before the names are read, so it shows in the final URL but adds
        // nothing to sb because its value is empty.
        final HttpUrl.Builder urlSignBuilder = original.newBuilder().addQueryParameter(KEY_ANDROID_VERSION, "");
        final HttpUrl httpUrl = urlSignBuilder.build();

        Set<String> querySet = httpUrl.queryParameterNames();
        List<String> queryList = new ArrayList<>(querySet);
        // Natural String order compares UTF-16 code units, so uppercase sorts first: Page, id,
        // page. Only the first value of a repeated name is used, decoded as OkHttp returns it.
        // Example: ?b=2&a=1 hashes timestamp + secret + a1b2 + secret + nonce.
        Collections.sort(queryList);
        for (int i = 0; i < queryList.size(); i++) {
            String keyName = queryList.get(i);
            List<String> result = httpUrl.queryParameterValues(keyName);
            if (TextUtils.isEmpty(keyName) || result.size() <= 0) continue;

            String keyValue = result.get(0);

            if (!TextUtils.isEmpty(keyValue)) {
                sb.append(keyName).append(keyValue);
            }
        }

        sb.append(SECRET).append(nonceStr);

        // The digest is 64 lowercase hex characters, which URL encoding leaves unchanged.
        String sign = URLEncoder.encode(shaEncrypt(sb.toString()), "UTF-8");

        final HttpUrl finalUrl = httpUrl.newBuilder()
                .addQueryParameter(KEY_SIGN, sign)
                .addQueryParameter(KEY_STAMP, String.valueOf(timestamp))
                .addQueryParameter(KEY_MONCE_STR, nonceStr)
                .build();

        return request.newBuilder().url(finalUrl).build();
    }

    private Request addPostParams(final Request request) throws UnsupportedEncodingException {
        RequestBody requestOriginBody = request.body();

        // Only form bodies can be read as name/value pairs here, so any other body is returned
        // unsigned, including the empty one Retrofit sends for a POST with no parameters.
        if (!(requestOriginBody instanceof FormBody)) return request;

        final long timestamp = System.currentTimeMillis() / 1000;
        final String nonceStr = new BigInteger(165, new Random()).toString(10).toUpperCase();

        final StringBuilder sb = new StringBuilder(timestamp + SECRET);

        final List<String> keySet = new ArrayList<>();
        final Map<String, String> paramsMap = new HashMap<>();
        final FormBody.Builder formBuilder = new FormBody.Builder(StandardCharsets.UTF_8);

        final FormBody originFormBody = (FormBody) requestOriginBody;

        for (int i = 0; i < originFormBody.size(); i++) {
            // Names stay encoded for sorting and signing while values are decoded, so a value sent
            // as a%2Fb is signed as a/b.
            final String key = originFormBody.encodedName(i);
            final String value = originFormBody.encodedValue(i);

            keySet.add(key);
            // Pairs are copied as already encoded, so the rebuilt body carries the original text
            // unchanged.
            formBuilder.addEncoded(key, value);

            // For a repeated name, keySet holds it twice but the map keeps the last value, so
            // a=1&a=2 is signed as a2a2.
            paramsMap.put(key, URLDecoder.decode(value, "UTF-8"));
        }

        //add device variable
        keySet.add(KEY_ANDROID_VERSION);
        formBuilder.addEncoded(KEY_ANDROID_VERSION, URLEncoder.encode("", "UTF-8"));
        paramsMap.put(KEY_ANDROID_VERSION, "");

        Collections.sort(keySet);

        for (int i = 0; i < keySet.size(); i++) {
            String key = keySet.get(i);
            String value = paramsMap.get(key);

            // Empty values, including android_v, add nothing to the string.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;

            sb.append(key).append(value);
        }

        sb.append(SECRET).append(nonceStr);

        String sign = URLEncoder.encode(shaEncrypt(sb.toString()), "UTF-8");

        formBuilder.addEncoded(KEY_SIGN, sign);
        formBuilder.addEncoded(KEY_STAMP, String.valueOf(timestamp));
        formBuilder.addEncoded(KEY_MONCE_STR, nonceStr);


        RequestBody formBody = formBuilder.build();
        // post() swaps in the rebuilt body, and the headers set in intercept carry over through
        // newBuilder.
        return request.newBuilder().post(formBody).build();
    }

    /**
     * Hashes the platform-default-charset bytes of source with SHA-256 and returns lowercase hex,
     * or null if the algorithm is unavailable.
     */
    private static String shaEncrypt(String source) {
        String encrypt = null;
        byte[] input = source.getBytes();
        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
            mDigest.update(input);
            encrypt = bytes2Hex(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
        Log.d("SignInterceptor", "encrypt:" + encrypt);
        return encrypt;
    }

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xff turns -1 into 255, which
     * gives ff, and 10 gives a, which is padded to 0a.
     */
    private static String bytes2Hex(byte[] buffer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffer.length; i++) {
            int n = buffer[i] & 0xff;
            String str = Integer.toHexString(n);
            int length = str.length();
            if (length == 1) {
                sb.append("0");
            }
            sb.append(str);
        }
        return sb.toString();
    }

}
