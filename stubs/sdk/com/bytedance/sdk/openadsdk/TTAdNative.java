// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk): only what this app calls; it shows no ads.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

import com.bytedance.sdk.openadsdk.mediation.IMediationInterstitialFullAdListener;

import android.app.Activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * Ad requests. Every load but an interstitial answers "no ad": the listener's onError is posted to
 * the main Looper.
 */
public class TTAdNative {

    /** Code given to onError for every request. */
    private static final int ERROR_NO_AD = -1;

    private static final String TAG = "TTAdNative";

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /** The four listeners share only onError, so each load wraps its own. */
    private interface ErrorSink {
        void onError(int code, String message);
    }

    TTAdNative(Context context) {
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        answerNoAd(adSlot, new ErrorSink() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    /**
     * An interstitial loads as a blank one once the SDK has started: showing it opens and closes at
     * once, with nothing shown and no reward, so the code waiting for the close goes on.
     */
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        if (!TTAdSdk.isSdkReady()) {
            answerNoAd(adSlot, new ErrorSink() {
                @Override
                public void onError(int code, String message) {
                    listener.onError(code, message);
                }
            });
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            private IMediationInterstitialFullAdListener interaction;

            @Override
            public MediationManager getMediationManager() {
                return new MediationManager() {
                    @Override
                    public boolean isReady() {
                        return true;
                    }

                    @Override
                    public boolean isExpress() {
                        return false;
                    }
                };
            }

            @Override
            public void setFullScreenVideoAdInteractionListener(IMediationInterstitialFullAdListener listener) {
                interaction = listener;
            }

            @Override
            public void showFullScreenVideoAd(Activity activity) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (interaction != null) {
                            interaction.onAdShow();
                            interaction.onAdClose();
                        }
                    }
                });
            }
        };
        // Load and cached callbacks run back to back in one main-thread pass, while the real SDK
        // reports caching later, once the video has been downloaded.
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(ad);
                listener.onFullScreenVideoCached(ad);
            }
        });
    }

    /** timeout is ignored: the answer comes at once, as an error rather than onTimeout. */
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        answerNoAd(adSlot, new ErrorSink() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        answerNoAd(adSlot, new ErrorSink() {
            @Override
            public void onError(int code, String message) {
                listener.onError(code, message);
            }
        });
    }

    private void answerNoAd(AdSlot adSlot, final ErrorSink sink) {
        final String codeId = adSlot == null ? null : adSlot.getCodeId();
        final String message = TTAdSdk.isSdkReady()
                ? "no ad for code id " + codeId
                : "no ad: the SDK has not been started";
        Log.d(TAG, message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sink.onError(ERROR_NO_AD, message);
            }
        });
    }
}
