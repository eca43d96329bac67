// Stand-in for ExoPlayer's DefaultDrmSession: a DRM session that is held until released (b). No DRM
// runs here, so a session has no keys and nothing to free.
package com.google.android.exoplayer2.drm;

public class DefaultDrmSession implements DrmSession {
    private int referenceCount = 1;

    @Override
    public synchronized void b(c_2.a_2 eventDispatcher) {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
