// Stand-in for the event-transport library's logging helper, under the name the decompiled code gives
// it: debug writes a formatted debug line to the Android log under the tag.
package app.logging;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
