// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the video frame release helper: a (a
// lambda body) takes the refresh rate of a new default display; b_2.a_2 is its display listener.

package com.applovin.exoplayer2.m;

import android.view.Display;

public final class m_2 {
    public float displayRefreshRate;

    public static void a(m_2 helper, Display display) {
        helper.displayRefreshRate = display == null ? 0f : display.getRefreshRate();
    }

    public static final class b_2 {
        public interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
