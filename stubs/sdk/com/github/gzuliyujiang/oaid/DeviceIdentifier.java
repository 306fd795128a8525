// Stand-in for the Android_CN_OAID (com.github.gzuliyujiang.oaid) library: only what this app calls.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /** The system's ANDROID_ID, or "" when there is none. */
    public static String getAndroidID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
