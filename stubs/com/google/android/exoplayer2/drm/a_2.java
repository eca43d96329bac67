// Stand-in for a shipped-build (obfuscated) class of ExoPlayer's DRM support: b makes the session
// manager for a media item's DRM configuration.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.r_2;

public final class a_2 {
    private a_2() {
    }

    public static DefaultDrmSessionManager b(r_2.f_2 configuration) {
        return new DefaultDrmSessionManager(configuration);
    }
}
