// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's DefaultLoadControl: the buffer
// sizes a player would load with (no media is loaded here). i checks that one duration is not
// below another.
package d40;

/**
 * Holds the checked settings only; the library's DefaultLoadControl also uses them to decide when
 * to keep loading and when playback may start.
 */
public final class b_2 {
    public final v50.i_2 allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;

    public b_2(v50.i_2 allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
               int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        i(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0");
        i(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        i(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs");
        i(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        i(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
    }

    public static void i(int value, int minimum, String name, String minimumName) {
        if (value < minimum) {
            throw new IllegalArgumentException(name + " cannot be less than " + minimumName);
        }
    }
}
