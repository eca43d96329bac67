// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's AudioAttributes: c the content
// type (1 speech). No player runs here.
package com.google.android.exoplayer2.audio;

public final class a_2 {
    public final int c;

    public a_2(int contentType) {
        this.c = contentType;
    }
}
