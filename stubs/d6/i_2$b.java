// Stand-in for a shipped-build (obfuscated) name of the companion of Room's
// MultiInstanceInvalidationClient: d is its flag field, which the app's dispatcher reads and does not use.
package d6;

public final class i_2$b {
    public static final int d = 0;

    private i_2$b() {
    }
}
