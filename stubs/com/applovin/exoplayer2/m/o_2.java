// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the video size, passed along with an
// analytics event.

package com.applovin.exoplayer2.m;

public final class o_2 {
}
