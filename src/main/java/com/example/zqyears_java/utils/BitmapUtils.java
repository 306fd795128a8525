package com.example.zqyears_java.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 图片转换工具
 */
public class BitmapUtils {

    /**
     * Base64 字符串转 Bitmap；可带 "data:image/png;base64," 前缀。无法解码时返回 null
     */
    public static Bitmap stringToBitmap(String string) {
        if (string == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Loger.e("BitmapUtils", e.getMessage());
            return null;
        }
    }
}
