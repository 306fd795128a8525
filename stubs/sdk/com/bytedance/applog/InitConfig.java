// Stand-in for the Volcengine AppLog (com.bytedance.applog) analytics SDK: only what this app calls.
package com.bytedance.applog;

public class InitConfig {

    private final String appId;
    private final String channel;
    private String userUniqueId;
    private int uriConfig;
    private boolean autoTrackEnabled;
    private boolean logEnable;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUserUniqueId(String userUniqueId) {
        this.userUniqueId = userUniqueId;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    /**
     * Only stored and never read here, while the real SDK uses it to turn on its own logging.
     */
    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }
}
