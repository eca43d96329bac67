/*
 * Holds a RemoteConfig and a ReminderManager, both set once by the constructor; it has no behavior
 * of its own.
 */
package app.schedule;

import app.dailycheck2.ReminderManager;

import remoteconfig.RemoteConfig;

public final class ScheduleContext {
    public final RemoteConfig rules;
    public final ReminderManager window;

    public ScheduleContext(RemoteConfig rules, ReminderManager window) {
        this.rules = rules;
        this.window = window;
    }
}
