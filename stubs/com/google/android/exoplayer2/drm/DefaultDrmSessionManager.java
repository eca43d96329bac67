// Stand-in for ExoPlayer's DefaultDrmSessionManager: no DRM runs here.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.r_2;

public class DefaultDrmSessionManager implements d_2 {
    public final r_2.f_2 configuration;

    public DefaultDrmSessionManager(r_2.f_2 configuration) {
        this.configuration = configuration;
    }
}
