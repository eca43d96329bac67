// Stand-in for a shipped-build (obfuscated) name of the ListenerSet of AppLovin's ExoPlayer copy;
// so far only its event type (a_2: what is sent to each listener) is used. No player runs here.
package com.applovin.exoplayer2.l;

public final class p_2<T> {

    public interface a_2<T> {
        void invoke(T listener);
    }
}
