// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's Composer, as the app's
// code calls it; only the members that code calls so far: i skipping, F skipToGroupEnd,
// h startRestartGroup, v startReplaceableGroup, J endReplaceableGroup, x rememberedValue,
// q updateRememberedValue, K changed(Object), d changed(int), r (called by StateHelpers.drain);
// context (not a shipped name) is the Context of the composition, which a string resource is read
// from (g80.y0_2.H). No composer of this kind is made here: the app's decompiled composables that
// take one are never composed (the Compose stand-in draws nothing).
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

    android.content.Context context();
}
