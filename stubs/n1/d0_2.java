// Stand-in for a shipped-build (obfuscated) class of the Compose runtime whose static value a_5 the
// app's decompiled composables read and drop before emitting their content (the read only makes
// sure the class is initialised; the value is never used).
package n1;

public final class d0_2 {
    public static final Object a_5 = new Object();

    private d0_2() {
    }
}
