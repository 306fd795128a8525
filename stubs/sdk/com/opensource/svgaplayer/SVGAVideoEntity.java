// Stand-in for the SVGAPlayer-Android (com.opensource.svgaplayer) animation library: only what this app calls.
package com.opensource.svgaplayer;

/**
 * A decoded animation. The stand-in keeps only where it came from and how many bytes it had;
 * it holds no frames.
 */
public class SVGAVideoEntity {

    final String source;
    final int byteCount;

    SVGAVideoEntity(String source, int byteCount) {
        this.source = source;
        this.byteCount = byteCount;
    }

    @Override
    public String toString() {
        return "SVGAVideoEntity{" + source + ", " + byteCount + " bytes}";
    }
}
