/*
 * Keeps the latest source and result image paths in a static map under fixed keys, each behind a
 * weak reference, so the string can be collected while its entry remains.
 */
package com.example.zqyears_java.view.home.activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面间临时传递数据：按 key 保存弱引用，不阻止回收（持久的一份另存在 SharedPreferences）。
 */
public class WeakDataHolder {

    private static final String KEY_PATH = "path";
    private static final String KEY_RESULT_PATH = "resultPath";

    private static final Map<String, WeakReference<Object>> DATA = new HashMap<>();

    //保存待处理图片的路径
    public static void setPath(String path) {
        save(KEY_PATH, path);
    }

    //保存处理结果的路径
    public static void setResultPath(String resultPath) {
        save(KEY_RESULT_PATH, resultPath);
    }

    /**
     * Synchronized on the class because the map is a shared static HashMap; null removes the key
     * rather than storing an empty reference.
     */
    private static synchronized void save(String key, Object value) {
        if (value == null) {
            DATA.remove(key);
        } else {
            DATA.put(key, new WeakReference<>(value));
        }
    }
}
