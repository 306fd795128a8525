// Stand-in for the SVGAPlayer-Android (com.opensource.svgaplayer) animation library: only what this app calls.
package com.opensource.svgaplayer;

/** Playback events reported by {@link SVGAImageView}. */
public interface SVGACallback {

    /** Playback was paused by {@link SVGAImageView#pauseAnimation()}. */
    void onPause();

    /** Playback ended, e.g. by {@link SVGAImageView#stopAnimation()}. */
    void onFinished();

    /** One loop of the animation completed and the next one begins. */
    void onRepeat();

    /** A frame was shown; {@code percentage} is the position in the loop, 0.0 to 1.0. */
    void onStep(int frame, double percentage);
}
