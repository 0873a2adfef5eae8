package com.test.cheng.practice.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String getMD5(String source) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }
}
