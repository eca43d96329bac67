/*
 * Handles the reminder dialog's buttons. Both buttons log their own analytics event and then
 * invoke the callback. The positive button also schedules background work for the chosen reminder
 * time.
 */
package app.onboarding;

import android.content.DialogInterface;

import app.async.TaskContinuation;
import app.dailycheck.DeferredTask;
import app.task.Task2;
import app.ui.shared.AlertDialogBuilder;

import co.sylavik.shared.util.Action;

import org.joda.time.DateTime;

public final class ReminderDialogListener extends AlertDialogBuilder.DialogButtonListener {
    public final DateTime time;
    public final EnergyOnboardingManager manager;
    public final Action onConfirm;

    public ReminderDialogListener(EnergyOnboardingManager manager, DateTime dateTime, Action action) {
        this.manager = manager;
        this.time = dateTime;
        this.onConfirm = action;
    }

    @Override
    public final void onNegative(DialogInterface dialog) {
        this.manager.analytics.trackIdEvent("Tap No Remind Env WT");
        this.onConfirm.invoke();
    }

    @Override
    public final void onPositive(DialogInterface dialog) {
        DateTime reminderTime = this.time;
        // A null time skips the scheduling, but the event is still tracked and the callback still
        // invoked.
        if (reminderTime != null) {
            // The background work starts, then the continuation receives the reminder time. The
            // callback below runs at once, without waiting for either.
            Task2.callInBackground(new DeferredTask(this, 1)).continueWith(new TaskContinuation(4, this, reminderTime));
        }
        this.manager.analytics.trackIdEvent("Tap Remind Env WT");
        this.onConfirm.invoke();
    }
}
