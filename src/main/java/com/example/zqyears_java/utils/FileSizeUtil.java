/*
 * Computes the size of a file or a whole directory tree and formats it with a B, KB, MB or GB
 * unit. getSize recurses into directories and formatFileSize picks the unit.
 */
package com.example.zqyears_java.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具。
 */
public class FileSizeUtil {

    /**
     * 文件或文件夹（递归统计）的大小，自动换算成 B/KB/MB/GB，如 "1.23MB"；路径不存在时为 "0B"
     */
    public static String getAutoFileOrFilesSize(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return formatFileSize(0);
        }
        return formatFileSize(getSize(new File(filePath)));
    }

    private static long getSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // Directories add up every child's size recursively, and an unreadable directory counts as
        // 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    //字节数转成带单位的字符串，保留两位小数
    private static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Example: 512 gives "512B", 1536 gives "1.50KB", and 1,572,864 gives "1.50MB".
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
