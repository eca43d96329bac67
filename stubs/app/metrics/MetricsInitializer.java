// Stand-in for a Facebook SDK feature manager (a Kotlin object) under the name the decompiled code
// gives it: only its instance is read; its start is ReportScheduler.start, guarded under this class.
package app.metrics;

public final class MetricsInitializer {
    public static final MetricsInitializer INSTANCE = new MetricsInitializer();

    private MetricsInitializer() {
    }
}
