// Stand-in for Joda-Time's org.joda.time.format.DateTimeFormat (obfuscated as ij0.a_2): b is
// forPattern, handed on to the served joda-time library.
package ij0;

import org.joda.time.format.DateTimeFormat;

public final class a_2 {
    private a_2() {
    }

    public static b_2 b(String pattern) {
        return b_2.of(DateTimeFormat.forPattern(pattern));
    }
}
