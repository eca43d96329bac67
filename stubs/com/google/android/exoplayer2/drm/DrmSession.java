// Stand-in for ExoPlayer's DrmSession, as the app's code calls it: b releases the session, telling
// the given event dispatcher (c_2.a_2, may be null). No DRM runs here.
package com.google.android.exoplayer2.drm;

public interface DrmSession {
    void b(c_2.a_2 eventDispatcher);
}
