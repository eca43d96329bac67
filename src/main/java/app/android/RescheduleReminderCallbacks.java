/*
 * Tracks whether all reminders must be rescheduled once the app is exempt from battery
 * optimizations, listening to lifecycle events of the one activity it was built with. The
 * constructor registers it with the application, updateRescheduleFlag raises the flag when the
 * exemption is missing, and onActivityResumed reschedules and clears it once the exemption is
 * present. The flag is written to the saved instance state and read back on creation, and the
 * object unregisters when that activity is destroyed.
 */
package app.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Optional;

import app.ui.shared.SimpleActivityLifecycleCallbacks;
import app.dailycheck2.ReminderManager;

public final class RescheduleReminderCallbacks implements SimpleActivityLifecycleCallbacks {
    public final Activity activity;
    public final ReminderManager reminderScheduler;

    /**
     * Set by updateRescheduleFlag or by restored state, and cleared only right after
     * rescheduleAllReminders is called in onActivityResumed.
     */
    public boolean rescheduleAllReminders;

    public RescheduleReminderCallbacks(AppCompatActivity activity, ReminderManager reminderScheduler) {
        this.activity = activity;
        this.reminderScheduler = reminderScheduler;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public void updateRescheduleFlag() {
        final Optional<Boolean> ignoringBatteryOptimizations = isIgnoringBatteryOptimization();
        if (ignoringBatteryOptimizations.isPresent() && !ignoringBatteryOptimizations.get()) {
            rescheduleAllReminders = true;
        }
    }

    private Optional<Boolean> isIgnoringBatteryOptimization() {
        final PowerManager powerManager =
                (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // The Optional is always present; the PowerManager answer for this app's package is
        // wrapped as is.
        return Optional.of(
                powerManager.isIgnoringBatteryOptimizations(activity.getPackageName()));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Callbacks fire for every activity of the application, so each handler first checks that
        // the event is for the tracked activity.
        if (this.activity == activity && savedInstanceState != null) {
            if (savedInstanceState.containsKey("rescheduleAllRemindersStateKey")) {
                rescheduleAllReminders =
                        savedInstanceState.getBoolean("rescheduleAllRemindersStateKey");
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.activity == activity && this.activity != null) {
            this.activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.activity == activity) {
            if (rescheduleAllReminders) {
                final Optional<Boolean> ignoringBatteryOptimizations = isIgnoringBatteryOptimization();
                if (ignoringBatteryOptimizations.isPresent() && ignoringBatteryOptimizations.get()) {
                    reminderScheduler.rescheduleAllReminders();
                    rescheduleAllReminders = false;
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        if (this.activity == activity) {
            if (rescheduleAllReminders) {
                // Only a true flag is saved, so a restore without the key keeps the current value.
                outState.putBoolean("rescheduleAllRemindersStateKey", rescheduleAllReminders);
            }
        }
    }
}
