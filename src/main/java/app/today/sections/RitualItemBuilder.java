/*
 * Builds ritual session items for the Today view and checks whether a session matches the last
 * dismissed alarm. An item is built from the ritual's habits, the earliest alarm after the day's
 * activation time, and the ritual's last-done day. The dismissal check compares the session's date
 * with an alarm time stored in UI storage.
 */
package app.today.sections;

import co.sylavik.shared.data.AlarmMillis;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.Lazy;
import co.sylavik.shared.util.ScopedProvider;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import org.joda.time.DateTime;

import app.habit.session.HabitSession;

import nl.TextFormatter;

import app.factories2.ServiceProvider;

import app.storage.DayEndPreference;
import app.storage.UiStorage;

import ua0.ColorUtils;

import app.dailycheck2.ReminderManager;

import remoteconfig.RemoteConfig;

import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;

import app.repository.AppComponent;

public final class RitualItemBuilder {

    public final AppComponent appComponent;
    public final AppDateTime dateCalculator;
    public final Clock clock;
    public final ReminderManager reminderManager;
    public final DayEndPreference timeSettings;
    public final UiStorage uiStorage;
    public final RemoteConfig remoteConfig;
    public final TextFormatter textFormatter;
    /**
     * Lazily created and scoped through the service provider, so the comparator is built on first
     * use rather than in the constructor.
     */
    public Lazy<Comparator<HabitSession>> sortComparator;
    public boolean initialized = false;
    /** Whether rituals done today still count as candidates when dismissed ones are not excluded; nothing sets it yet. */
    public boolean showCompleted;

    public RitualItemBuilder(AppComponent appComponent, AppDateTime dateCalculator, Clock clock, ReminderManager reminderManager, DayEndPreference timeSettings, UiStorage uiStorage, RemoteConfig remoteConfig, TextFormatter textFormatter) {
        this.appComponent = appComponent;
        this.dateCalculator = dateCalculator;
        this.clock = clock;
        this.reminderManager = reminderManager;
        this.timeSettings = timeSettings;
        this.uiStorage = uiStorage;
        this.remoteConfig = remoteConfig;
        this.textFormatter = textFormatter;
        // Building the comparator is delayed until first use.
        this.sortComparator = ScopedProvider.scoped(new ServiceProvider(this, 4));
    }

    /**
     * today is a point in time, not just a date; both the alarm check and the same-day check use
     * it.
     */
    public final HabitSession buildRitualItem(Ritual ritual, DateTime today) {
        List<UserHabit> activities = this.appComponent.getUserHabitRepository().findByRitual(ritual.getRowIdValue());
        // The activation time is the start of the day plus the configured number of hours; a
        // setting of 4 gives 04:00 of that day.
        DateTime activateAt = today.withTimeAtStartOfDay().plusHours(this.timeSettings.getValue());
        DateTime alarmTime = this.reminderManager.timeCalculator.findEarliestTrigger(ritual, activateAt);
        // True only when an alarm exists and is at or before today's time; a ritual with no alarm
        // is never counted as passed.
        boolean alarmPassed = alarmTime != null && AppDateTime.isBeforeOrEqual(alarmTime, today);

        boolean doneToday = DateUtils.isSameDay(ritual.getLastDone(), today);
        // A ritual with no habits is flexible, and HabitSession receives the negation of this
        // flag.
        boolean flexible = activities.isEmpty();
        // The habit list is formatted with the formatter's own source and then turned into a
        // string.
        String alarmTimeStr = ColorUtils.asString(this.textFormatter.format(activities, this.textFormatter.source.get()));
        return new HabitSession(ritual, alarmTime, !flexible, doneToday, alarmPassed, alarmTimeStr);
    }

    /**
     * Returns true only when both storage keys exist and the session's date in millis equals the
     * stored alarm millis exactly.
     */
    public final boolean isRitualDismissed(HabitSession ritualItem) {
        Optional lastDismissed;
        // A partly written record, with only one of the two keys present, counts as no dismissal.
        if (uiStorage.storage.contains("dalriTor_lastDismissed_ritualId") && uiStorage.storage.contains("dalriTor_lastDismissed_alarmMillis")) {
            uiStorage.storage.getLong("dalriTor_lastDismissed_ritualId", -1L);
            long millis = uiStorage.storage.getLong("dalriTor_lastDismissed_alarmMillis", -1L);
            lastDismissed = Optional.of(new AlarmMillis(millis));

        } else {
            lastDismissed = Optional.empty();
        }

        return lastDismissed.isPresent() && ritualItem.date.getMillis() == ((AlarmMillis) lastDismissed.get()).millis;
    }
}
