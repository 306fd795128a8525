/*
 * Computes the value that request maps carry in their "sign" entry. The entries are joined in
 * sorted key order with the key appended, then hashed and hex-encoded. WeixinUtils.pay signs its
 * parameter map this way just before sending it.
 */
package com.example.zqyears_java.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;

/**
 * 请求签名
 */
public class SignUtils {

    //签名密钥，占位值，上线前替换
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /**
     * Joins the entries in key order as k1=v1&k2=v2&...&key=SIGN_KEY, skipping "sign" and any
     * null or empty value, and returns the MD5 of that string as upper-case hex.
     */
    public static String getRequestSign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Skipping "sign" means a map that already holds a signature yields the same result.
            // Example: {a=1, b=2, c=""} joins as a=1&b=2&key=..., because TreeMap iterates keys in
            // order and the empty c is dropped.
            if ("sign".equals(key) || value == null || value.length() == 0) {
                continue;
            }
            sb.append(key).append("=").append(value).append("&");
        }
        sb.append("key=").append(SIGN_KEY);
        // Locale.ROOT keeps the hex letters A to F upper-case whatever the device language.
        return md5(sb.toString()).toUpperCase(Locale.ROOT);
    }

    private static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0..255, so %02x always gives two digits:
                // byte -1 becomes "ff" and byte 5 becomes "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }
}
