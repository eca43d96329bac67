// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the extractors factory, handed to a
// progressive media extractor (h.u_2.a_2.b).

package com.applovin.exoplayer2.e;

public final class l_2 {
}
