// Stand-in for a shipped-build (obfuscated) name of Room's MultiInstanceInvalidationClient, as the
// app's dispatcher reads it: the invalidation tracker (b) it tells of tables another instance
// changed.
package d6;

public class i_2 {
    public final g_2 b;

    public i_2(g_2 tracker) {
        this.b = tracker;
    }
}
