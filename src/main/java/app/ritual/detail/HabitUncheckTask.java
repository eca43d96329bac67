/*
 * Unchecks one habit for one date on a background task and hands the results back through four
 * Capture holders that the caller reads afterwards. It records the uncheck through the presenter's
 * check-in processor, adjusts the presenter's streak and rewrites the matching entry in the
 * presenter's day list. Finally it reports whether the ritual still has an active alarm, and
 * because it reads and writes presenter fields directly, the presenter's ritual and dayItems must
 * be loaded before it runs.
 */
package app.ritual.detail;

import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

import dayitem.DayItem;
import app.task.Capture;
import app.time.AppDateTime;
import app.time.DateUtils;
import app.time.ZoneProvider;

public final class HabitUncheckTask implements Callable {
    public final RitualDetailPresenter presenter;
    public final UserHabit userHabit;
    public final DateTime date;
    public final Capture resultSubject;
    public final Capture dayItemSubject;
    public final Capture streakSubject;
    public final Capture stateSubject;

    public HabitUncheckTask(RitualDetailPresenter presenter, UserHabit userHabit, DateTime date, Capture resultSubject, Capture dayItemSubject, Capture streakSubject, Capture stateSubject) {
        this.presenter = presenter;
        this.userHabit = userHabit;
        this.date = date;
        this.resultSubject = resultSubject;
        this.dayItemSubject = dayItemSubject;
        this.streakSubject = streakSubject;
        this.stateSubject = stateSubject;
    }

    @Override
    public final Object call() {
        UserHabit userHabit = this.userHabit;
        DateTime dateTime = this.date;
        RitualDetailPresenter presenter = this.presenter;
        // From here on, the date of the returned action, not the requested date, drives both the
        // streak change and the day lookup.
        UserAction userAction = presenter.ritualLoader.checkIn(userHabit, presenter.ritual, HabitEventType.HABIT_UNCHECK, dateTime, null);
        // The clock is initialized on every call, just before the current time is read in the
        // provider's zone.
        AppDateTime.initialize();
        DateTime now = AppDateTime.now(ZoneProvider.getZone());
        DateTime actionDate = userAction.getDate();
        boolean uncheckedToday = DateUtils.isSameDay(actionDate, now);
        int streak;
        // Only an uncheck that lands on today lowers the streak, clamped at zero. A stored streak
        // of 3 becomes 2 and is written back, and 0 stays 0. For any other day the task reports 0
        // and leaves the stored streak untouched.
        if (uncheckedToday) {
            streak = Math.max(0, presenter.streakCount - 1);
            presenter.streakCount = streak;
        } else {
            streak = 0;
        }
        DateTime dateTime2 = userAction.getDate();
        int i = 0;
        DayItem dayItem;
        outer:
        while (true) {
            if (i >= presenter.dayItems.size()) {
                dayItem = null;
                break;
            }
            DayItem dayItem2 = presenter.dayItems.get(i);
            // Days are matched by calendar day and habits within a day by row id. If the day has
            // no such habit, the debug assert fires and the scan moves on to later days, so the
            // captured day item ends up null.
            if (DateUtils.isSameDay(dayItem2.dateTime, dateTime2)) {
                int i2 = 0;
                while (true) {
                    List userHabits = dayItem2.userHabits;
                    if (i2 >= userHabits.size()) {
                        RuntimeAssert.crashInDebug("Cannot set checked state. User habit not found in day item");
                        break;
                    }
                    if (((UserHabit) ((ImmutablePair) userHabits.get(i2)).first).getRowIdValue() == userHabit.getRowIdValue()) {
                        // The list is copied and a new DayItem is built with every other field
                        // carried over, so the replaced pair is the only change that shows up in
                        // dayItems.
                        ArrayList arrayList = new ArrayList<>(userHabits);
                        arrayList.set(i2, new ImmutablePair<>(userHabit, Boolean.FALSE));
                        dayItem = new DayItem(dayItem2.dateTime, arrayList, dayItem2.title, dayItem2.isToday, dayItem2.isYesterday, dayItem2.isOnboardingCallToAction, dayItem2.topicIds, dayItem2.locked);
                        presenter.dayItems.set(i, dayItem);
                        break outer;
                    }
                    i2++;
                }
            }
            i++;
        }
        this.resultSubject.setValue(userAction);
        this.dayItemSubject.setValue(dayItem);
        Integer streakValue = streak;
        this.streakSubject.setValue(streakValue);
        if (uncheckedToday) {
            presenter.ritualDataWriter.rescheduleReminders(presenter.ritual);
        }
        Boolean enabled = presenter.reminderStore.hasActiveAlarm(presenter.ritual);
        this.stateSubject.setValue(enabled);
        return null;
    }
}
