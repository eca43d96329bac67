// Stand-in for the shipped build's obfuscated name of Crashlytics' session id maker: making one sets
// the current session id (b), a fresh random id without dashes.
package p90;

import java.util.Locale;
import java.util.UUID;

public final class f_2 {
    public static String b;

    public f_2(j0_2 idManager) {
        b = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.US);
    }
}
