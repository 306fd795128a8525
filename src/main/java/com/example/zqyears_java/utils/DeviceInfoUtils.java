/*
 * Collects device, system, network, battery and app properties into one string map and derives a
 * hashed device identifier. getDeviceInfo builds the map once through the static helpers below and
 * caches it in a static field. Later calls only refresh its timestamp. readBatteryInfo has to run
 * before the battery entries are copied, because it fills the static level and status fields that
 * the map reads. getDeviceId joins IMEI, Android ID, serial and a build-derived UUID, hashes them
 * with SHA-1 and caches the uppercase hex result in memory.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.apps.MyApp;
import com.example.zqyears_java.constans.AppChannel;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.manager.PSUserManager;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Every helper is static and shares static caches, so the instance from getInstance carries no
 * state of its own.
 */
public class DeviceInfoUtils {
    private static final String TAG = "DeviceInfoUtils";

    /**
     * volatile makes the double-checked locking in getInstance safe: a thread that sees a non-null
     * value also sees a fully constructed object.
     */
    private static volatile DeviceInfoUtils mInstance;

    /**
     * Null until the first getDeviceInfo call. After that the same map object is handed to every
     * caller, so a change one caller makes is visible to all later callers.
     */
    private static HashMap<String, String> deviceInfo;
    /**
     * Holds the 40-character SHA-1 hex id once getDeviceId succeeds. It lives only in memory, so
     * each process start computes it again.
     */
    private static String deviceId;

