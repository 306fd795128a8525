/*
 * Hands a device identifier to a caller-supplied callback. The constructor stores the listener,
 * and getDeviceIds reads the Android ID through DeviceIdentifier and delivers it synchronously.
 */
package com.example.zqyears_java.utils;

import android.content.Context;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;

/**
 * 获取 OAID。The MSA OAID SDK is not part of this build, so the Android ID stands in for the
 * OAID and the listener is called at once, on the calling thread.
 */
public class OaidHelper {

    private final AppIdsUpdater listener;

    public OaidHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        String oaid = DeviceIdentifier.getAndroidID(context);
        // A null listener is allowed; the identifier is then read and dropped.
        if (listener != null) {
            listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);//拿到 oaid 回调
    }
}
