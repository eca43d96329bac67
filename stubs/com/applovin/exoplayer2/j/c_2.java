// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the default track selector: e compares two
// Integers (its ordering of format support values); c_3 is its parameters, a Bundleable rebuilt
// from the Bundle it was kept in (d).

package com.applovin.exoplayer2.j;

import android.os.Bundle;

public final class c_2 {
    private c_2() {
    }

    public static int e(Integer first, Integer second) {
        return Integer.compare(first, second);
    }

    public static final class c_3 implements com.applovin.exoplayer2.g_2 {
        public final Bundle bundle;

        public c_3(Bundle bundle) {
            this.bundle = bundle;
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(bundle);
        }
    }
}