    public DeviceInfoUtils() {
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating an instance.
     */
    public static DeviceInfoUtils getInstance() {
        if (mInstance == null) {
            synchronized (DeviceInfoUtils.class) {
                if (mInstance == null) {
                    mInstance = new DeviceInfoUtils();
                }
            }
        }
        return mInstance;
    }


    //电池电量相关信息
    private static int level;//电量
    /**
     * level and status are written only by readBatteryInfo. status keeps its previous value (null
     * before any match) when the reported battery status matches none of the switch cases.
     */
    private static String status;//充电状态




    /**
     * 获取设备信息
     *
     * @return
     */
    public static HashMap<String, String> getDeviceInfo() {
        // The map is computed only on the first call. Values such as battery, volume, IP, DNS and
        // free space therefore describe the moment of that first call, not the current state.
        if(deviceInfo==null) {
            Log.d("deviceInfo","getDeviceInfo");
            deviceInfo = new HashMap<>();
            // The application context is used, so no activity is held by the cached data.
            Context context = MyApp.getContext();

            //电量相关信息
            readBatteryInfo(context);

            deviceInfo.put("UA", getUA());
            deviceInfo.put("IP", DeviceIdUtil.getIPAddress());
            deviceInfo.put("MAC", getMacAddress());
            deviceInfo.put("OS", "0");

            deviceInfo.put("OAID", PSUserManager.oaid);
            deviceInfo.put("androidId", getAndroidId(context));
            deviceInfo.put("imei", getIMEI(context));

            deviceInfo.put("deviceBrand", android.os.Build.BRAND);
            deviceInfo.put("modle", android.os.Build.MODEL);
            deviceInfo.put("phoneLanguage", Locale.getDefault().getLanguage()); // 设备语言
            deviceInfo.put("appName", context.getString(R.string.app_name));
            deviceInfo.put("phoneSystem", android.os.Build.VERSION.RELEASE);
            deviceInfo.put("osAndBuild", getOsAndBuild());
            deviceInfo.put("buildNumber", getBuildNumber());

            deviceInfo.put("appVersion", SystemUtils.getVersionName(context));
            deviceInfo.put("timestamp", System.currentTimeMillis() + "");//时间戳
            deviceInfo.put("bundleId", SystemUtils.getPgName(context));
            deviceInfo.put("installTime", DeviceIdUtil.getFirstInstallTime(context) + "");
            deviceInfo.put("countryCode", Locale.getDefault().getCountry());

            deviceInfo.put("language", context.getResources().getConfiguration().locale.getLanguage());
            deviceInfo.put("diskTotalSpace", getTotalMemoryInfo(context));
            deviceInfo.put("diskFreeSpace", getAvailableMemoryInfo(context));
            deviceInfo.put("cpuCount", "" + Runtime.getRuntime().availableProcessors());
            // The map holds null for proxy when the http.proxyHost property is not set. HashMap
            // accepts null values.
            deviceInfo.put("proxy", System.getProperty("http.proxyHost"));

            deviceInfo.put("dns", getDns(context));
            deviceInfo.put("carrier", getSimOperatorName(context));




            // The level and status read here were filled by the readBatteryInfo call at the start
            // of this block. Both battery keys receive the same raw level value.
            deviceInfo.put("batteryLevel2", level + "");//电池2
            deviceInfo.put("batteryLevel1", level + "");//电池1
            deviceInfo.put("batteryState", status);

            deviceInfo.put("volume", getSystemVolume(context) + "");

            deviceInfo.put("timezone", getTimeZone());
            deviceInfo.put("timezoneName", getTimeZoneName());


            deviceInfo.put("network", DeviceIdUtil.getAPNType(context));
            deviceInfo.put("kernVersion", System.getProperty("os.version")); //内核版本
            deviceInfo.put("brightness", DeviceIdUtil.getSystemBrightness(context) + ""); // 屏幕亮度
            deviceInfo.put("bootTime", getSystemStartupTime());
            // The key named dpi holds the screen size as width*height from Constant, for example
            // "1080*2340".
            deviceInfo.put("dpi", Constant.SCREEN_WIDTH + "*" + Constant.SCREEN_HEIGHT);
            deviceInfo.put("appChannel", AppChannel.getAppChannel(context));


        }else{
            // On cached calls only the timestamp is replaced; every other entry stays as first
            // computed.
            deviceInfo.put("timestamp", System.currentTimeMillis() + "");//时间戳
        }
        return deviceInfo;
    }

    /**
     * A cached non-empty id is returned at once. Otherwise the id is rebuilt from four sources and
     * cached.
     */
    public static String getDeviceId(Context context) {

        if (deviceId != null && !deviceId.isEmpty()) {
            return deviceId;
        } else {
            StringBuilder deviceId = new StringBuilder();
            String imei = getIMEI(context);
            String androidId = getAndroidId(context);

            String serial = getSERIAL();
            // Removing the dashes leaves 32 hex characters from the build-based UUID. If
            // getDeviceUUID failed, this is an empty string.
            String uuid = getDeviceUUID().replace("-", "");

            // Each source is appended only when non-empty, so missing parts leave no empty slot.
            // For example, an empty IMEI with all else present gives "androidId|serial|uuid". An
            // empty uuid leaves a trailing "|" after the last part.
            if ((imei != null) && (imei.length() > 0)) {
                deviceId.append(imei);
                deviceId.append("|");
            }
            if ((androidId != null) && (androidId.length() > 0)) {
                deviceId.append(androidId);
                deviceId.append("|");
            }
            if ((serial != null) && (serial.length() > 0)) {
                deviceId.append(serial);
                deviceId.append("|");
            }
            if ((uuid != null) && (uuid.length() > 0)) {
                deviceId.append(uuid);
            }

            //转成SHA1
            if (deviceId.length() > 0) {
                try {
                    // SHA-1 produces 20 bytes, which bytesToHex turns into 40 uppercase hex
                    // characters.
                    byte[] hash = getHashByString(deviceId.toString());
                    String sha1 = bytesToHex(hash);
                    // getHashByString returns an empty array when hashing fails. That makes sha1
                    // empty, and the cache is then left unchanged.
                    if ((sha1 != null) && (sha1.length() > 0)) {
                        DeviceInfoUtils.deviceId = sha1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The fallback is a random UUID without dashes (32 characters). Because it is random,
            // the id differs after every process restart when this path is taken.
            if (DeviceInfoUtils.deviceId.isEmpty()) {
                DeviceInfoUtils.deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            return DeviceInfoUtils.deviceId;
        }
    }

    /**
     * 根据一个字符串生成相应的哈希值
     *
     * @param strSrc 源字符串
     * @return 该字符串相应的哈希值
     */
    private static byte[] getHashByString(String strSrc) {
        byte[] bt = null;
        try {
            // The "SHA1" algorithm runs over the UTF-8 bytes. Any failure yields an empty byte
            // array instead of an exception, so callers see an empty hash.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            md.reset();
            md.update(strSrc.getBytes("UTF-8"));
            bt = md.digest();
        } catch (Exception e) {
            bt = ("").getBytes();
        }
        return bt;
    }

    /**
     * 将一个byte数组转换为16进制格式的字符串
     *
     * @param bts
     * @return
     */
    private static String bytesToHex(byte[] bts) {
        StringBuilder des = new StringBuilder();
        for (int i = 0; i < bts.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into "ff" instead of "ffffffff".
            // A one-digit result such as 0x0A → "a" gets a leading zero, giving "0a".
            String tmp = Integer.toHexString(bts[i] & 0xFF);
            if (tmp.length() == 1) {
                des.append("0");
            }
            des.append(tmp);
        }
        // A fixed locale makes the uppercasing independent of the device's default locale. Example
        // output: "0A".
        return des.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 获取独立UUID
     *
     * @return
     */
    public static String getDeviceUUID() {
        String uuid = "";
        try {
            // Each Build field contributes one digit, its length mod 10, after the fixed prefix; a
            // BOARD of length 12 adds "2". Identical build values therefore always give the same
            // string.
            String m_szDevIDShort = "3883756" +
                    (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) +
                    (Build.ID.length() % 10) + (Build.MODEL.length() % 10) +
                    (Build.PRODUCT.length() % 10) + (Build.SERIAL.length() % 10);
            // The prefix's String.hashCode becomes the high 64 bits (sign-extended int) and the
            // serial's hashCode the low 64 bits. The result stays "" if any Build field access
            // throws.
            uuid = new UUID(m_szDevIDShort.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uuid;
    }

    /**
     * 获取设备sno
     *
     * @return
     */
    private static String getSERIAL() {
        try {
            // Build.SERIAL is returned as read. An empty string comes back only if reading it
            // throws.
            return Build.SERIAL; //序列号
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }




    /**
     * 获取系统启动时间
     *
     * @return
     */
    public static String getSystemStartupTime() {
        // Subtracting the time since boot (elapsedRealtime, which includes deep sleep) from the
        // current wall-clock time gives the boot instant. For example, now = 1,000,000 ms and
        // elapsed = 400,000 ms gives 600,000 ms.
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        // The pattern is formatted in the default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(bootTime);
        return sdf.format(date);
    }

    /**
     * 获取时区标识
     *
     * @return
     */
    public static String getTimeZoneName() {
        // Returns the default zone's ID string, for example "Europe/Berlin".
        return TimeZone.getDefault().getID();
    }

    /**
     * 获取时区
     *
     * @return
     */
    public static String getTimeZone() {
        Calendar cal = Calendar.getInstance();
        int index = 11;
        final Calendar now = Calendar.getInstance();
        cal.setTimeZone(now.getTimeZone());
        cal.set(now.get(Calendar.YEAR), index, 31, 13, 0, 0);
        // The returned value depends only on the default zone passed to getTimeZoneText.
        return getTimeZoneText(now.getTimeZone(), true);
    }

    public static String getTimeZoneText(TimeZone tz, boolean withGMT) {
        // Integer division of the raw offset in milliseconds by 3,600,000 keeps whole hours,
        // truncating toward zero. +8h gives "8", +5:30 (19,800,000 ms) gives "5", and -3:30 gives
        // "-3". Daylight saving is excluded because the raw offset is used.
        int off = tz.getRawOffset() / 3600000;
        String zoneID = String.valueOf(off);
        Loger.e(TAG, "offset : " + zoneID);

        return zoneID;
    }

    /**
     * 获取电池电量等相关信息
     *
     * @param context
     */
    public static void readBatteryInfo(Context context) {
        // Calling registerReceiver with a null receiver registers nothing. It only returns the
        // last sticky ACTION_BATTERY_CHANGED intent, which is read once here.
        String technology;
        double temperature;
        double voltage;
        //监听电池广播
        Intent batteryInfoIntent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        //获取手机电池信息
        technology = batteryInfoIntent.getStringExtra("technology");//电池类型
        if (technology == null || technology.equals("")){
            technology = "";
        }
        voltage = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);//电池电压
        // level is the raw EXTRA_LEVEL value, not divided by EXTRA_SCALE. It is 0 when the extra
        // is absent.
        level = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);//电池电量
        // The extra is in tenths of a degree. Integer division happens before the widening, so 315
        // becomes 31.0, not 31.5.
        temperature = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;//获取摄氏温度
        int batteryStatus = batteryInfoIntent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        // Only these five status constants change status. Any other value, including the default
        // 0, leaves the previous label in place.
        switch (batteryStatus) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                status = "充电中";
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                status = "放电中";
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                status = "未充电";
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                status = "电池满";
                break;
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                status = "未知";
                break;
        }

    }

    /**
     * 获取sim卡运营商名字
     *
     * @param context
     * @return
     */
    public static String getSimOperatorName(Context context) {
        TelephonyManager mTelephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // An empty string is returned whenever the SIM is absent, locked or otherwise not ready.
        if (mTelephonyManager.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return "";
        }
        // getSimOperator gives the MCC+MNC digits. Each listed code maps to one of three fixed
        // carrier names. Any other code, including an empty one, falls through to "OHTER".
        String operator = mTelephonyManager.getSimOperator();
        if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator) || "46007".equals(operator) || "46008".equals(operator) || "46020".equals(operator) || "46099".equals(operator)) {
            return "中国移动";
        } else if ("46001".equals(operator) || "46006".equals(operator) || "46009".equals(operator)) {
            return "中国联通";
        } else if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator) || "46012".equals(operator) || "46013".equals(operator)) {
            return "中国电信";
        } else {
            return "OHTER";
        }
    }

    /**
     * DNS servers are read from system properties first. ConnectivityManager is queried only when
     * that yields nothing.
     */
    public static String getDns(Context context) {
        String[] arrDns = null;

        arrDns = getDnsFromCommand();
        // getDnsFromCommand never returns null; an empty array means no result.
        if (arrDns != null && arrDns.length != 0) {
        } else {
            arrDns = getDnsFromConnectionManager(context);
        }

        // 取结果
        StringBuffer buffer = new StringBuffer();
        // Each server is followed by " / ", so two servers a and b give "a / b / ". No servers
        // give "".
        if (arrDns != null) {
            for (int i = 0; i < arrDns.length; i++) {
                buffer.append(arrDns[i]);
                buffer.append(" / ");
            }
        }
        return buffer.toString();

    }

    // 通过 getprop 命令读取 DNS 相关属性
    private static String[] getDnsFromCommand() {
        LinkedList<String> servers = new LinkedList<>();

        Process process = null;
        try {
            // getprop prints one "[name]: [value]" line per property.
            process = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = process.getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = lnr.readLine()) != null) {
                final int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                // The name spans from after the leading "[" up to the separator. The value drops
                // the four separator characters and the trailing "]". For example, "[net.dns1]:
                // [x]" gives property "net.dns1" and value "x".
                final String property = line.substring(1, split);
                final String value = line.substring(split + 4, line.length() - 1);

                // Only the suffixes .dns and .dns1 through .dns4 are matched.
                if (property.endsWith(".dns")
                        || property.endsWith(".dns1")
                        || property.endsWith(".dns2")
                        || property.endsWith(".dns3")
                        || property.endsWith(".dns4")) {
                    // normalize the address
                    final InetAddress ip = InetAddress.getByName(value);
                    // InetAddress.getByName turns a literal into its canonical text. A value it
                    // cannot resolve throws, which ends the whole loop; servers collected before
                    // that point are still returned.
                    if (ip == null) {
                        continue;
                    }
                    final String addr = ip.getHostAddress();
                    if (addr == null) {
                        continue;
                    }
                    if (addr.length() == 0) {
                        continue;
                    }

                    servers.add(addr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ends the command and closes its output, which the reader reads from.
            if (process != null) {
                process.destroy();
            }
        }

        // An empty list becomes an empty array, never null, which the caller's length check relies
        // on.
        return servers.isEmpty()
                ? new String[0]
                : servers.toArray(new String[servers.size()]);
    }

    // 通过 ConnectivityManager 读取当前活动网络类型的 DNS 设置
    private static String[] getDnsFromConnectionManager(Context context) {
        LinkedList<String> servers = new LinkedList<>();

        ConnectivityManager cm = null;
        // getAllNetworks and getLinkProperties need API 21. An older device or a null context
        // gives an empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context != null) {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                if (activeNetwork != null) {
                    // filter the current active network
                    for (Network network : cm.getAllNetworks()) {
                        final NetworkInfo networkInfo = cm.getNetworkInfo(network);

                        // Every network sharing the active network's type adds its servers, so two
                        // networks of the same type can both contribute. Duplicates are kept.
                        if (networkInfo != null && networkInfo.getType() == activeNetwork.getType()) {

                            final LinkProperties prop = cm.getLinkProperties(network);
                            // A network that has just gone reports no link properties.
                            if (prop == null) {
                                continue;
                            }

                            for (InetAddress dns : prop.getDnsServers()) {
                                servers.add(dns.getHostAddress());
                            }
                        }
                    }
                }
            }
        }

        return servers.isEmpty()
                ? new String[0]
                : servers.toArray(new String[servers.size()]);

    }

