/*
 * Builds four Retrofit services once, each on its own OkHttp client limited to HTTP/1.1 with 10 s
 * connect and 30 s read and write timeouts, and hands them out through static accessors. The
 * QuanWu, TaoKe and Sugar base URLs pass through backend(), so one system property can point them
 * all at a single host, while other_api is used as written. QuanWu, Sugar and the other host sign
 * requests with SignInterceptor; TaoKe uses TaoKeInterceptor instead, and its client is kept for
 * reuse. Everything is constructed on the first getInstance() call, through the holder class.
 */
package com.fennonia.sugarmall.https;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiManger {

    /**
     * Resolved when ApiManger is first initialised, so sugarmall.backend must be set before any
     * reference to this class. Because the field is public and non-final, reassigning it changes
     * the Sugar service only if that happens before the first getInstance().
     */
    public static String sugar_api = backend("https://api-one.example");
    /**
     * Not passed through backend(), so the sugarmall.backend property never redirects this host.
     */
    public static String other_api = "https://api.tpns.tencent.com";
    /**
     * The system property sugarmall.backend, when set (e.g. http://127.0.0.1:8080), stands for the
     * Sugar, QuanWu and TaoKe hosts (and the FAQ, suggestion and HaoDanKu hosts) alike; otherwise each keeps the
     * host given here.
     */
    public static String backend(String host) {
        // Returns host unchanged when the property is unset. The property is read on every call,
        // so each base URL reflects the value at the moment that URL is built.
        return System.getProperty("sugarmall.backend", host);
    }

    /**
     * All three values are in seconds and are shared by all four clients below.
     */
    private static final int DEFAULT_READ_TIME = 30; //读取超时时间
    private static final int DEFAULT_WRITE_TIME = 30; //写入超时时间
    private static final int DEFAULT_CONNECT_TIME = 10; //连接超时时间

    private final QuanWuApiService quanWuApiService;
    private final TaoKeApiService taoKeApiService;
    private final SugarApiService sugarApiService;
    private final OtherApiService otherApiService;
    private final OkHttpClient taoKeHttpClient;

    private ApiManger() {
        // 日志拦截器未添加到任何客户端
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // QuanWu client: SignInterceptor runs on every request made through quanWuApiService.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS);

        // Gson turns response bodies into the bean types, and the RxJava3 adapter lets service
        // methods return Observable.
        Retrofit retrofit = new Retrofit.Builder().client(builder.build())
                .baseUrl(backend("https://svc-two.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        quanWuApiService = retrofit.create(QuanWuApiService.class);


        // TaoKe requests go through TaoKeInterceptor rather than SignInterceptor.
        OkHttpClient.Builder taokeBuilder = new OkHttpClient.Builder()
                .addInterceptor(new TaoKeInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS);
        // Built into a field rather than inline, so taoKeHttpClient() exposes this same instance
        // with its interceptor, connection pool and timeouts.
        taoKeHttpClient = taokeBuilder.build();
        Retrofit taokeRetrofit = new Retrofit.Builder().client(taoKeHttpClient)
                .baseUrl(backend("https://svc-three.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        taoKeApiService = taokeRetrofit.create(TaoKeApiService.class);


        OkHttpClient.Builder sugarBuilder = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS);

        // Reads the sugar_api field as it stands at construction time instead of calling backend()
        // again.
        Retrofit sugarRetrofit = new Retrofit.Builder().client(sugarBuilder.build())
                .baseUrl(sugar_api)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        sugarApiService = sugarRetrofit.create(SugarApiService.class);

        OkHttpClient.Builder otherClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                .connectTimeout(DEFAULT_CONNECT_TIME, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIME, TimeUnit.SECONDS);

        Retrofit otherRequest = new Retrofit.Builder().client(otherClientBuilder.build())
                .baseUrl(other_api)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        otherApiService = otherRequest.create(OtherApiService.class);
    }

    /**
     * Creates the single instance lazily: the JVM initialises SingletonHolder only on its first
     * use here, and class initialisation runs once even with concurrent callers.
     */
    public static ApiManger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each static accessor forces construction of all four services on first use, even when only
     * one is needed.
     */
    public static QuanWuApiService quwuApi() {
        return getInstance().quanWuApiService;
    }

    public static TaoKeApiService taokeApi() {
        return getInstance().taoKeApiService;
    }

    public static SugarApiService sugarApi() {
        return getInstance().sugarApiService;
    }

    public static OtherApiService otherApi() {
        return getInstance().otherApiService;
    }

    public static OkHttpClient taoKeHttpClient() {
        return getInstance().taoKeHttpClient;
    }


    private static class SingletonHolder {
        private static final ApiManger INSTANCE = new ApiManger();
    }
}
