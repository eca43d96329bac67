package app.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import facebook.SdkSettings;

/**
 * One app session: when it started, when its last activity event came, and how many times it was
 * interrupted by a short pause; persist keeps it in the app's preferences.
 */
public final class SessionRecord {
    static final String PREFS = "app_sessions";

    public final Long startTime;
    public Long lastEventTime;
    public int interruptionCount;

    public SessionRecord(Long startTime, Long lastEventTime) {
        this.startTime = startTime;
        this.lastEventTime = lastEventTime;
    }

    public void persist() {
        SharedPreferences.Editor editor = SdkSettings.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
        editor.putLong("session_start_time", startTime != null ? startTime : 0L);
        editor.putLong("session_last_event_time", lastEventTime != null ? lastEventTime : 0L);
        editor.putInt("session_interruption_count", interruptionCount);
        editor.apply();
    }
}
