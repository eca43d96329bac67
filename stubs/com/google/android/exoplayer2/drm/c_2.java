// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DrmSessionEventListener; a_2 is its
// event dispatcher, whose e tells each added listener of a DRM session manager error. No DRM runs
// here.
package com.google.android.exoplayer2.drm;

import java.util.concurrent.CopyOnWriteArrayList;

public interface c_2 {
    default void onDrmSessionManagerError(Exception error) {
    }

    final class a_2 {
        public final CopyOnWriteArrayList<c_2> listeners = new CopyOnWriteArrayList<>();

        public void e(Exception error) {
            for (c_2 listener : listeners) {
                listener.onDrmSessionManagerError(error);
            }
        }
    }
}
