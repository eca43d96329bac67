// Stand-in for a shipped-build (obfuscated) class of kotlinx.coroutines' Dispatchers: a the default
// dispatcher, which hands on to kotlinx's Dispatchers.Default.
package sh0;

public final class q0_2 {
    public static final yh0.c_2 a = new yh0.c_2();

    private q0_2() {
    }
}
