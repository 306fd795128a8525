/*
 * Builds the app's Retrofit access to HomeApi on top of one shared OkHttpClient. getHomeApi reads
 * the base URL through getBaseUrl on every call and compares it with the URL the cached HomeApi
 * was built for. When they differ it rebuilds through buildRetrofit, so a new value stored in
 * RXSPTool takes effect on the next call. The static fields are shared process-wide, and both
 * synchronized getters lock on the class, so they never run at the same time.
 */
package com.example.zqyears_java.network;


import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.model.api.HomeApi;
import com.example.zqyears_java.utils.RXSPTool;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口。The base URL is a setting read from RXSPTool under BASE_URL_KEY; when it is empty
 * DEFAULT_BASE_URL is used. Each getHomeApi call checks the setting and builds a new Retrofit
 * instance only when the URL has changed.
 */
public class NetUtil {

    //服务器地址的配置 key
    public static final String BASE_URL_KEY = "baseUrl";
    //未配置时的地址，不是真实主机
    public static final String DEFAULT_BASE_URL = "http://backend.invalid/";

    /**
     * Parsed once and reused by every body that getJsonRequestBody creates.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient okHttpClient;
    private static String currentBaseUrl;
    private static HomeApi homeApi;

    public static synchronized HomeApi getHomeApi() {
        String baseUrl = getBaseUrl();
        // A HomeApi handed out earlier stays bound to its old URL, so callers that keep one will
        // not see a change; fetch it here each time.
        if (homeApi == null || !baseUrl.equals(currentBaseUrl)) {
            Retrofit retrofit = buildRetrofit(baseUrl);
            homeApi = retrofit.create(HomeApi.class);
            currentBaseUrl = baseUrl;
        }
        return homeApi;
    }

    /**
     * JSON 请求体（application/json; charset=utf-8）
     */
    public static RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(JSON, json);
    }

    /**
     * Retrofit needs a base URL ending in "/", so one is added when missing.
     */
    public static String getBaseUrl() {
        String baseUrl = RXSPTool.getString(MyApp.getContext(), BASE_URL_KEY).trim();
        if (baseUrl.length() == 0) {
            return DEFAULT_BASE_URL;
        }
        // A stored value with spaces around it and no trailing slash is trimmed and gets the
        // slash, so it compares equal to the same address saved with one and does not trigger a
        // rebuild.
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    //所有 Retrofit 实例共用一个 client
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // Built lazily on first use: 15 s to connect and 30 s for each read and write.
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
