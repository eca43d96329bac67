package app.debug;

import co.sylavik.shared.util.RuntimeAssert;

/**
 * Switches that only matter while the app is developed: a failed runtime assertion crashes the
 * app in a debug build.
 */
public final class DebugSettings {
    public static volatile boolean shouldCrashOnException;

    private DebugSettings() {
    }

    public static void refresh() {
        shouldCrashOnException = RuntimeAssert.isDebugBuild();
    }
}
