// Stand-in for the Volcengine AppLog (com.bytedance.applog) analytics SDK: only what this app calls.
package com.bytedance.applog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** Sends nothing anywhere: each event is kept in memory and written to the log. */
public final class AppLog {

    /** One event as given to onEventV3. */
    private static final class Event {
        private final String name;
        private final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final List<Event> EVENTS = new ArrayList<>();
    private static InitConfig config;
    private static boolean encryptAndCompress;

    private AppLog() {
    }

    /**
     * Only keeps the config; the real AppLog init also starts the SDK's collection and reporting,
     * which never happens here.
     */
    public static synchronized void init(Context context, InitConfig initConfig) {
        config = initConfig;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static synchronized void onEventV3(String event, Bundle params) {
        EVENTS.add(new Event(event, params));
        Log.i("AppLog", event + " " + params);
    }

    /** True once init ran with a config that turned auto tracking on. */
    public static synchronized boolean isAutoTrackEnabled() {
        return config != null && config.isAutoTrackEnabled();
    }
}
