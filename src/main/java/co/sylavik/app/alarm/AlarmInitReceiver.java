/*
 * Reacts to the broadcasts it receives in two steps. When the time-zone extra passes b2_2.v0, it
 * sets a zone taken from the default TimeZone, and a rejected zone is only logged. It then always
 * enqueues AlarmInitService work, flagged with whether the action was a time, time-zone or locale
 * change.
 */
package co.sylavik.app.alarm;

import app.camera.impl.Strings;

import app.database.StateHelpers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.f_2;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;

import h4.k_2;

import java.util.HashMap;
import java.util.TimeZone;

/**
 * Listens to system time, time zone and locale changes and enqueues {@link AlarmInitService} work.
 */
public class AlarmInitReceiver extends BroadcastReceiver {

    private static final String TAG = "AlarmInitReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Ln.d(TAG, Strings.concatWithObject("onReceive action ", action));
        final String timezoneId = intent.getStringExtra("time-zone");

        // Any other action still enqueues work, with the flag false.
        boolean intentForTimeChanges = action.equals(Intent.ACTION_TIME_CHANGED) || action.equals("co.thefab.shapeTIME_SET") || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_LOCALE_CHANGED);

        if (!b2_2.v0(timezoneId)) {
            try {
                // The zone comes from TimeZone.getDefault(); timezoneId only appears in the log
                // lines.
                dj0.h_2 zone = dj0.h_2.g(TimeZone.getDefault());

                SecurityManager security = System.getSecurityManager();
                if (security != null) {
                    security.checkPermission(new org.joda.time.JodaTimePermission("DateTimeZone.setDefault"));
                }
                if (zone == null) {
                    throw new IllegalArgumentException("The datetime zone must not be null");
                }
                dj0.h_2.g.set(zone);
                Ln.d(TAG, "TIMEZONE_CHANGED received, changed default timezone to \"" + timezoneId + "\"");
            } catch (IllegalArgumentException e) {
                // A rejected zone is logged, and the work below is still enqueued.
                Ln.e(TAG, e, StateHelpers.concat3("Could not recognize timezone id=[", timezoneId, "]"));
            }
        }

        int jobId = AlarmInitService.JOB_ID;
        // The flag is passed under the key timeHasChanged.
        Intent work = f_2.d(context, AlarmInitService.class, "timeHasChanged", intentForTimeChanges);
        Object lock = k_2.e;
        ComponentName componentName = new ComponentName(context, AlarmInitService.class);
        // One enqueuer per component is created on first use and cached in k_2.f under the k_2.e
        // lock. Each broadcast then calls b() and a(work) on that cached enqueuer.
        synchronized (k_2.e) {
            HashMap<ComponentName, k_2.d_2> enqueuers = k_2.f;
            k_2.d_2 enqueuer = enqueuers.get(componentName);
            if (enqueuer == null) {
                enqueuer = new k_2.c_2(context, componentName);
                enqueuers.put(componentName, enqueuer);
            }
            enqueuer.b();
            enqueuer.a(work);
        }
    }

}
