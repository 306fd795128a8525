package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 保存图片到系统相册
 */
public class DownLoadSaveImg {

    /**
     * 把图片存进相册的 Pictures 目录；可在任意线程调用，结果在主线程提示
     */
    public static void downBitmapImg(Activity activity, Bitmap bitmap) {
        boolean saved = false;
        if (bitmap != null) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            }
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    Loger.e("DownLoadSaveImg", e.getMessage());
                }
            }
        }
        boolean result = saved;
        activity.runOnUiThread(() -> UIUtils.showToast(result ? "已保存到相册" : "保存失败"));
    }
}
