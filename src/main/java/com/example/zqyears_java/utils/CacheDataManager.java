/*
 * Measures and clears the app's internal and external cache directories. The external directory is
 * used only while external storage is mounted. Sizes are summed recursively in bytes and shown by
 * getFormatSize with one decimal place. Clearing deletes everything inside both directories but
 * keeps the directories themselves.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存：内部缓存目录 getCacheDir 加外部缓存目录 getExternalCacheDir
 */
public class CacheDataManager {

    /**
     * 缓存总大小，格式如 "0K"、"12.5KB"、"1.2MB"
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize treats that as 0 bytes.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清空两个缓存目录里的内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    //删除目录下的所有文件和子目录
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first, because a directory can only be deleted once it is
                // empty.
                deleteDir(child);
            }
            child.delete();
        }
    }

    //目录大小（字节），目录不存在时为 0
    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        if (fileList == null) {
            // A plain file passed in returns its own length, and an unreadable directory counts as
            // 0.
            return file.isFile() ? file.length() : 0;
        }
        for (File f : fileList) {
            if (f.isDirectory()) {
                size += getFolderSize(f);
            } else {
                size += f.length();
            }
        }
        return size;
    }

    /**
     * 字节数转成带单位的文字，保留一位小数；不足 1KB 的按 "0K" 显示
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Example: 1023 bytes gives "0K", 1536 bytes gives 1.5 and so "1.5KB", and 1.5 * 1024 *
        // 1024 bytes gives "1.5MB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return scale(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return scale(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return scale(gigaByte) + "GB";
        }
        return scale(teraBytes) + "TB";
    }

    private static String scale(double value) {
        // Going through Double.toString rounds the printed decimal value half up, so 1.25 becomes
        // "1.3" rather than being affected by binary rounding.
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
