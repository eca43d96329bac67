/*
 * Runs a ritual's postpone or skip work as a Callable. Both paths track the event through
 * notificationCallback, set the alarm for the ritual's alarm style and schedule its notification;
 * postpone also adds a notification reminder.
 */
package app.ritual3;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.ReminderType;

import java.util.concurrent.Callable;

import app.dailycheck2.ReminderManager;

import app.time.Clock2;

/**
 * Work behind {@link RitualPresenter#postponeRitual()} (kind 0) and {@link RitualPresenter#skipRitual()} (other kinds).
 */
public final class RitualActionCallable implements Callable {
    public final int kind;

    public final RitualPresenter presenter;

    public RitualActionCallable(RitualPresenter ritualPresenter, int i) {
        this.kind = i;
        this.presenter = ritualPresenter;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        RitualPresenter ritualPresenter = this.presenter;
        switch (i) {
            case 0:
                // Reads presenter.ritual directly, so it must already be set;
                // showRitualNotification switches on its alarm type and fails on null.
                ritualPresenter.notificationCallback.onSnoozed(ritualPresenter.ritual);
                ritualPresenter.showRitualNotification();
                Ritual ritual = ritualPresenter.ritual;
                ReminderManager reminderManager = ritualPresenter.reminderManager;
                reminderManager.scheduleNotification(ritual);
                // reminder again in 15 minutes
                reminderManager.createReminder(ritualPresenter.ritual, Clock2.now().plusMillis(900000), ReminderType.NOTIFICATION);
                return null;
            default:
                // Skip stops after the three shared steps and adds no reminder, matching
                // prepareSkip in RitualPresenter.
                ritualPresenter.notificationCallback.onSnoozed(ritualPresenter.ritual);
                ritualPresenter.showRitualNotification();
                ritualPresenter.reminderManager.scheduleNotification(ritualPresenter.ritual);
                return null;
        }
    }
}
