/*
 * Checks how SignInterceptor and TaoKeInterceptor rewrite requests by running them through a real
 * OkHttpClient. Its last interceptor captures the rewritten request and answers with a canned 200,
 * so nothing leaves the process. A token saved in SPUtils before each test must reappear as a
 * header. Signatures are recomputed here with SHA-256 over the stamp, secret, sorted parameters,
 * secret and nonce that the interceptor itself added, then compared with the sign it sent.
 */
package com.fennonia.sugarmall.https;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennonia.sugarmall.utils.SPUtils;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterceptorTest {
    /**
     * The secret the expected signatures are computed with; it has to match the one
     * SignInterceptor uses for the sign assertions to hold.
     */
    private static final String SECRET = "SIGN_SECRET_PLACEHOLDER";
    /**
     * Overwritten by each send with the request as the capturing interceptor saw it.
     */
    private Request sent;

    @Before
    public void setUp() {
        SPUtils.init(RuntimeEnvironment.getApplication());
        SPUtils.save("token", "tok-1");
    }

    /** Runs the request through the interceptor and keeps what would go on the wire. */
    private void send(Interceptor interceptor, Request request) throws Exception {
        // Interceptors run in the order they are added, so the one under test rewrites the request
        // before the capturing lambda, which answers without calling proceed.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            sent = chain.request();
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
        }).build();
        // Closing the response releases its body.
        client.newCall(request).execute().close();
    }

    private static String sign(String signed) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %064x keeps the leading zeros that BigInteger drops, so the hex is always 64 characters
        // long; URL-encoding it matches the encoded form the interceptor sends.
        return URLEncoder.encode(String.format("%064x", new BigInteger(1, digest)), "UTF-8");
    }

    @Test
    public void signsAGetOverItsSortedNonEmptyQuery() throws Exception {
        send(new SignInterceptor(), new Request.Builder().url("http://127.0.0.1:1/api/x?page=2&b=&A=z").build());

        assertEquals("tok-1", sent.header("X-Moyu-Token"));
        assertEquals("Android", sent.header("platform"));
        String stamp = sent.url().queryParameter("time_stamp");
        String nonce = sent.url().queryParameter("monce_str");
        // Empty values are dropped and keys are sorted with uppercase first, so "page=2&b=&A=z"
        // contributes "Az" then "page2" between the two secrets.
        assertEquals(sign(stamp + SECRET + "Az" + "page2" + SECRET + nonce), sent.url().queryParameter("sign"));
        // android_v is added as a query parameter with an empty value.
        assertEquals("", sent.url().queryParameter("android_v"));
    }

    @Test
    public void signsAFormPostOverItsDecodedFields() throws Exception {
        RequestBody form = new FormBody.Builder().add("name", "a b").add("id", "7").build();
        send(new SignInterceptor(), new Request.Builder().url("http://127.0.0.1:1/api/y").post(form).build());

        FormBody body = (FormBody) sent.body();
        String stamp = null, nonce = null, sign = null;
        for (int i = 0; i < body.size(); i++) {
            if (body.name(i).equals("time_stamp")) stamp = body.value(i);
            if (body.name(i).equals("monce_str")) nonce = body.value(i);
            // sign is read encoded to match the URL-encoded digest, while stamp and nonce are read
            // decoded.
            if (body.name(i).equals("sign")) sign = body.encodedValue(i);
        }
        // Form fields are signed decoded and sorted, so "a b" keeps its space and id comes before
        // name.
        assertEquals(sign(stamp + SECRET + "id7" + "namea b" + SECRET + nonce), sign);
    }

    @Test
    public void leavesAJsonPostUnsigned() throws Exception {
        RequestBody json = RequestBody.create("{}", MediaType.get("application/json"));
        send(new SignInterceptor(), new Request.Builder().url("http://127.0.0.1:1/api/z").post(json).build());

        Buffer buffer = new Buffer();
        sent.body().writeTo(buffer);
        // A JSON body passes through untouched but still gets the token header.
        assertEquals("{}", buffer.readUtf8());
        assertEquals("tok-1", sent.header("X-Moyu-Token"));
    }

    @Test
    public void taoKeSendsTheTokenHeaderUnsigned() throws Exception {
        send(new TaoKeInterceptor(), new Request.Builder().url("http://127.0.0.1:1/app.php?c=User&a=info").build());

        assertEquals("tok-1", sent.header("token"));
        // TaoKe sends the token under "token" and adds neither X-Moyu-Token nor a sign.
        assertNull(sent.header("X-Moyu-Token"));
        assertNull(sent.url().queryParameter("sign"));
    }
}
