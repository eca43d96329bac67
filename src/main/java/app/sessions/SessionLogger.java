package app.sessions;

import android.content.Context;
import android.util.Log;

/**
 * Logs the start and the end of an app session. The ads SDK these events went to is not set up in
 * this build, so they go to the log.
 */
public final class SessionLogger {
    private static final String TAG = "SessionLogger";

    private SessionLogger() {
    }

    public static void startSession(String activityName, String appId, Context context) {
        Log.d(TAG, "session started in " + activityName + " (app " + appId + ")");
    }

    public static void endSession(String activityName, SessionRecord session, String appId) {
        if (session == null || session.startTime == null || session.lastEventTime == null) {
            return;
        }
        long lengthMillis = session.lastEventTime - session.startTime;
        Log.d(TAG, "session ended in " + activityName + " (app " + appId + "): " + lengthMillis + " ms, "
                + session.interruptionCount + " interruptions");
    }
}
