package com.example.zqyears_java.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 工具类，共用一个 Gson 实例（Gson is thread-safe）。
 * fromJson returns null for null or empty input and throws JsonSyntaxException for bad JSON.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    //泛型集合用 TypeToken 的 Type
    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
