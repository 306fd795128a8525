// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/** The parameters of one ad request. */
public class AdSlot {

    private final String codeId;

    private AdSlot(Builder b) {
        // Only the code id reaches the built slot; user id, orientation, sizes, count, load type
        // and mediation slot are dropped, where the real AdSlot carries them all into the request.
        codeId = b.codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;
        private String userId;
        private int orientation;
        private TTAdLoadType adLoadType = TTAdLoadType.LOAD;
        private int imageWidth;
        private int imageHeight;
        private int adCount = 1;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            this.mediationAdSlot = mediationAdSlot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
