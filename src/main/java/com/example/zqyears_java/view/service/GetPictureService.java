/*
 * Turns each start request into one upload job and one result event, and runs the jobs in order on
 * a single daemon thread owned by the service instance. onStartCommand copies the extras into a
 * Job on the calling thread. process then reads the photo, posts it, checks the JSON answer,
 * writes the decoded result and saves the row, returning a failure event at the first step that
 * fails. Only the event post and stopSelf go back to the main thread, each with its job's own
 * start id. The OkHttpClient is static and shared by all service instances.
 */
package com.example.zqyears_java.view.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;

import com.example.zqyears_java.eventbus.ProcessImageEvent;
import com.example.zqyears_java.greendao.bean.User;
import com.example.zqyears_java.greendao.util.CommonDaoUtils;
import com.example.zqyears_java.greendao.util.DaoUtilsStore;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one photo to the processing endpoint and stores the result.
 * <p>
 * Started with startService and the extras path (String), type (int), subType (int), id (long,
 * the User row to update; -1 or missing makes a new row), and optionally processId, typeCount,
 * isBlackWhite, fromPage and isDailyTask. Each start is handled in order on one background thread:
 * the image is posted as multipart/form-data to {@link #PROCESS_PATH} under the base URL (pref
 * NetUtil.BASE_URL_KEY), a returned image is written under files/process_result/, the User row is
 * inserted or updated, and ProcessImageEvent(1002, status, rowId) is posted on the main thread.
 * Any network, parse or storage error gives status 2002 (failure).
 */
public class GetPictureService extends Service {
    private static final String TAG = "GetPictureService";

    //相对 base URL 的处理接口路径
    public static final String PROCESS_PATH = "api/v1/repairOldPhotos/process";
    //结果图片保存目录（files 下）
    public static final String RESULT_DIR = "process_result";

    /**
     * Used only to parse answers into JsonObject, and shared by every job.
     */
    private static final Gson GSON = new Gson();
    /**
     * volatile is what makes the double-checked creation in client() publish a fully built client
     * to other threads.
     */
    private static volatile OkHttpClient client;

    /**
     * Created in onCreate and shut down in onDestroy. Having one thread, it runs jobs strictly one
     * after another in start order.
     */
    private ExecutorService executor;
    private Handler mainHandler;

    /** The extras of one start. */
    static final class Job {
        String path;
        int type = -1;
        int subType = -1;
        long id = -1L;
        String processId;
        Integer typeCount;
        Boolean isBlackWhite;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mainHandler = new Handler(Looper.getMainLooper());
        // A daemon thread, so a pending job does not keep the process alive on its own.
        executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "GetPictureService");
            t.setDaemon(true);
            return t;
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent carries no job, so this start is ended at once.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // The extras are copied into the Job here, so the Intent is never touched on the worker
        // thread.
        final Job job = readJob(intent);
        Loger.d(TAG, "onStartCommand path=" + job.path + " type=" + job.type + " subType=" + job.subType + " id=" + job.id);
        executor.execute(() -> {
            ProcessImageEvent event;
            // Catching RuntimeException means every job still yields an event and a stopSelf, even
            // when process throws.
            try {
                event = process(job);
            } catch (RuntimeException e) {
                Loger.e(TAG, "process : " + e);
                event = failure(job);
            }
            final ProcessImageEvent result = event;
            Loger.d(TAG, "result " + result);
            // Posted from the main thread, so ThreadMode.MAIN subscribers can touch views whatever
            // EventBus build is on the class path.
            mainHandler.post(() -> {
                EventBus.getDefault().post(result);
                // stopSelf with this job's id stops the service only when no later start has
                // arrived. The service therefore keeps running while newer jobs are queued.
                stopSelf(startId);
            });
        });
        // Not sticky, so a killed process does not restart the service, and queued jobs are not
        // redelivered.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Jobs already queued still finish and post their event.
        if (executor != null) {
            // shutdown does not interrupt the worker, so a job in the middle of its upload runs
            // until the call returns.
            executor.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // ---------------------------------------------------------------- extras

    private static Job readJob(Intent intent) {
        // Without any extras every field keeps its default and processId stays null. By contrast,
        // a missing processId alone gets the random id below.
        Job job = new Job();
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return job;
        }
        Object path = extras.get("path");
        // Any non-null value is accepted and turned into text, so a Uri extra becomes its string
        // form.
        job.path = path == null ? null : String.valueOf(path);
        // Narrowed to int after parsing. number accepts ints, longs or numeric strings, so 7, 7L
        // and "7" all give 7.
        job.type = (int) number(extras.get("type"), -1);
        job.subType = (int) number(extras.get("subType"), -1);
        job.id = number(extras.get("id"), -1L);
        Object processId = extras.get("processId");
        // A missing processId becomes a random UUID with its dashes removed, 32 hex characters. It
        // is sent to the server and also used in the result file name.
        job.processId = processId == null ? UUID.randomUUID().toString().replace("-", "") : String.valueOf(processId);
        // containsKey separates an absent extra, which is not sent, from a present one. A present
        // but unparsable typeCount is sent as -1.
        if (extras.containsKey("typeCount")) {
            job.typeCount = (int) number(extras.get("typeCount"), -1);
        }
        if (extras.containsKey("isBlackWhite")) {
            // getBoolean gives false when the key is present but its value is not a boolean.
            job.isBlackWhite = extras.getBoolean("isBlackWhite", false);
        }
        return job;
    }

