/*
 * Signs request parameters by MD5-hashing them in key order between two copies of a fixed key, and
 * stores the digest under access_token.
 */
package com.jzxiang.pickerview.net;

import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccessTokenUtil {

    public static TreeMap<String, Object> getMD5(TreeMap<String, Object> map) {
        Set set = map.keySet();
        String md5Key = "YOUR_MD5_KEY";
        // the signed string is wrapped in the key on both sides
        String key = md5Key;

        for (Object aSet : set) {
            // TreeMap iterates in ascending key order, so {b=2, a=1} becomes a=1&b=2& before the
            // trailing ampersand is cut.
            key = key + ((String) aSet) + "=" + map.get(aSet) + "&";
        }
        if (key.length() > 0) {
            key = key.substring(0, key.length() - 1);
        }

        key = key + md5Key;

        key = MD5.getMD5(key);
        // The token is added after hashing, so it is not part of the signed text; the caller's own
        // map is changed and returned.
        map.put("access_token", key);

        return map;
    }

    public static TreeMap<String, RequestBody> getRequesMD5(TreeMap<String, RequestBody> map) {
        Set set = map.keySet();
        String md5Key = "YOUR_MD5_KEY";
        String key = md5Key;

        for (Object aSet : set) {
            key = key + ((String) aSet) + "=" + com.test.cheng.practice.utils.AccessTokenUtil.partText(map.get(aSet)) + "&";
        }
        if (key.length() > 0) {
            key = key.substring(0, key.length() - 1);
        }

        key = key + md5Key;

        key = MD5.getMD5(key);
        map.put("access_token", RequestBody.create(MediaType.parse("text/plain"), key));

        return map;
    }
}
