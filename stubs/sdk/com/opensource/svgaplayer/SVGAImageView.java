// Stand-in for the SVGAPlayer-Android (com.opensource.svgaplayer) animation library: only what this app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that plays the {@link SVGADrawable} it is given. The stand-in shows whatever
 * drawable it holds and tracks only the play state: start, pause and stop, with pause and stop
 * reported to the {@link SVGACallback}. It has no frames, so onStep and onRepeat never fire.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback callback;
    private boolean isAnimating;
    private boolean paused;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** True between {@link #startAnimation()} and the next pause or stop. */
    public boolean isAnimating() {
        return isAnimating;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Starts playback, or resumes it after a pause. Does nothing unless the current drawable is an
     * {@link SVGADrawable}.
     */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        isAnimating = true;
        paused = false;
    }

    /** Pauses a running playback and reports {@link SVGACallback#onPause()}. */
    public void pauseAnimation() {
        if (!isAnimating) {
            return;
        }
        isAnimating = false;
        paused = true;
        if (callback != null) {
            callback.onPause();
        }
    }

    /**
     * Ends a running or paused playback and reports {@link SVGACallback#onFinished()}. Does nothing
     * when nothing is playing.
     */
    public void stopAnimation() {
        if (!isAnimating && !paused) {
            return;
        }
        isAnimating = false;
        paused = false;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
