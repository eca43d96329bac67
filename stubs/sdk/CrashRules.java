// Stand-in for the Facebook SDK's rule of whether stored error reports are sent (shipped build's
// renamed package): only once the SDK is initialized, which it never is in this build.
package sdk;

public final class CrashRules {
    private CrashRules() {
    }

    public static boolean shouldReport() {
        return SdkState.isInitialized();
    }
}
