// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the video renderer's event listener; a_2
// its event dispatcher, whose lambda bodies tell the listener of a new video size (h) and of the
// decoder counters when the renderer is disabled (e).

package com.applovin.exoplayer2.m;

public interface n_2 {
    default void onVideoSizeChanged(com.applovin.exoplayer2.m.o_2 videoSize) {
    }

    default void onVideoDisabled(com.applovin.exoplayer2.c.e_2 counters) {
    }

    final class a_2 {
        public final n_2 listener;

        public a_2(n_2 listener) {
            this.listener = listener;
        }

        public static void h(a_2 dispatcher, com.applovin.exoplayer2.m.o_2 videoSize) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onVideoSizeChanged(videoSize);
            }
        }

        public static void e(a_2 dispatcher, com.applovin.exoplayer2.c.e_2 counters) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onVideoDisabled(counters);
            }
        }
    }
}
