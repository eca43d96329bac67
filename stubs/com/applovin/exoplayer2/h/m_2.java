// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the media load data, passed along with an
// analytics event; nothing is loaded here.

package com.applovin.exoplayer2.h;

public final class m_2 {
}
