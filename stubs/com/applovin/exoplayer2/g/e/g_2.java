// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the ID3 decoder: a_2 is its frame predicate
// (evaluate: major version and the four characters of a frame id), c the predicate that accepts
// no frame.

package com.applovin.exoplayer2.g.e;

public final class g_2 {
    private g_2() {
    }

    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
