// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): its Consumer (accept a value).

package com.applovin.exoplayer2.l;

public interface h_2<T> {
    void accept(T value);
}
