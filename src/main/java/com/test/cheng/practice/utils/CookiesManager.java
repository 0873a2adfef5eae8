/*
 * Keeps OkHttp cookies per host. saveFromResponse merges a response's cookies into a static map
 * shared by every instance and writes the host's persistent ones to the "cookies" preferences.
 * loadForRequest returns the unexpired cookies that match the request. load fills a host's map
 * from preferences on first use, and both paths hold the map's lock so they never interleave.
 */
package com.test.cheng.practice.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.test.cheng.practice.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps cookies: all instances share each host's cookies, and the persistent ones are saved so
 * that they outlive the process.
 */
public class CookiesManager implements CookieJar {
    /**
     * Maps host to (cookie name to cookie); a host is absent until load first reads it.
     */
    private static final Map<String, Map<String, Cookie>> COOKIES = new HashMap<>();

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (COOKIES) {
            // Keyed by name only, so a new cookie replaces any older one of that name; for
            // example, two "sid" cookies with different paths keep just the last.
            Map<String, Cookie> hostCookies = load(url.host());
            Set<String> saved = new HashSet<>();
            for (Cookie cookie : cookies) {
                hostCookies.put(cookie.name(), cookie);
            }
            // The whole host set is rewritten each time; session cookies stay in memory only and
            // are gone after a restart.
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.persistent()) {
                    saved.add(cookie.toString());
                }
            }
            prefs().edit().putStringSet(url.host(), saved).apply();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matched = new ArrayList<>();
        synchronized (COOKIES) {
            Iterator<Cookie> iterator = load(url.host()).values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                // Expired cookies leave memory here; the iterator's remove allows this while
                // walking the map.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    matched.add(cookie);
                }
            }
        }
        return matched;
    }

    private static Map<String, Cookie> load(String host) {
        Map<String, Cookie> hostCookies = COOKIES.get(host);
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            // Cookie.parse needs a URL, so the host is rebuilt as one; strings it rejects give
            // null and are skipped.
            HttpUrl url = HttpUrl.parse("http://" + host + "/");
            for (String saved : prefs().getStringSet(host, Collections.<String>emptySet())) {
                Cookie cookie = Cookie.parse(url, saved);
                if (cookie != null) {
                    hostCookies.put(cookie.name(), cookie);
                }
            }
            COOKIES.put(host, hostCookies);
        }
        return hostCookies;
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }
}
