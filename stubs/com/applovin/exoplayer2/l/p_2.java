// Stand-in for a shipped-build (obfuscated) name of the ListenerSet of AppLovin's ExoPlayer copy;
// its event type (a_2: what is sent to each listener) and b_2 (what runs for each listener at the
// end of one player step, with the flags of the events of that step). No player runs here.
package com.applovin.exoplayer2.l;

public final class p_2<T> {

    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void invoke(T listener, m_2 flags);
    }
}
