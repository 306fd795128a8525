/*
 * Makes a new random identifier on every call; calls share no state.
 */
package com.example.zqyears_java.utils;

import java.util.UUID;

/**
 * 编号生成工具。
 */
public class NumberUtils {

    //随机 UUID（32 位十六进制，去掉横线），用作一次处理的唯一编号
    public static String getUUIDRandom() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
