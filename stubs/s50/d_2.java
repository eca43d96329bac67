// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's timed sample that the app's merged
// comparator sorts by its time, b.
package s50;

public final class d_2 {
    public final long b;

    public d_2(long timeUs) {
        this.b = timeUs;
    }
}
