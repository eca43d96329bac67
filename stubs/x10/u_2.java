// Stand-in for the shipped build's obfuscated name of Amplitude's Utils: c tells whether a string is
// null or empty.
package x10;

public final class u_2 {
    private u_2() {
    }

    public static boolean c(String text) {
        return text == null || text.isEmpty();
    }
}
