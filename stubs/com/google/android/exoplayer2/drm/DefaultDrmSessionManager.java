// Stand-in for ExoPlayer's DefaultDrmSessionManager: no DRM runs here. n holds the pre-acquired
// session references (c_2: c the event dispatcher, d the session, e whether it was released).
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.r_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DefaultDrmSessionManager implements d_2 {
    public final r_2.f_2 configuration;
    public final Set<c_2> n = new CopyOnWriteArraySet<>();

    /** PreacquiredSessionReference. */
    public static final class c_2 {
        public final DefaultDrmSessionManager this$0;
        public final com.google.android.exoplayer2.drm.c_2.a_2 c;
        public DrmSession d;
        public boolean e;

        public c_2(DefaultDrmSessionManager manager, com.google.android.exoplayer2.drm.c_2.a_2 eventDispatcher) {
            this.this$0 = manager;
            this.c = eventDispatcher;
        }
    }

    public DefaultDrmSessionManager(r_2.f_2 configuration) {
        this.configuration = configuration;
    }
}
