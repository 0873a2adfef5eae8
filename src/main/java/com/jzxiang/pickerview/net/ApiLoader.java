/*
 * Builds one ApiManager through Retrofit for each base URL, with Gson converting the bodies, and
 * caches it so later calls with the same URL reuse it.
 */
package com.jzxiang.pickerview.net;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives this package's ApiManager on the shop server of the app's ApiLoader.baseUrl().
 */
public class ApiLoader {
    private static final Map<String, ApiManager> APIS = new HashMap<>();

    /**
     * The base URL is read again on every call, so a changed URL gets a new client; synchronized
     * so two threads cannot both build one for the same URL.
     */
    public static synchronized ApiManager newApi() {
        String baseUrl = com.test.cheng.practice.model.net.ApiLoader.baseUrl();
        ApiManager api = APIS.get(baseUrl);
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiManager.class);
            APIS.put(baseUrl, api);
        }
        return api;
    }
}