    //int 或 long 的 extra 都接受
    private static long number(Object value, long def) {
        // Any Number is truncated to a long, so 2.9 becomes 2.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Strings are trimmed before parsing, so " 12 " gives 12 while "abc" gives def.
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
                return def;
            }
        }
        return def;
    }

    // ---------------------------------------------------------------- work (background thread)

    private ProcessImageEvent failure(Job job) {
        return new ProcessImageEvent(ProcessImageEvent.CODE_PROCESS_RESULT, ProcessImageEvent.STATUS_FAILED, job.id);
    }

    /**
     * Each step returns early on failure. Only the last line reports success, and only once both
     * the result file and the row exist.
     */
    private ProcessImageEvent process(Job job) {
        byte[] image = readSource(job.path);
        if (image == null || image.length == 0) {
            Loger.e(TAG, "cannot read photo " + job.path);
            return failure(job);
        }
        // The base URL is read again for every job, so a changed setting applies to the next job.
        HttpUrl url = processUrl();
        if (url == null) {
            Loger.e(TAG, "bad base url");
            return failure(job);
        }

        String answer;
        try {
            // IOException covers connection, timeout and read failures. A non-2xx answer comes
            // back as null instead.
            answer = post(url, job, image);
        } catch (IOException e) {
            Loger.e(TAG, "post : " + e);
            return failure(job);
        }
        if (answer == null) {
            return failure(job);
        }

        JsonObject root;
        try {
            // Gson throws a RuntimeException subclass on malformed text and returns null for empty
            // text. Both lead to failure.
            root = GSON.fromJson(answer, JsonObject.class);
        } catch (RuntimeException e) {
            Loger.e(TAG, "answer is not JSON : " + e.getMessage());
            return failure(job);
        }
        // The code must equal 200. A missing or non-numeric code reads as -1 and fails.
        if (root == null || intOf(root, "code", -1) != 200) {
            Loger.e(TAG, "answer code not 200 : " + answer);
            return failure(job);
        }
        JsonElement resultEl = root.get("result");
        if (resultEl == null || !resultEl.isJsonObject()) {
            return failure(job);
        }
        JsonObject result = resultEl.getAsJsonObject();
        // A missing or unreadable status counts as failed.
        int status = intOf(result, "status", ProcessImageEvent.STATUS_FAILED);
        if (status != ProcessImageEvent.STATUS_SUCCESS) {
            // 2003 / 2004 / anything else: the row is left as it was.
            return new ProcessImageEvent(ProcessImageEvent.CODE_PROCESS_RESULT, status, job.id);
        }

        String base64 = stringOf(result, "resultBase64");
        byte[] resultBytes;
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which ends in the same
            // failure as missing data.
            resultBytes = base64 == null ? null : Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            resultBytes = null;
        }
        if (resultBytes == null || resultBytes.length == 0) {
            Loger.e(TAG, "success without result data");
            return failure(job);
        }
        // The extension comes from resultFormat and defaults to jpg. processId goes into the file
        // name.
        File resultFile = writeResult(resultBytes, extension(stringOf(result, "resultFormat")), job.processId);
        if (resultFile == null) {
            return failure(job);
        }
        long rowId = saveRow(job, resultFile.getAbsolutePath());
        // A failed row write deletes the file just written, so no result file is left without a
        // row.
        if (rowId <= 0) {
            resultFile.delete();
            return failure(job);
        }
        // rowId is the updated row's id or the new row's id, so a caller that passed -1 learns the
        // inserted id here.
        return new ProcessImageEvent(ProcessImageEvent.CODE_PROCESS_RESULT, ProcessImageEvent.STATUS_SUCCESS, rowId);
    }

    /**
     * Resolves the relative path against the base URL. The base must end with a slash to keep its
     * last segment: base path /app/ gives /app/api/v1/..., while /app gives /api/v1/....
     */
    private HttpUrl processUrl() {
        HttpUrl baseUrl = HttpUrl.parse(NetUtil.getBaseUrl());
        return baseUrl == null ? null : baseUrl.resolve(PROCESS_PATH);
    }

    private String post(HttpUrl url, Job job, byte[] image) throws IOException {
        // Text parts go first and the image last. The token is whatever PSUserManager returns for
        // the current user.
        MultipartBody.Builder body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", String.valueOf(job.type))
                .addFormDataPart("subType", String.valueOf(job.subType))
                .addFormDataPart("token", PSUserManager.getToken(this))
                .addFormDataPart("processId", job.processId);
        if (job.typeCount != null) {
            body.addFormDataPart("typeCount", String.valueOf(job.typeCount));
        }
        if (job.isBlackWhite != null) {
            // Sent as the strings "1" or "0", not as true or false.
            body.addFormDataPart("isBlackWhite", job.isBlackWhite ? "1" : "0");
        }
        // The part's file name and content type come from the path and the image bytes, not from
        // the extras.
        body.addFormDataPart("image", fileName(job.path, image),
                RequestBody.create(MediaType.parse(mimeType(image)), image));

        Request request = new Request.Builder().url(url).post(body.build()).build();
        // try-with-resources closes the response, and its body with it, on every path.
        try (Response response = client().newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // Any non-2xx status or missing body becomes null, which process treats as failure.
            if (!response.isSuccessful() || responseBody == null) {
                Loger.e(TAG, "http " + response.code());
                return null;
            }
            // Reads the whole body into memory as text before the response is closed.
            return responseBody.string();
        }
    }

    private static OkHttpClient client() {
        // The unlocked read skips the lock once the client exists. The second check inside the
        // lock stops two threads from both building it.
        if (client == null) {
            synchronized (GetPictureService.class) {
                if (client == null) {
                    // 上传大图, 在公共 client 上放宽读写超时
                    client = NetUtil.getOkHttpClient().newBuilder()
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .readTimeout(120, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }

    //本地路径、file:// 或 content:// 都可以
    private byte[] readSource(String path) {
        // A null or empty path means there is no photo, which process reports as failure.
        if (path == null || path.length() == 0) {
            return null;
        }
        InputStream in = null;
        try {
            if (path.startsWith("content://")) {
                in = getContentResolver().openInputStream(Uri.parse(path));
            } else {
                String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
                File file = new File(filePath);
                // Directories and missing files are rejected before any stream is opened.
                if (!file.isFile()) {
                    return null;
                }
                in = new FileInputStream(file);
            }
            // openInputStream may return null, which counts as unreadable.
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole photo is held in memory, because the upload body is built from a byte
            // array.
            Utils.copy(in, out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            Loger.e(TAG, "readSource : " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private File writeResult(byte[] data, String ext, String processId) {
        File dir = new File(getFilesDir(), RESULT_DIR);
        // The directory is created on first use. If mkdirs fails and the directory is still
        // absent, the write is aborted.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Loger.e(TAG, "cannot create " + dir);
            return null;
        }
        // Only letters, digits, underscore and dash are kept, so "ab/c.1" becomes "abc1".
        String safeId = processId == null ? "" : processId.replaceAll("[^A-Za-z0-9_-]", "");
        // Capped at 40 characters. A UUID without dashes is 32 characters and passes whole.
        if (safeId.length() > 40) {
            safeId = safeId.substring(0, 40);
        }
        // The millisecond time keeps names apart between jobs. Names look like
        // result_<millis>_<id>.jpg, or result_<millis>.jpg when the id is empty after cleaning.
        File file = new File(dir, "result_" + System.currentTimeMillis() + (safeId.length() > 0 ? "_" + safeId : "") + "." + ext);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            // The file is returned before the finally block closes the stream, and an error while
            // closing is ignored.
            return file;
        } catch (IOException e) {
            Loger.e(TAG, "writeResult : " + e);
            // A partly written file is removed, so a failed write leaves nothing behind.
            file.delete();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Updates the row the caller named (its original path is kept) or inserts a new one.
     * Returns the row id, or -1 when the write failed.
     */
    private long saveRow(Job job, String resultPath) {
        try {
            CommonDaoUtils<User> dao = DaoUtilsStore.getInstance().getUserDaoUtils();
            long now = System.currentTimeMillis();
            // An id of 0 or less skips the lookup. An id that matches no row also falls through to
            // an insert.
            User user = job.id > 0 ? dao.queryById(job.id) : null;
            if (user != null) {
                // An existing original path is kept. The job's path fills it only when the row has
                // none.
                if (user.getPath() == null || user.getPath().length() == 0) {
                    user.setPath(job.path);
                }
                user.setResultPath(resultPath);
                user.setType(job.type);
                user.setSubType(job.subType);
                // The time is set to now, which moves the row to the top of the newest-first
                // history lists.
                user.setTime(now);
                // update reports failure as false. That becomes -1, which makes process delete the
                // result file.
                return dao.update(user) ? user.get_id() : -1L;
            }
            // 新结果的限时优惠到 24 小时后为止, 首页据此显示倒计时
            String timeStamp = new java.text.SimpleDateFormat("MM-dd HH:mm:ss:SSS", java.util.Locale.getDefault())
                    .format(new java.util.Date(now + 24 * 60 * 60 * 1000L));
            // The time stamp is now plus 24 hours, formatted as month-day and time with
            // milliseconds and no year. The null id lets the DAO assign one, which is read back
            // through get_id after the insert.
            user = new User(null, job.path, resultPath, null, job.type, job.subType, now, timeStamp);
            // A failed insert, or one that left the id unset, is reported as -1.
            if (!dao.insert(user) || user.get_id() == null) {
                return -1L;
            }
            return user.get_id();
        } catch (RuntimeException e) {
            Loger.e(TAG, "saveRow : " + e);
            return -1L;
        }
    }

    // ---------------------------------------------------------------- small helpers

    private static int intOf(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) {
            return def;
        }
        try {
            // getAsInt parses numeric strings and truncates decimal numbers, so "200" and 200.7
            // both give 200. Non-numeric text or a boolean throws and gives def.
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return def;
        }
    }

    private static String stringOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        // Numbers and booleans come back as their text. Objects, arrays and JSON null give null.
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static String extension(String format) {
        if (format == null) {
            return "jpg";
        }
        // Trimmed and lowercased, so " JPEG" gives jpg and "PNG" gives png. Anything outside the
        // list also gives jpg.
        String f = format.trim().toLowerCase(java.util.Locale.ROOT);
        if (f.equals("jpeg")) {
            return "jpg";
        }
        if (f.equals("jpg") || f.equals("png") || f.equals("webp") || f.equals("gif") || f.equals("bmp") || f.equals("mp4")) {
            return f;
        }
        return "jpg";
    }

    private static String mimeType(byte[] b) {
        // Each check compares the leading signature bytes of one image format. The length guard
        // before each check keeps short arrays from being indexed past their end.
        if (b.length >= 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8 && (b[2] & 0xFF) == 0xFF) {
            return "image/jpeg";
        }
        if (b.length >= 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
            return "image/gif";
        }
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') {
            return "image/bmp";
        }
        // Unrecognized bytes are still uploaded, under a generic binary type.
        return "application/octet-stream";
    }

    private static String fileName(String path, byte[] image) {
        String name = path == null ? "" : path;
        // Keeps the text after the last slash or backslash, so a content URI yields its last
        // segment.
        int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        name = name.substring(cut + 1);
        int q = name.indexOf('?');
        if (q >= 0) {
            name = name.substring(0, q);
        }
        // OkHttp refuses non-ASCII header values, so the name is reduced to safe characters.
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        // For example, "/sdcard/相片 1.jpg?x=1" becomes "___1.jpg" after the query is cut and each
        // disallowed character is replaced. A last segment "123" has no dot, so it gets an
        // extension from the bytes, such as "123.jpg" for JPEG data. An empty name with non-image
        // bytes becomes "photo.bin".
        if (name.length() == 0 || name.indexOf('.') < 0) {
            String mime = mimeType(image);
            String ext = mime.startsWith("image/") ? mime.substring(6).replace("jpeg", "jpg") : "bin";
            name = (name.length() == 0 ? "photo" : name) + "." + ext;
        }
        return name;
    }
}
