/*
 * Rebuilds the expected access_token by hand and compares it with what AccessTokenUtil puts into
 * MapUtils' base fields. The first test also checks that ecs_id appears only while a token is
 * saved. The second test checks that the multipart signing of both the app's AccessTokenUtil and
 * the picker library's AccessTokenUtil yields the same token text as their form-field signing.
 */
package com.test.cheng.practice.utils;

import com.test.cheng.practice.model.singleton.TokenSingleton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Every request carries MapUtils' fields and the access_token that AccessTokenUtil signs them
 * with: MD5 of secret + "k=v&..." in key order + secret, as 32 lower-case hex digits.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {
    /**
     * Signing secret placed before and after the joined fields in the expected string.
     */
    private static final String SECRET = "fppllekrvj218jfjkff";

    @Test
    public void signsTheSortedFieldsAndTheSessionWithTheSecret() throws Exception {
        TokenSingleton.clearToken();
        // With no saved token, the base fields leave out ecs_id.
        assertFalse(MapUtils.getHttpMap().containsKey("ecs_id"));

        TokenSingleton.saveToken("sess42");
        long now = System.currentTimeMillis() / 1000;
        TreeMap<String, Object> map = MapUtils.getHttpMap();
        long timestamp = (Long) map.get("timestamp");
        // The timestamp is in seconds. Two seconds of slack covers a clock tick between the two
        // readings.
        assertTrue(Math.abs(timestamp - now) <= 2);
        map.put("act", "login");
        map.put("username", "买家");

        // getMD5 writes access_token into the map passed in, which is why the map is read
        // afterwards.
        AccessTokenUtil.getMD5(map);

        // The keys appear in TreeMap order, which is the same order the signer uses to join them.
        String signed = SECRET + "act=login&device_number=111&ecs_id=sess42&nonce=123&platform=2&timestamp="
                + timestamp + "&username=买家&version=1.0" + SECRET;
        byte[] digest = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, digest)), map.get("access_token"));
        // Seven base fields plus act, username and access_token give the nine entries, with ecs_id
        // among the base seven.
        assertEquals(9, map.size());
    }

    @Test
    public void multipartFieldsAreSignedByTheirTextAsFormFieldsAre() throws Exception {
        TreeMap<String, Object> fields = new TreeMap<>();
        fields.put("act", "data_aut");
        fields.put("ecs_id", "sess42");
        TreeMap<String, RequestBody> parts = new TreeMap<>();
        for (String key : fields.keySet()) {
            parts.put(key, RequestBody.create(MediaType.parse("text/plain"), (String) fields.get(key)));
        }
        // Each signer gets its own copies, because getMD5 adds access_token to the map it signs,
        // and a token left over from one call would be signed by the next.
        TreeMap<String, RequestBody> pickerParts = new TreeMap<>(parts);
        TreeMap<String, Object> pickerFields = new TreeMap<>(fields);
        assertEquals(AccessTokenUtil.getMD5(fields).get("access_token"), text(AccessTokenUtil.getRequesMD5(parts).get("access_token")));
        assertEquals(com.jzxiang.pickerview.net.AccessTokenUtil.getMD5(pickerFields).get("access_token"),
                text(com.jzxiang.pickerview.net.AccessTokenUtil.getRequesMD5(pickerParts).get("access_token")));
    }

    /**
     * Writes the part's bytes into a buffer and reads them back as UTF-8, giving the token text
     * the multipart signer produced.
     */
    private static String text(RequestBody body) throws Exception {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }
}
