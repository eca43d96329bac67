// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's Composer, as the app's
// code calls it; only the members that code calls so far: i skipping, F skipToGroupEnd,
// h startRestartGroup, v startReplaceableGroup, J endReplaceableGroup, x rememberedValue,
// q updateRememberedValue, K changed(Object), d changed(int), r (called by StateHelpers.drain).
package n1;

public interface h_2 {
    boolean i();

    void F();

    h_2 h(int key);

    void v(int key);

    void J();

    Object x();

    void q(Object value);

    boolean K(Object value);

    boolean d(int value);

    void r();
}
