// Stand-in for a shipped-build (obfuscated) helper class that the decompiled composables call to
// close a layout node's groups: m closes them in the order the decompiled code closes them by hand
// (J, r, J, J).
package al;

public final class a_2 {
    private a_2() {
    }

    public static void m(n1.h_2 composer) {
        composer.J();
        composer.r();
        composer.J();
        composer.J();
    }
}
