// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): one of its Bundleable values (track groups,
// cues and the like), rebuilt from the Bundle it was kept in (b) and holding that Bundle.

package com.applovin.exoplayer2.m;

import android.os.Bundle;

public final class b_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle bundle;

    public b_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static b_2 b(Bundle bundle) {
        return new b_2(bundle);
    }
}
