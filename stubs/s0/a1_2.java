// Stand-in for a shipped-build (obfuscated) class of Compose; so far only its nested type b_2 is
// named (passed along as a value).
package s0;

public final class a1_2 {
    private a1_2() {
    }

    public interface b_2 {
    }
}
