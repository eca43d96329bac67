// Stand-in for a shipped-build (obfuscated) helper class that the decompiled composables call at the
// end of a composable with one layout node: f closes the node's groups (J, r, J, J) and ends the
// restart group, giving its scope (h_2.Z).
package bb0;

public final class a_2 {
    private a_2() {
    }

    public static n1.g2_2 f(n1.h_2 composer, boolean a, boolean b, boolean c, boolean d) {
        composer.J();
        composer.r();
        composer.J();
        composer.J();
        return composer.Z();
    }
}
