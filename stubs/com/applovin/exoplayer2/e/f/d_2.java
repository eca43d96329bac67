// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the MP3 extractor: f is its ID3 frame
// predicate, which keeps only the COMM and MLLT frames (the same test as the app's
// MixedCallback.evaluate).

package com.applovin.exoplayer2.e.f;

public final class d_2 {
    private d_2() {
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        boolean comm = id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2);
        boolean mllt = id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2);
        return comm || mllt;
    }
}
