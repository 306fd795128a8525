// Stand-in for the SVGAPlayer-Android (com.opensource.svgaplayer) animation library: only what this app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Loads animations from the app's assets. The stand-in only checks that the asset can be read:
 * it reports {@link ParseCompletion#onComplete} with an entity when it can, and
 * {@link ParseCompletion#onError} when the asset is missing or unreadable. Results are posted to
 * the main thread.
 */
public class SVGAParser {

    /** Result of a decode. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Receives the audio files of an animation. The stand-in decodes no audio and never calls it. */
    public interface PlayCallback {
        void onPlay(List<? extends File> file);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    /**
     * Reads asset {@code name} (e.g. "svga/title.svga") and reports the result to {@code callback}
     * on the main thread. {@code playCallback} may be null.
     */
    public void decodeFromAssets(final String name, final ParseCompletion callback,
            PlayCallback playCallback) {
        // Unlike the library, which decodes on a background thread, this stub reads the whole
        // asset on the calling thread and posts only the result to the main thread.
        final SVGAVideoEntity entity = readAsset(name);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (entity == null) {
                    callback.onError();
                } else {
                    callback.onComplete(entity);
                }
            }
        });
    }

    /** The asset as an entity, or null when it is missing or unreadable. */
    private SVGAVideoEntity readAsset(String name) {
        if (context == null || name == null || name.isEmpty()) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            byte[] buffer = new byte[8192];
            int total = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                total += read;
            }
            // Only the bytes are counted and nothing is parsed, so a corrupt or non-SVGA asset
            // still reports onComplete, where the library reports onError when it cannot decode
            // the file.
            return new SVGAVideoEntity(name, total);
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // Nothing to do.
                }
            }
        }
    }
}
