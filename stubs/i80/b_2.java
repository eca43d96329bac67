// Stand-in for a shipped-build (obfuscated) class of Play Core's split install: type only (one of
// the parts that g80.r1_2, the split install manager, is built from; no service runs here).
package i80;

public final class b_2 {
    private b_2() {
    }
}
