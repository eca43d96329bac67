// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the progressive media extractor that runs
// the bundled extractors; a_2.b makes one over an extractors factory.

package com.applovin.exoplayer2.h;

public final class u_2 implements s_2 {
    public final com.applovin.exoplayer2.e.l_2 extractorsFactory;

    public u_2(com.applovin.exoplayer2.e.l_2 extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    public static final class a_2 {
        private a_2() {
        }

        public static s_2 b(com.applovin.exoplayer2.e.l_2 extractorsFactory) {
            return new u_2(extractorsFactory);
        }
    }
}
