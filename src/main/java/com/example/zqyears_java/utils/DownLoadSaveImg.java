/*
 * Saves images and videos into the shared media collections through MediaStore. insertMedia
 * creates the entry, placed under Pictures or Movies on Android Q and later, and the caller then
 * writes through an output stream on the returned Uri. downloadImg loads a remote image as a
 * bitmap with Glide and passes it to downBitmapImg. downBitmapImg always reports the outcome with
 * a toast on the UI thread.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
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
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = insertMedia(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "IMG_" + System.currentTimeMillis() + ".jpg", "image/jpeg", Environment.DIRECTORY_PICTURES);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream or a failed compress leaves saved false, so the toast reports
                    // failure.
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } catch (IOException e) {
                    Loger.e("DownLoadSaveImg", e.getMessage());
                }
            }
        }
        // Copied into a final local because the lambda below can only capture effectively final
        // variables.
        boolean result = saved;
        activity.runOnUiThread(() -> UIUtils.showToast(result ? "已保存到相册" : "保存失败"));
    }

    //在相册的 dir 目录下新建一条媒体记录，返回写入用的 Uri；失败时为 null
    private static Uri insertMedia(ContentResolver resolver, Uri collection, String name, String mimeType, String dir) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        // RELATIVE_PATH is only set from Android Q on; earlier versions get no subdirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, dir);
        }
        // Null here means the entry could not be created, which every caller treats as failure.
        return resolver.insert(collection, values);
    }

    /**
     * 把视频文件复制进相册的 Movies 目录，成功返回 true
     */
    public static boolean saveVideoToSystemAlbum(String videoPath, Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri uri = insertMedia(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "VID_" + System.currentTimeMillis() + ".mp4", "video/mp4", Environment.DIRECTORY_MOVIES);
        if (uri == null) {
            return false;
        }
        // The whole file is copied on the calling thread before this returns. A missing source
        // file throws an IOException and gives false.
        try (InputStream in = new FileInputStream(videoPath); OutputStream out = resolver.openOutputStream(uri)) {
            Utils.copy(in, out);
            return true;
        } catch (IOException | NullPointerException e) {
            Loger.e("DownLoadSaveImg", e.getMessage());
            return false;
        }
    }

    /**
     * 下载网络图片后存进相册
     */
    public static void downloadImg(Activity activity, String url) {
        // Glide delivers the bitmap on the main thread, so downBitmapImg and its disk write run
        // there.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                downBitmapImg(activity, resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The same failure text that downBitmapImg shows, so a failed download and a
                // failed save look alike to the user.
                UIUtils.showToast("保存失败");
            }
        });
    }
}
