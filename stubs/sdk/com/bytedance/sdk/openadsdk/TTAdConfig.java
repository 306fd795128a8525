// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {
        private String appId;
        private String appName;
        private boolean useMediation;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            // Returns an empty config and drops the builder's values, which the real SDK keeps and
            // uses in init.
            return new TTAdConfig();
        }
    }
}
