// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's ExoPlayer interface; see x_2 for
// its members and j_2 for the player made here.
package com.google.android.exoplayer2;

public interface k_2 extends x_2 {
    /** A constant of the interface that listener dispatch reads (and ignores) before each call. */
    int m0 = 0;

    /** The player's media metadata: no metadata is read from media here, so it is empty. */
    java.util.Map<String, Object> N = java.util.Collections.emptyMap();
}
