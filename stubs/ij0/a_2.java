// Stand-in for Joda-Time's org.joda.time.format.DateTimeFormat (obfuscated as ij0.a_2): a is
// forStyle by style indices, b is forPattern, handed on to the served joda-time library.
package ij0;

import org.joda.time.format.DateTimeFormat;

public final class a_2 {
    private a_2() {
    }

    /**
     * forStyle by style indices (0 full, 1 long, 2 medium, 3 short, 4 none) for the date and the
     * time, as the served formatter that DateTime.toString takes.
     */
    public static org.joda.time.format.DateTimeFormatter a(int dateStyle, int timeStyle) {
        String styles = "FLMS-";
        return DateTimeFormat.forStyle("" + styles.charAt(dateStyle) + styles.charAt(timeStyle));
    }

    public static b_2 b(String pattern) {
        return b_2.of(DateTimeFormat.forPattern(pattern));
    }
}
