// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's AnalyticsListener, with its
// nested event time (a_2). No player runs here: nothing sends events to it.
package e40;

public interface b_2 {

    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
