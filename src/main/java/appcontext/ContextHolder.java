package appcontext;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own (IdentifyOrCacheDirTask
 * reads it for the cache dir). The application sets it once at start; until then it is null.
 */
public final class ContextHolder {
    public static Context applicationContext;

    private ContextHolder() {
    }
}
