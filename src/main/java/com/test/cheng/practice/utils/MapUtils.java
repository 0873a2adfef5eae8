/*
 * Builds the common request parameters as a TreeMap, so the keys come out in alphabetical order.
 * The token is added only when it is non-empty, and the other fields are fixed values.
 */
package com.test.cheng.practice.utils;

import android.text.TextUtils;

import com.test.cheng.practice.model.singleton.TokenSingleton;

import java.util.Calendar;
import java.util.TreeMap;

public class MapUtils {


    public static TreeMap<String, Object> getHttpMap() {
        TreeMap<String, Object> paramsTreeMap = new TreeMap<>();
        if (!TextUtils.isEmpty(TokenSingleton.getToken())) {
            paramsTreeMap.put("ecs_id", TokenSingleton.getToken());
        }
        paramsTreeMap.put("device_number", 111);
        paramsTreeMap.put("version", "1.0");
        paramsTreeMap.put("nonce", 123);
        paramsTreeMap.put("platform", 2);
        // Calendar milliseconds divided by 1000, giving Unix time in whole seconds.
        paramsTreeMap.put("timestamp", Calendar.getInstance().getTimeInMillis() / 1000);
        return paramsTreeMap;
    }
}
