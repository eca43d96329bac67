// Stand-in for Joda-Time's org.joda.time.format.ISODateTimeFormat (obfuscated as ij0.h_2):
// its formatters come from the served joda-time library.
package ij0;

import org.joda.time.format.ISODateTimeFormat;

public final class h_2 {
    /** ISODateTimeFormat.dateTimeParser(): any ISO date-time, with or without an offset. */
    public static final b_2 e0 = b_2.of(ISODateTimeFormat.dateTimeParser());

    private h_2() {
    }
}
