// Stand-in for a shipped-build (obfuscated) name of a WorkManager constants holder; a is the flag
// the app's dispatcher reads and does not use.
package g7;

public final class a_2 {
    public static final int a = 0;

    private a_2() {
    }
}
