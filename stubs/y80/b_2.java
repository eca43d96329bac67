// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's state assertion:
// k fails with IllegalStateException when the state does not hold.
package y80;

public final class b_2 {
    private b_2() {
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
