// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the media Metadata, passed along with an
// analytics event.

package com.applovin.exoplayer2.g;

public final class a_2 {
}
