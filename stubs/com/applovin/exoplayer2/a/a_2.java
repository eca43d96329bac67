// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): AnalyticsCollector, of which the
// app's merged dispatchers call the lambda bodies: each hands its event to the listener (b_2.onEvent)
// under the lambda's name, with the event time and arguments.

package com.applovin.exoplayer2.a;

/**
 * Each method here only calls the stub listener's generic onEvent with its own name and arguments,
 * while ExoPlayer's AnalyticsCollector calls a distinct AnalyticsListener callback for each kind
 * of event.
 */
public final class a_2 {
    private a_2() {
    }

    public static void B(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, java.io.IOException error, boolean wasCanceled, b_2 listener) {
        listener.onEvent(eventTime, "B", loadEventInfo, mediaLoadData, error, wasCanceled);
    }

    public static void c(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onEvent(eventTime, "c", decoderName);
    }

    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.onEvent(eventTime, "c0");
    }

    public static void d0(b_2.a_2 eventTime, com.applovin.exoplayer2.g.a_2 metadata, b_2 listener) {
        listener.onEvent(eventTime, "d0", metadata);
    }

    public static void E(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.onEvent(eventTime, "E", decoderName);
    }

    public static void F(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 reuseEvaluation, b_2 listener) {
        listener.onEvent(eventTime, "F", format, reuseEvaluation);
    }

    public static void g0(b_2.a_2 eventTime, com.applovin.exoplayer2.ak_2 value, b_2 listener) {
        listener.onEvent(eventTime, "g0", value);
    }

    public static void h0(b_2.a_2 eventTime, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onEvent(eventTime, "h0", mediaLoadData);
    }

    public static void H(b_2.a_2 eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs, b_2 listener) {
        listener.onEvent(eventTime, "H", decoderName, initializedTimestampMs, initializationDurationMs);
    }

    public static void J(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onEvent(eventTime, "J", loadEventInfo, mediaLoadData);
    }

    public static void K(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.onEvent(eventTime, "K", error);
    }

    public static void k(b_2.a_2 eventTime, com.applovin.exoplayer2.am_2 playbackParameters, b_2 listener) {
        listener.onEvent(eventTime, "k", playbackParameters);
    }

    public static void l(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 reuseEvaluation, b_2 listener) {
        listener.onEvent(eventTime, "l", format, reuseEvaluation);
    }

    public static void L(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onEvent(eventTime, "L", loadEventInfo, mediaLoadData);
    }

    public static void n(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.onEvent(eventTime, "n", value);
    }

    public static void N(b_2.a_2 eventTime, com.applovin.exoplayer2.h.ad_2 trackGroups, com.applovin.exoplayer2.j.h_2 trackSelections, b_2 listener) {
        listener.onEvent(eventTime, "N", trackGroups, trackSelections);
    }

    public static void p(b_2.a_2 eventTime, b_2 listener) {
        listener.onEvent(eventTime, "p");
    }

    public static void r(b_2.a_2 eventTime, com.applovin.exoplayer2.h.j_2 loadEventInfo, com.applovin.exoplayer2.h.m_2 mediaLoadData, b_2 listener) {
        listener.onEvent(eventTime, "r", loadEventInfo, mediaLoadData);
    }

    public static void R(b_2.a_2 eventTime, com.applovin.exoplayer2.c.e_2 counters, b_2 listener) {
        listener.onEvent(eventTime, "R", counters);
    }

    public static void u(b_2.a_2 eventTime, com.applovin.exoplayer2.an_2.a_2 commands, b_2 listener) {
        listener.onEvent(eventTime, "u", commands);
    }

    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
        listener.onEvent(eventTime, "v", videoSize);
    }

    public static void V(b_2.a_2 eventTime, com.applovin.exoplayer2.ac_2 value, b_2 listener) {
        listener.onEvent(eventTime, "V", value);
    }

    public static void w(b_2.a_2 eventTime, int value, b_2 listener) {
        listener.onEvent(eventTime, "w", value);
    }

    public static void x(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.onEvent(eventTime, "x", error);
    }

    /** The events of one player step reach the listener together (ListenerSet's iteration end). */
    public static void M(a_2 collector, com.applovin.exoplayer2.an_2 player, b_2 listener,
            com.applovin.exoplayer2.l.m_2 flags) {
        // The collector argument is ignored and the event time passed is null, whereas ExoPlayer's
        // collector calls the listener's onEvents with the player and the events gathered for that
        // step.
        listener.onEvent(null, "M", player, flags);
    }

    public static void i0(b_2 listener, com.applovin.exoplayer2.l.m_2 flags) {
        listener.onEvent(null, "i0", flags);
    }
}
