/*
 * Reads device facts for the app: the first local IPv4 address, the first install time, the
 * connection type as a short label and the screen brightness setting. It also provides a
 * process-wide double-tap guard. Every reader catches its own exceptions and returns a fixed
 * fallback (null, 0 or "") instead of throwing.
 */
package com.example.zqyears_java.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * 设备相关信息：IP、安装时间、网络类型、屏幕亮度
 */
public class DeviceIdUtil {

    /**
     * 获取本机 IPv4 地址。Returns the first non-loopback IPv4 address over all interfaces, or null
     * when there is none.
     */
    public static String getIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            // Interfaces and their addresses are visited in the order the system lists them; the
            // first match wins, whichever interface it belongs to.
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // IPv6 addresses and loopback addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 首次安装时间（毫秒），失败返回 0
     */
    public static long getFirstInstallTime(Context context) {
        try {
            return context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 网络类型："WIFI"、"2G"、"3G"、"4G"、"5G"，无网络或未知为 ""
     */
    public static String getAPNType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return "";
            }
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo == null || !networkInfo.isConnected()) {
                return "";
            }
            // Connection types other than Wi-Fi and mobile fall through to "".
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The subtype needs no permission; TelephonyManager is only asked when it is
                // unknown, since that call needs READ_PHONE_STATE on newer versions.
                int subType = networkInfo.getSubtype();
                if (subType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    subType = getTelephonyNetworkType(context);
                }
                return getMobileType(subType);
            }
        } catch (Exception e) {
            // 没有权限等情况
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Falls back to NETWORK_TYPE_UNKNOWN when the service is missing or the call throws, which
     * getMobileType maps to "".
     */
    private static int getTelephonyNetworkType(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                return tm.getNetworkType();
            }
        } catch (Exception e) {
            // SecurityException 没有 READ_PHONE_STATE 权限
            e.printStackTrace();
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN;
    }

    /**
     * Groups radio network types into generation labels; a type not listed here, including
     * NETWORK_TYPE_UNKNOWN, maps to "".
     */
    private static String getMobileType(int networkType) {
        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN is labelled "4G" along with LTE.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            default:
                return "";
        }
    }

    /**
     * 屏幕亮度（0-255），读取失败返回 0
     */
    public static int getSystemBrightness(Context context) {
        try {
            // The 0 passed here is also returned when the setting is absent.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Static and shared by every caller, so a tap on one view counts against a tap on another.
     */
    private static long lastClickTime;

    /**
     * 两次点击间隔不足 1 秒时为快速点击
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // The time is stored even when the click is fast, so taps at 0, 800 and 1600 ms are all
        // fast after the first. The first call compares against 0.
        boolean fast = now - lastClickTime < 1000;
        lastClickTime = now;
        return fast;
    }
}
