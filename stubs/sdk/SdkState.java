// Stand-in for the Facebook SDK's FacebookSdk under the renamed package of the shipped build
// (sdk.SdkState). The SDK is never initialized in this build (no app id, no Facebook app):
// isInitialized is false, the application id fails as h20.o_2 does before initialization, and
// work is queued on a background executor of its own. featureEnabled is the flag the app sets.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkState {
    public static final SdkState INSTANCE = new SdkState();
    public static boolean featureEnabled;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private SdkState() {
    }

    public static boolean isInitialized() {
        return false;
    }

    public static String getApplicationId() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    /** The logging categories turned on; none unless a caller adds one. */
    public static final java.util.Set<LogCategory> LOGGING = java.util.EnumSet.noneOf(LogCategory.class);

    public static boolean isLoggingEnabled(LogCategory category) {
        return LOGGING.contains(category);
    }
}
