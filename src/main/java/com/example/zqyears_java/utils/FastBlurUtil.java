/*
 * Blurs a bitmap with repeated box blurs on an int pixel array. doBlur picks the working bitmap,
 * copies its pixels out, and runs three rounds of blurHorizontal into temp followed by
 * blurVertical back into pixels. It then writes the result into the bitmap. Each box pass keeps
 * running channel sums over a sliding window, so its cost per pixel does not grow with the radius.
 */
package com.example.zqyears_java.utils;

import android.graphics.Bitmap;

/**
 * 快速模糊：对像素做三轮横向 + 纵向盒式模糊，效果接近高斯模糊，耗时与半径无关。
 */
public class FastBlurUtil {

    //盒式模糊轮数，三轮后接近高斯分布
    private static final int PASSES = 3;

    /**
     * 模糊图片。radius 越大越模糊；canReuseInBitmap 为 true 且原图可修改时直接在原图上处理，否则复制一份。
     * 原图为空或无法复制时返回 null。
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (sentBitmap == null || sentBitmap.isRecycled()) {
            return null;
        }
        Bitmap bitmap;
        // Reusing means the caller's bitmap is changed in place and the same object is returned.
        if (canReuseInBitmap && sentBitmap.isMutable() && sentBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            bitmap = sentBitmap;
        } else {
            // copy can return null, for example when memory runs out; the check below then returns
            // null.
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        if (bitmap == null) {
            return null;
        }
        if (radius < 1) {
            // A radius below 1 returns the working bitmap unblurred, which may be a fresh copy.
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return bitmap;
        }
        // temp is the ping-pong buffer: each round reads pixels, writes temp, and then writes back
        // into pixels, so pixels holds the result after every round.
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        //三轮盒式模糊的标准差约等于盒半径，这里按 radius 的 0.4 倍取盒半径
        int box = Math.max(1, Math.round(radius * 0.4f));
        for (int i = 0; i < PASSES; i++) {
            blurHorizontal(pixels, temp, w, h, box);
            blurVertical(temp, pixels, w, h, box);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    //横向一轮：每个像素取左右 box 范围内的平均值，边缘重复边界像素
    private static void blurHorizontal(int[] src, int[] dst, int w, int h, int box) {
        // Adding half before dividing rounds the average to nearest: sums 10 + 10 + 11 = 31 with
        // div 3 give (31 + 1) / 3 = 10.
        int div = box * 2 + 1;
        int half = div / 2;
        for (int y = 0; y < h; y++) {
            int base = y * w;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // The first window covers -box..box, with positions outside the row clamped, so edge
            // pixels are counted several times.
            for (int i = -box; i <= box; i++) {
                int p = src[base + clamp(i, w - 1)];
                // The unsigned shift keeps alpha in 0..255 even though the top bit of the int is
                // set for opaque pixels.
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int x = 0; x < w; x++) {
                dst[base + x] = ((sa + half) / div) << 24 | ((sr + half) / div) << 16
                        | ((sg + half) / div) << 8 | ((sb + half) / div);
                // The window slides right: it adds the pixel at x + box + 1 and removes the one at
                // x - box. Both are clamped the same way as the first window, so the sum always
                // covers exactly div pixels.
                int add = src[base + Math.min(x + box + 1, w - 1)];
                int remove = src[base + Math.max(x - box, 0)];
                sa += (add >>> 24) - (remove >>> 24);
                sr += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sb += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    //纵向一轮：每个像素取上下 box 范围内的平均值
    private static void blurVertical(int[] src, int[] dst, int w, int h, int box) {
        int div = box * 2 + 1;
        int half = div / 2;
        for (int x = 0; x < w; x++) {
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int i = -box; i <= box; i++) {
                // The same window as blurHorizontal, walking down a column in steps of w.
                int p = src[clamp(i, h - 1) * w + x];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int y = 0; y < h; y++) {
                dst[y * w + x] = ((sa + half) / div) << 24 | ((sr + half) / div) << 16
                        | ((sg + half) / div) << 8 | ((sb + half) / div);
                int add = src[Math.min(y + box + 1, h - 1) * w + x];
                int remove = src[Math.max(y - box, 0) * w + x];
                sa += (add >>> 24) - (remove >>> 24);
                sr += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                sg += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                sb += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int value, int max) {
        return value < 0 ? 0 : (value > max ? max : value);
    }
}
