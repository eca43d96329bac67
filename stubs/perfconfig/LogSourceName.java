// Stand-in for Firebase Performance's LogSourceName flag (a renamed package of the shipped build):
// the shared instance, its device-cache key, and the log sources a remote value may name. No
// remote config reaches this build, so no remote value names one.
package perfconfig;

import java.util.Collections;
import java.util.Map;

public final class LogSourceName {
    public static LogSourceName instance;
    public static final Map<Long, String> logSourceMap = Collections.emptyMap();

    public String getDeviceCacheFlag() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
