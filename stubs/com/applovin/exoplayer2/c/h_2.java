// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the decoder reuse evaluation, passed along
// with an analytics event; no decoder runs here.

package com.applovin.exoplayer2.c;

public final class h_2 {
}
