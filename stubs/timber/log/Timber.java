// Stand-in for Timber (it ships as an AAR): logs through android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    private static final String TAG = "Timber";

    private Timber() {
    }

    public static void e(Throwable t, String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? message : String.format(message, args), t);
    }

    public static void e(String message, Object... args) {
        Log.e(TAG, args == null || args.length == 0 ? message : String.format(message, args));
    }
}
