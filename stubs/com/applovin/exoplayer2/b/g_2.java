// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): the audio renderer's event listener; a_2
// its event dispatcher, whose g (a lambda body) tells the listener that a decoder was released.

package com.applovin.exoplayer2.b;

public interface g_2 {
    default void onAudioDecoderReleased(String decoderName) {
    }

    final class a_2 {
        public final g_2 listener;

        public a_2(g_2 listener) {
            this.listener = listener;
        }

        public static void g(a_2 dispatcher, String decoderName) {
            if (dispatcher.listener != null) {
                dispatcher.listener.onAudioDecoderReleased(decoderName);
            }
        }
    }
}
