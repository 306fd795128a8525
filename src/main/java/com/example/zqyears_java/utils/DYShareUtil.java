/*
 * Shares a local video or image file to Douyin through its open SDK. Both share methods first turn
 * the path into a content URI with getFileUri, which also grants the Douyin package read access.
 * They then wrap that URI in a video or image media object, chosen by whether the path contains
 * ".mp4", and pass a Share.Request to the SDK. convert2FileProvider and copyFile are a separate
 * route: they copy the file into app-specific external storage, then build a URI under a different
 * provider authority.
 */
package com.example.zqyears_java.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class DYShareUtil {

    /**
     * Release variant: video shares also carry two fixed hashtags, and the request opens the
     * publish page when the installed app supports it.
     */
    public static void shareRelease(Activity context, String path) {
        ArrayList<String> uris = getFileUri(context, path);
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        Share.Request request = new Share.Request();
        // This is a case-sensitive substring match, so ".MP4" takes the image branch, while any
        // path containing ".mp4" anywhere takes the video branch.
        if (path.contains(".mp4")) {
            ArrayList<String> hashTagList = new ArrayList<>();
            hashTagList.add("修复老照片超多图片特效");
            hashTagList.add("快来系系吧!");
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = uris;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            request.mMediaContent = mediaContent;
            request.mHashTagList = hashTagList;
        } else {
            //创建分享形式为图片
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = uris;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request.mMediaContent = mediaContent;
        }
        if (douYinOpenApi.isAppSupportShareToPublish()) {
            //设置分享至发表页
            request.shareToPublish = true;
        }
        //调用分享接口
        douYinOpenApi.share(request);
    }


    /**
     * 把文件转为android7.0兼容的格式，并且分享
     *
     * @param path  文件的路径
     */
    public static void shareEdit(Activity context, String path) {
        ArrayList<String> uris = getFileUri(context, path);
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        Share.Request request = new Share.Request();
        if (path.contains(".mp4")) {
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = uris;

            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;

            request.mMediaContent = mediaContent;
        } else {
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = uris;

            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;

            request.mMediaContent = mediaContent;
        }
        // When mix share is supported, this replaces the media content set above, so the
        // video/image choice only matters on apps without mix support.
        if (douYinOpenApi.isAppSupportMixShare()) {
            MixObject mixObject = new MixObject();
            mixObject.mMediaPaths = uris;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = mixObject;
            request.mMediaContent = mediaContent;
        }
        douYinOpenApi.share(request);
    }

    /**
     * Returns a one-element list with the content URI string for path. The authority is the
     * package name plus ".provider", and FileProvider.getUriForFile throws
     * IllegalArgumentException if the file lies outside that provider's configured paths.
     */
    private static ArrayList<String> getFileUri(Context context, String path) {
        ArrayList<String> uris = new ArrayList<>();
        File file = new File(path);
        // 通过FileProvider创建一个content类型的Uri
        Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        context.grantUriPermission("com.ss.android.ugc.aweme", imageUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION);
        uris.add(imageUri.toString());
        return uris;
    }

    /**
     * 把文件转为android7.0兼容的格式
     *
     * @param imagePath 图片的路径
     */
    public static ArrayList<String> convert2FileProvider(Context context, String imagePath) {
        ArrayList<String> uris = new ArrayList<>();
        try {
            // The piece after the last dot becomes the copy's extension: for
            // /sdcard/DCIM/photo.jpg that is jpg, giving share_demo<random>.jpg. A path made only
            // of dots splits into an empty array, and the method returns an empty list.
            String[] paths = imagePath.split("\\.");
            int len = paths.length;

            if (len > 0) {
                String type = paths[len - 1];

                File shareRoot = new File(context.getExternalFilesDir(null),
                        "/newMedia");
                shareRoot.mkdirs();
                final File tempFile = File.createTempFile("share_demo", "." + type, shareRoot);

                if (copyFile(new File(imagePath), tempFile)) {
                    // The URI is built only after a successful copy, so a failed copy, like any
                    // exception caught below, leaves the returned list empty.
                    Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", tempFile);
                    context.grantUriPermission("com.ss.android.ugc.aweme", uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uris.add(uri.toString());
                }
            }
        } catch (Exception e) {
        }
        return uris;
    }

    /**
     * Copies the whole source in one channel transfer after deleting any existing destination.
     * Returns false on a null argument or any exception while creating, opening or transferring;
     * errors while closing are ignored and do not change the result.
     */
    public static boolean copyFile(File sourceFile, File destFile) {
        if (sourceFile == null || destFile == null) {
            return false;
        }
        if (destFile.exists()) {
            destFile.delete();
        }
        FileChannel fileChannelInput = null;
        FileChannel fileChannelOutput = null;
        try {
            destFile.createNewFile();
            fileChannelInput = new FileInputStream(sourceFile).getChannel();
            fileChannelOutput = new FileOutputStream(destFile).getChannel();
            fileChannelInput.transferTo(0, fileChannelInput.size(), fileChannelOutput);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            try {
                if (fileChannelInput != null) {
                    fileChannelInput.close();
                }
                if (fileChannelOutput != null) {
                    fileChannelOutput.close();
                }
            } catch (Exception e) {
            }
        }
    }

}
