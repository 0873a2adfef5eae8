/*
 * Signs a map of request parameters and puts the signature back into the same map under
 * access_token. Keys are joined as key=value pairs with & in TreeMap key order, a fixed string is
 * put before and after the whole text, and the text is passed to MD5.getMD5. getMD5 does this for
 * plain form values, and getRequesMD5 does it for multipart parts, reading each part's body
 * through partText. Both change and return the map they are given, so every parameter must be
 * added before signing.
 */
package com.test.cheng.practice.utils;

import java.io.IOException;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * 类描述： token
 */

public class AccessTokenUtil {
    //计算签名并放入access_token
    public static TreeMap<String, Object> getMD5(TreeMap<String, Object> treeMap) {
        // TreeMap iterates keys in ascending order, so the same parameters give the same sign text
        // whatever order they were put in.
        Set<String> mTreemapKeys = treeMap.keySet();
        String signText = "fppllekrvj218jfjkff";
        for (String key : mTreemapKeys) {
            signText += key + "=" + treeMap.get(key) + "&";
        }
        if (signText.length() > 0) {
            // For example {a=1, b=2} gives the prefix, then a=1&b=2&, and this cuts the final &
            // before the suffix is added.
            signText = signText.substring(0, signText.length() - 1);
        }
        signText += "fppllekrvj218jfjkff";
        String jiami = MD5.getMD5(signText);
        // An access_token already in the map is signed along with the rest and then replaced, so
        // sign a map only once.
        treeMap.put("access_token", jiami);
        String tem = "";
        Set<String> treeMapKey = treeMap.keySet();
        for (String key : treeMapKey) {
            tem += key + "=" + treeMap.get(key) + "&";
        }
        if (signText.length() > 0) {
            tem = tem.substring(0, signText.length() - 1);
        }
        return treeMap;
    }

    public static TreeMap<String, RequestBody> getRequesMD5(TreeMap<String, RequestBody> treeMap) {
        Set<String> mTreemapKeys = treeMap.keySet();
        String signText = "fppllekrvj218jfjkff";
        for (String key : mTreemapKeys) {
            signText += key + "=" + partText(treeMap.get(key)) + "&";
        }
        if (signText.length() > 0) {
            signText = signText.substring(0, signText.length() - 1);
        }
        signText += "fppllekrvj218jfjkff";
        String jiami = MD5.getMD5(signText);
        // The token is added as a text/plain part so it is sent like the other form parts.
        treeMap.put("access_token", RequestBody.create(MediaType.parse("text/plain"), jiami));

        return treeMap;
    }

    /** The content of a multipart part: it is signed as a form field is by its value. */
    public static String partText(RequestBody part) {
        Buffer value = new Buffer();
        try {
            // Writing into an in-memory Buffer reads the part's content without sending it, and an
            // IOException is rethrown unchecked.
            part.writeTo(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return value.readUtf8();
    }
}
