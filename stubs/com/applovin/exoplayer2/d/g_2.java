// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the DRM session event listener; a_2 its
// event dispatcher: a and b tell each listener that keys were loaded or a session released, c (a
// lambda body) that a session was acquired. No DRM runs here.

package com.applovin.exoplayer2.d;

import java.util.concurrent.CopyOnWriteArrayList;

public interface g_2 {
    default void onDrmKeysLoaded() {
    }

    default void onDrmSessionReleased() {
    }

    default void onDrmSessionAcquired() {
    }

    final class a_2 {
        public final CopyOnWriteArrayList<g_2> listeners = new CopyOnWriteArrayList<>();

        public void a() {
            for (g_2 listener : listeners) {
                listener.onDrmKeysLoaded();
            }
        }

        public void b() {
            for (g_2 listener : listeners) {
                listener.onDrmSessionReleased();
            }
        }

        public static void c(a_2 dispatcher, g_2 listener) {
            listener.onDrmSessionAcquired();
        }
    }
}
