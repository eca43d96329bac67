// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the FlagSet of events that happened
// together in one player step.

package com.applovin.exoplayer2.l;

public final class m_2 {
    public final java.util.BitSet flags = new java.util.BitSet();

    public boolean a(int flag) {
        return flags.get(flag);
    }
}
