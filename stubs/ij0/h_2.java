// Stand-in for Joda-Time's org.joda.time.format.ISODateTimeFormat (obfuscated as ij0.h_2):
// its formatters come from the served joda-time library.
package ij0;

import org.joda.time.format.ISODateTimeFormat;

public final class h_2 {
    /** ISODateTimeFormat.dateTimeParser(): any ISO date-time, with or without an offset. */
    public static final b_2 e0 = b_2.of(ISODateTimeFormat.dateTimeParser());

    /**
     * The ISO formatter GoalsMigration parses stored dates with; which ISO form the shipped field
     * names cannot be told from its one caller, which only parses, so it takes any ISO date-time,
     * as e0 does.
     */
    public static final b_2 E = b_2.of(ISODateTimeFormat.dateTimeParser());

    private h_2() {
    }
}
