// Stand-in for Facebook's Stetho debugging bridge: a no-op, since the bridge only serves Chrome DevTools.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {

    private Stetho() {
    }

    /** Does nothing: there is no DevTools bridge in this build. */
    public static void initializeWithDefaults(Context context) {
    }
}
