// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the subtitle decoder; a (a lambda body)
// takes back a used output buffer into its free list.

package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class c_2 {
    public final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        synchronized (decoder.availableOutputBuffers) {
            decoder.availableOutputBuffers.add(buffer);
        }
    }
}
