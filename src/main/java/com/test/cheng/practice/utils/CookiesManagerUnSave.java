/*
 * Keeps cookies in memory, keyed by the URL of each response that sets them. For any request it
 * sends back the cookies from the most recently saved URL that match that request. Each save also
 * starts an async PublicRequest.getEscid call, and a result with status 0 stores its ecs_id
 * through TokenSingleton.saveToken. Nothing is written to disk.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.model.bean.Result;
import com.test.cheng.practice.model.net.BaseCallback;
import com.test.cheng.practice.model.singleton.TokenSingleton;
import com.test.cheng.practice.request.PublicRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 类描述：  保存与获取Token
 */

public class CookiesManagerUnSave implements CookieJar {
    private final HashMap<HttpUrl, List<Cookie>> cookieStore = new HashMap<>();
    private String ecs_id;
    private HttpUrl url;

    public String getEcs_id() {
        return ecs_id;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The lock covers the map and the last URL together, because loadForRequest reads both.
        synchronized (cookieStore) {
            cookieStore.put(url, cookies);
            this.url = url;
        }
        PublicRequest.getEscid().enqueue(new BaseCallback<Result<Object>>() {
            @Override
            protected void success(Result<Object> result) {
                if (result.getStatus() == 0){
                    TokenSingleton.saveToken(result.getEcs_id());
                }
            }
        });
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // 使用最近一次保存的地址对应的Cookie中与请求地址匹配的部分
        List<Cookie> cookies;
        synchronized (cookieStore) {
            cookies = cookieStore.get(this.url);
        }
        List<Cookie> matched = new ArrayList<Cookie>();
        // This is null until a response has saved cookies, and then an empty list is sent.
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie.matches(url)) {
                    matched.add(cookie);
                }
            }
        }
        return matched;
    }
}
