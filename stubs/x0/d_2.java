// Stand-in for a shipped-build (obfuscated) name of Compose foundation's Arrangement as the
// decompiled composables read it: a Arrangement.Start, c Arrangement.Top, e Arrangement.Center.
package x0;

public final class d_2 {
    public static final Object a = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final Object e = androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();
    public static final Object c = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();

    private d_2() {
    }
}
