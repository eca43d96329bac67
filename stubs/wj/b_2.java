// Stand-in for a shipped-build (obfuscated) name of a unit value: a, its one instance, is what the
// app's merged callables return when they have nothing to return.
package wj;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }

    @Override
    public String toString() {
        return "Unit";
    }
}
