// Stand-in for a shipped-build (obfuscated) helper class that the decompiled composables call to run
// a layout node's modifier materializer and open its content group (g, as
// app.database.MiscUtils.runAndAdvance).
package al;

public final class b_2 {
    private b_2() {
    }

    public static void g(int sortKey, u1.a_2 materializer, n1.v2_2 updater, n1.h_2 composer, int key) {
        materializer.z0(updater, composer, sortKey);
        composer.v(key);
    }
}
