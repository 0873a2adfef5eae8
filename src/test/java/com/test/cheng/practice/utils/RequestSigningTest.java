package com.test.cheng.practice.utils;

import com.test.cheng.practice.model.singleton.TokenSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every request carries MapUtils' fields and the access_token that AccessTokenUtil signs them
 * with: MD5 of secret + "k=v&..." in key order + secret, as 32 lower-case hex digits.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    private static final String SECRET = "fppllekrvj218jfjkff";

    @Test
    public void signsTheSortedFieldsAndTheSessionWithTheSecret() throws Exception {
        TokenSingleton.clearToken();
        assertFalse(MapUtils.getHttpMap().containsKey("ecs_id"));

        TokenSingleton.saveToken("sess42");
        long now = System.currentTimeMillis() / 1000;
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        long timestamp = (Long) map.get("timestamp");
        assertTrue(Math.abs(timestamp - now) <= 2);
        map.put("act", "login");
        map.put("username", "买家");

        AccessTokenUtil.getMD5(map);

        String signed = SECRET + "act=login&device_number=111&ecs_id=sess42&nonce=123&platform=2&timestamp="
                + timestamp + "&username=买家&version=1.0" + SECRET;
        byte[] digest = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), map.get("access_token"));
        assertEquals(9, map.size());
    }
}
