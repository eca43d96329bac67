// Stand-in for a shipped-build (obfuscated) name of the Compose runtime's Composer, as the app's
// code calls it; only the members that code calls so far: i skipping, F skipToGroupEnd,
// h startRestartGroup, v startReplaceableGroup (i_2.v), J endReplaceableGroup, x rememberedValue,
// q updateRememberedValue, K changed(Object), d changed(int), r (called by StateHelpers.drain);
// context (not a shipped name) is the Context of the composition, which a string resource is read
// from (g80.y0_2.H). The layout emission the decompiled composables write out by hand: j (and the
// field a_5) the applier, n (and R) the current composition locals, D startReusableNode, f (and the
// field M) inserting, m createNode, o useNode; z changed(lambda), a changed(boolean), g0/M0
// rememberedValue/updateRememberedValue, W endReplaceableGroup(Boolean flag), Z endRestartGroup (the
// scope a restart lambda is set on, or null), p consume (the current value of a composition local). a_2.a is the Composer's Empty marker. No composer of
// this kind is made here: the app's decompiled composables that take one are never composed (the
// Compose stand-in draws nothing).
package n1;

public abstract class h_2 implements i_2 {
    /** The applier of the composition (the decompiled code checks it is a d_2). */
    public Object a_5;

    /** True while the composer is inserting new nodes. */
    public boolean M;

    /** Holder of the Composer's Empty marker, the remembered value of a slot never written. */
    public static final class a_2 {
        public static final Object a = new Object();

        private a_2() {
        }
    }

    public abstract boolean i();

    public abstract void F();

    public abstract h_2 h(int key);

    public abstract void J();

    public abstract Object x();

    public abstract void q(Object value);

    public abstract boolean K(Object value);

    public abstract boolean d(int value);

    public abstract void r();

    public abstract android.content.Context context();

    public abstract Object j();

    public abstract Object n();

    public abstract Object R();

    public abstract void D();

    public abstract boolean f();

    public abstract void m(kotlin.jvm.functions.Function0<?> factory);

    public abstract void o();

    public abstract boolean z(Object value);

    public abstract boolean a(boolean value);

    public abstract Object g0();

    public abstract void M0(Object value);

    public abstract void W(boolean value);

    public abstract g2_2 Z();

    public abstract <T> T p(androidx.compose.runtime.CompositionLocal<T> local);
}
