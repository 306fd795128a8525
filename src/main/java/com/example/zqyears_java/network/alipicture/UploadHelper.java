/*
 * Uploads a local file to an OSS bucket and returns its public URL, or null on failure. Each
 * public upload method first builds an object key from a type prefix, the current yyyyMM month and
 * the file's MD5, then calls upload, which creates a client, puts the object and builds the URL.
 * The call blocks until the put completes, so it must run off the main thread. Because keys come
 * from content, uploading the same file twice in one month writes the same key again.
 */
package com.example.zqyears_java.network.alipicture;

import android.text.format.DateFormat;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.utils.Loger;

import java.io.File;
import java.util.Date;

public class UploadHelper {
    private static final String TAG = "Cannot invoke method length() on null object";

    private static final String ENDPOINT = "https://oss-cn-beijing.aliyuncs.com";// 访问域名
    private static final String BUCKET_NAME = "photoid";// Bucket名称

    /**
     * A new client is created for each upload; nothing is cached or shared between calls.
     */
    private static OSS getOSSClient() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");


        return new OSSClient(MyApp.getContext(), ENDPOINT, credentialProvider);
    }

    /**
     * The put request is built from the bucket, the key and the source path, so the SDK reads the
     * file from disk during putObject.
     */
    private static String upload(final String objectKey, final String srcPath) {
        // 进行上传
        PutObjectRequest previewPutObjectRequest = new PutObjectRequest(BUCKET_NAME, objectKey, srcPath);
        Loger.d(TAG, "upload: " + BUCKET_NAME + "------" + objectKey + "-----" + srcPath);


        try {
            final OSS ossClient = getOSSClient();
            ossClient.putObject(previewPutObjectRequest);
            // The URL is assembled from the bucket and key after a successful put. Any exception
            // during the put or the URL step is caught, and the method returns null.
            final String PublicObjectURL = ossClient.presignPublicObjectURL(BUCKET_NAME, objectKey);
            Loger.d(TAG, "upload: " + String.format("PublicObjectURL:%s", PublicObjectURL));
            return PublicObjectURL;
        } catch (Exception e) {
            Loger.d(TAG, "upload: 错误"+e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public static String uploadImage(final String srcPath) {
        final String objectKey = getObjectImageKey(srcPath);
        return upload(objectKey, srcPath);
    }

    public static String uploadVideo(final String srcPath) {
        final String objectKey = getObjectVideoKey(srcPath);
        return upload(objectKey, srcPath);
    }

    public static String uploadPortrait(final String srcPath) {
        final String objectKey = getObjectPortraitKey(srcPath);
        return upload(objectKey, srcPath);
    }

    public static String uploadAudio(final String srcPath) {
        final String objectKey = getObjectAudioKey(srcPath);
        return upload(objectKey, srcPath);
    }

    // 按月份划分的目录名
    private static String getDateString() {
        // Keys are grouped by the current month in yyyyMM form, so the same content uploaded in
        // two different months is stored under two different keys.
        return DateFormat.format("yyyyMM", new Date()).toString();
    }

    private static String getObjectImageKey(final String path) {
        // If the file cannot be hashed the digest is null, and String.format writes it as the text
        // null. All such files of one type in one month then share a single key.
        final String md5String = HashUtil.getMD5String(new File(path));
        return String.format("image/%s/%s.jpg", getDateString(), md5String);
    }

    private static String getObjectVideoKey(final String path) {
        final String md5String = HashUtil.getMD5String(new File(path));
        // Video keys also use the image/ prefix, so they differ from image keys only by the .mp4
        // extension.
        return String.format("image/%s/%s.mp4", getDateString(), md5String);
    }

    private static String getObjectPortraitKey(final String path) {
        final String md5String = HashUtil.getMD5String(new File(path));
        // Portraits get their own top-level portrait/ prefix but use the same month and MD5 layout
        // as images.
        return String.format("portrait/%s/%s.jpg", getDateString(), md5String);
    }

    private static String getObjectAudioKey(final String path) {
        final String md5String = HashUtil.getMD5String(new File(path));
        // Audio keys always end in .mp3, whatever the format of the source file.
        return String.format("audio/%s/%s.mp3", getDateString(), md5String);
    }

}
