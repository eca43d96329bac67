// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's Format as the app's track selection
// reads it: s the width and t the height in pixels (-1 when not known), b() the pixel count. No media is parsed here.
package com.google.android.exoplayer2;

public class n_2 {
    public final int s;
    public final int t;

    public n_2(int width, int height) {
        this.s = width;
        this.t = height;
    }

    /** Format.getPixelCount: width times height, or -1 when either is not known. */
    public int b() {
        return s == -1 || t == -1 ? -1 : s * t;
    }
}
