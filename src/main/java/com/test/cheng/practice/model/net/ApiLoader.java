/*
 * Builds ApiManager proxies on a Retrofit that is made once per base URL and then reused, with an
 * OkHttp client holding a CookiesManager, Gson for bodies and RxJava call adapters.
 */
package com.test.cheng.practice.model.net;

import com.test.cheng.practice.utils.CookiesManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the ApiManager of the shop server, one Retrofit per base URL.
 */
public class ApiLoader {
    /**
     * A plain HashMap, reached only inside the synchronized retrofit method.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * The shop server's address, ending in "/": the system property "shop.server", else the
     * shop's own address.
     */
    public static String baseUrl() {
        // Retrofit rejects a base URL whose path does not end in "/".
        return System.getProperty("shop.server", "http://shop.example/");
    }

    public static ApiManager newApi() {
        // Makes a new proxy on each call, but on the cached Retrofit for the current base URL, so
        // changing the property switches servers.
        return retrofit(baseUrl()).create(ApiManager.class);
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            // Each base URL gets its own client with its own CookiesManager instance.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cookieJar(new CookiesManager())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