    //数据分区总大小
    private static String getTotalMemoryInfo(Context context) {
        // Total size is block size times block count of the data partition.
        // Formatter.formatFileSize renders it as a human-readable string in the context's locale.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        return Formatter.formatFileSize(context, blockSize * totalBlocks);
    }

    //获取IMEI
    public static String getIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception, such as a SecurityException when phone-state permission is missing,
            // is logged and "" is returned instead.
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    public static String getAndroidId(Context context) {
        String ANDROID_ID = "";
        try {
            // A lookup failure is logged and leaves "" as the result.
            ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ANDROID_ID;
    }

    public static int getSystemVolume(Context context){
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        // The returned volume is the voice-call stream's step index, not a percentage of the
        // maximum.
        return am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    //获取手机ua
    private static String webUA;
    /**
     * The result is the http.agent system property, four spaces, then the WebView user agent.
     * Calling run() directly executes the Runnable synchronously on the calling thread, so webUA
     * is set before it is appended. This also means the WebView is created on whichever thread
     * calls this method.
     */
    public static String getUA()  {
        Context context = MyApp.getContext();
        String url = System.getProperty("http.agent");
        new Runnable() {
            @Override
            public void run() {
                WebView webView = new WebView(context);
                webView.layout(0, 0, 0, 0);
                WebSettings webSet = webView.getSettings();
                DeviceInfoUtils.webUA = webSet.getUserAgentString();
            }
        }.run();

        url+="    "+webUA;

        return url;

    }

    // Android Version and incremental build number
    private static String getOsAndBuild() {
        try {
            // Builds "Version <release> (Build <incremental>)". The empty-string return is reached
            // only if reading the Build fields throws.
            return "Version " + Build.VERSION.RELEASE + " (Build " + Build.VERSION.INCREMENTAL + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private static String getBuildNumber() {
        try {
            return Build.VERSION.INCREMENTAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //数据分区可用大小
    private static String getAvailableMemoryInfo(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        // Uses the blocks available to the app rather than all free blocks, times the block size,
        // formatted like the total.
        return Formatter.formatFileSize(context, blockSize * availableBlocks);
    }

    /**
     * 获取mac地址信息
     *
     * @return
     */
    private static String getMacAddress() {
        StringBuffer sbMac = new StringBuffer();
        try {
            // eth1 is tried first, then wlan0. If neither exists, the fixed placeholder is
            // returned.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }

            byte[] addr = networkInterface.getHardwareAddress();

            if (addr != null) {
                for (byte b : addr) {
                    // Each byte is written as two uppercase hex digits plus a colon, so {0x0A,
                    // 0x1B} becomes "0A:1B:" before the trailing colon is removed. A null hardware
                    // address leaves the buffer empty, giving "".
                    sbMac.append(String.format("%02X:", b));
                }
            }

            // 删除掉最后一个分隔符
            if (sbMac.length() > 0) {
                sbMac.deleteCharAt(sbMac.length() - 1);
            }

            return sbMac.toString();

        } catch (SocketException e) {
            e.printStackTrace();
        }
        // The placeholder is reached only after a SocketException while querying the interfaces.
        return "02:00:00:00:00:02";
    }

}
