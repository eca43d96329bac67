// Stand-in for a shipped-build (obfuscated) class of Play Core's split install: type only (one of
// the parts that r1_2, the split install manager, is built from; no service runs here).
package g80;

public final class s1_2 {
    private s1_2() {
    }
}
