/*
 * Converts objects to and from JSON through one shared Gson instance, and reads a bundled asset
 * into an org.json JSONObject. The Type overload serves generic targets such as lists, where a
 * Class object cannot carry the element type.
 */
package com.example.zqyears_java.utils;

import java.io.InputStream;
import java.io.IOException;
import java.io.ByteArrayOutputStream;
import org.json.JSONObject;
import org.json.JSONException;
import android.content.Context;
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

    /**
     * 购买页滚动的购买者数据，来自 assets/fake_user.json；读不到时返回 null
     */
    public static JSONObject getFakeUser(Context context) {
        // try-with-resources closes the asset stream whether reading succeeds or fails.
        try (InputStream in = context.getAssets().open("fake_user.json")) {
            // The whole file is buffered in memory first, because JSONObject needs the complete
            // text.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Utils.copy(in, out);
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            // Malformed JSON in the asset ends here as well, so it is logged and yields null just
            // like a missing file.
            Loger.e("GsonUtils", e.getMessage());
            return null;
        }
    }
}
