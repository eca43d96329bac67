// Stand-in for the shipped build's activity helpers of AndroidX core under the app's name; only the
// member the app's code reads (the default of the flags its recreate step starts from).
package app.compat;

public final class ActivityCompatUtils {
    public static final int DEFAULT_FLAGS = 0;

    private ActivityCompatUtils() {
    }
}
