// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the track selection array, passed along
// with an analytics event.

package com.applovin.exoplayer2.j;

public final class h_2 {
}
