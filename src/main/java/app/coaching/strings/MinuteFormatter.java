/*
 * Formats a minute count through the "min" string; the boxed constants ONE, TWO and TWO_COPY are
 * shared values, and TWO_COPY is the same Integer as TWO.
 */
package app.coaching.strings;

public final class MinuteFormatter {
    public static final Integer ONE;
    public static final Integer TWO = 2;
    public static final Integer TWO_COPY = TWO;
    public final StringProvider strings;

    static {
        Integer valueOf = Integer.valueOf(1);
        ONE = valueOf;
    }

    public MinuteFormatter(StringProvider stringProvider) {
        this.strings = stringProvider;
    }

    public final String formatMinutes(int i) {
        return this.strings.getFormattedString("min", Integer.valueOf(i));
    }
}
