// Stand-in for a shipped-build (obfuscated) class of the video player that the AppLovin ads SDK
// bundles (its copy of ExoPlayer): AnalyticsListener, the receiver of
// the player's analytics events; a_2 is the EventTime that comes with each. The collector's lambdas
// (a.a_2) hand every event to onEvent under the lambda's name with its arguments; nothing in the
// app listens.

package com.applovin.exoplayer2.a;

public interface b_2 {
    default void onEvent(a_2 eventTime, String event, Object... arguments) {
    }

    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
