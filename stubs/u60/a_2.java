// Stand-in for an obfuscated class of the shipped build's Kotlin support code (merged stdlib helpers),
// handing on to Kotlin's stdlib; only the members the app's Java code calls: l coerceIn (a double
// kept within [min, max]), u createFailure (the failed Result that resumeWith takes); and the Compose
// helpers the decompiled composables call: C the composer's current composite key hash, M the
// invalid-applier failure, g the Spacer composable (the Compose stand-in draws nothing).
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

    public static int C(n1.h_2 composer) {
        return System.identityHashCode(composer);
    }

    public static void M() {
        throw new IllegalStateException("Invalid applier");
    }

    public static void g(Object modifier, n1.h_2 composer, int changed) {
    }
}
