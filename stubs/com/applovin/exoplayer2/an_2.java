// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the Player; a_2 its available
// commands, a Bundleable kept in a Bundle.

package com.applovin.exoplayer2;

import android.os.Bundle;

public interface an_2 {
    final class a_2 implements com.applovin.exoplayer2.g_2 {
        public final Bundle bundle;

        public a_2(Bundle bundle) {
            this.bundle = bundle;
        }
    }
}
