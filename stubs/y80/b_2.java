// Stand-in for a shipped-build (obfuscated) name of ExoPlayer's state assertion:
// k fails with IllegalStateException when the state does not hold. The crash reporter's start-up
// also makes one under this name as its time provider (a shipped name shared by two classes).
package y80;

public final class b_2 {
    public b_2() {
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
