/*
 * Converts and loads images. It decodes Base64 strings, shrinks a bitmap under a size limit by
 * re-encoding it as JPEG, and downsamples files or resources by powers of two before decoding. It
 * also turns a gallery Uri into a readable path. Both decoders share sampleSize and need the
 * two-step bounds read before the real decode.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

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
            // indexOf returns -1 when there is no comma, so substring(0) keeps the whole string;
            // with a "data:...;base64," prefix everything after the first comma is decoded.
            byte[] bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Loger.e("BitmapUtils", e.getMessage());
            return null;
        }
    }

    /**
     * 压缩到 100KB 以内（JPEG 质量逐步降低），用于分享
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down by 10 from 100, so there are at most 9 re-encodes; at quality 10 the
        // loop stops even if the result is still over 100 KB.
        while (out.size() > 100 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * 按目标宽高缩小采样读取图片文件
     */
    public static Bitmap decodeBitmapFromFilePath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated; it must be switched off before the second decode or that returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 按目标宽高缩小采样读取图片资源
     */
    public static Bitmap decodeBitmapFromRes(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        options.inSampleSize = sampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }

    private static int sampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Doubles while both halved sides still reach the target. Example: 4000x3000 for 1000x750
        // gives 2, then 4 (1000x750), and stops at 8 because 500 < 1000, so it returns 4. A target
        // of zero or less always gives 1.
        int sample = 1;
        while (reqWidth > 0 && reqHeight > 0
                && options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * 相册返回的 Uri 转成文件路径：file 路径直接返回，content 内容先复制到缓存目录；失败时返回 null
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        // A Uri with no scheme is treated like a file Uri and its path is returned as is.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Each content Uri makes a new copy in the cache directory with a timestamp name and a
        // fixed ".jpg" suffix; CacheDataManager.clearAllCache removes these copies.
        File file = new File(activity.getCacheDir(), "select_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            Utils.copy(in, out);
            return file.getPath();
        } catch (IOException | NullPointerException e) {
            Loger.e("BitmapUtils", e.getMessage());
            return null;
        }
    }
}
