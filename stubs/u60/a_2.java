// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged stdlib helpers),
// handing on to Kotlin's stdlib; only the members the app's Java code calls: l coerceIn (a double
// kept within [min, max]), u createFailure (the failed Result that resumeWith takes). Its Compose
// helpers (C, M, g, called from Kotlin composables) are not here yet.
package u60;

public final class a_2 {
    private a_2() {
    }

    public static double l(double value, double minimum, double maximum) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimum, maximum);
    }

    public static Object u(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
