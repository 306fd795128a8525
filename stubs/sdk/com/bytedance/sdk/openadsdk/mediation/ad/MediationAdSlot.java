// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk.mediation.ad;

/** Mediation options of a request. */
public class MediationAdSlot {

    private MediationAdSlot() {
    }

    public static class Builder {
        private int rewardAmount;
        private String rewardName;
        private boolean muted;
        private float volume = 1f;
        private MediationSplashRequestInfo splashRequestInfo;
        private boolean splashPreLoad;

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            splashRequestInfo = info;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            this.splashPreLoad = splashPreLoad;
            return this;
        }

        public MediationAdSlot build() {
            // Returns an empty slot that drops every builder value, while the real one carries the
            // reward, volume and splash options into the request.
            return new MediationAdSlot();
        }
    }
}
