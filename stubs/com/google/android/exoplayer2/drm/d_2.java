// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DrmSessionManager; a is the one
// for media without DRM.
package com.google.android.exoplayer2.drm;

public interface d_2 {
    d_2 a = new d_2() {
    };
}
