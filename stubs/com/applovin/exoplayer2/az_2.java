// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): one of its Bundleable values
// (media format, playback parameters, metadata and the like), rebuilt from the Bundle it was kept in
// (c) and holding that Bundle.

package com.applovin.exoplayer2;

import android.os.Bundle;

public final class az_2 implements com.applovin.exoplayer2.g_2 {
    public final Bundle bundle;

    public az_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static az_2 c(Bundle bundle) {
        return new az_2(bundle);
    }
}
