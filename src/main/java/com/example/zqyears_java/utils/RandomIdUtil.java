/*
 * Produces a random 32-character hex identifier on each call, in the same form as
 * NumberUtils.getUUIDRandom.
 */
package com.example.zqyears_java.utils;

import java.util.UUID;

/**
 * 随机 id
 */
public class RandomIdUtil {

    //32 位随机 UUID，不带 "-"
    public static String randomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
