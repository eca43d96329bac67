// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's MediaSource; b_2 is its
// MediaPeriodId, the period a player event belongs to. Nothing reads them here.
package com.google.android.exoplayer2.source;

public interface i_2 {
    final class b_2 {
    }
}
