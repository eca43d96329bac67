/*
 * Predicate with two behaviours picked by mode at construction, with source and extra cast to
 * different types in each. Mode 0 accepts a Ritual whose creation and whose reference time both
 * fall no later than a cut-off date. Any other mode accepts an enabled Alarm set for time's
 * weekday that rings within two hours of now. In that mode, the alarm's ritual must also have at
 * least one habit and not be done that day. Null input is rejected in both modes.
 */
package app.dailycheck2;

import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.AlarmDays;
import co.sylavik.shared.data.Ritual;
import org.joda.time.DateTime;
import validation.DeepLinkValidator;
import app.time.AppDateTime;
import app.time.Clock;
import app.tabs3.MainTabsPresenter;

public final class HabitTimeFilter implements DeepLinkValidator {

    /**
     * 0 selects the ritual filter and every other value the alarm filter, so callers must pass a
     * source and extra of the matching types.
     */
    public final int mode;
    public final Object source;
    public final DateTime time;
    public final Object extra;

    public HabitTimeFilter(Object obj, DateTime dateTime, Object obj2, int i) {
        this.mode = i;
        this.source = obj;
        this.time = dateTime;
        this.extra = obj2;
    }

    @Override
    public final boolean apply(Object obj) {
        switch (mode) {
            // source is a CheckInProcessor and extra the cut-off DateTime. The later of time and
            // the ritual's creation must not pass the cut-off: time 09:00, created 08:00 and
            // cut-off 10:00 gives 09:00, so true, while a ritual created at 11:00 fails.
            case 0:
                CheckInProcessor checkInProcessor = (CheckInProcessor) this.source;
                DateTime dateTime = (DateTime) this.extra;
                Ritual ritual = (Ritual) obj;
                checkInProcessor.getClass();
                if (ritual != null) {
                    DateTime dueDate = this.time;
                    DateTime createdAt = ritual.getCreatedAt();
                    if (dueDate.isBefore(createdAt)) {
                        dueDate = createdAt;
                    }
                    if (!dueDate.isAfter(dateTime) && !ritual.getCreatedAt().isAfter(dateTime)) {
                        return true;
                    }
                }
                return false;
            // source is a MainTabsPresenter and extra the Ritual owning the alarm; time is the
            // moment whose day is being checked.
            default:
                boolean yesterday = false;
                MainTabsPresenter mainTabsPresenter = (MainTabsPresenter) this.source;
                Ritual ritual2 = (Ritual) this.extra;
                Alarm alarm = (Alarm) obj;
                mainTabsPresenter.getClass();
                if (alarm != null) {
                    int mask = alarm.getDays();
                    int hours = mainTabsPresenter.sleepSchedule.getValue();
                    if (hours != 0) {
                        // The alarm's minutes after midnight are compared with the sleep setting
                        // in hours times 60. A setting of 3 covers 0 to 180, so a 02:30 alarm
                        // (150) is remapped, while a 07:00 alarm (420) keeps its stored mask.
                        int startAlarm = (alarm.getHour() * 60) + alarm.getMinute();
                        // Alarms inside the sleep window get their day mask rebuilt from the individual days
                        if (startAlarm >= 0 && startAlarm <= hours * 60) {
                            mask = 0;
                            if (AlarmDays.hasDay(alarm, 1)) {
                                mask = 16777216;
                            }
                            if (AlarmDays.hasDay(alarm, 2)) {
                                mask |= 1;
                            }
                            if (AlarmDays.hasDay(alarm, 3)) {
                                mask |= 0x10;
                            }
                            if (AlarmDays.hasDay(alarm, 4)) {
                                mask |= 0x100;
                            }
                            if (AlarmDays.hasDay(alarm, 5)) {
                                mask |= 0x1000;
                            }
                            if (AlarmDays.hasDay(alarm, 6)) {
                                mask |= 0x10000;
                            }
                            if (AlarmDays.hasDay(alarm, 7)) {
                                mask |= 0x100000;
                            }
                        }
                    }
                    // The weekday bit from AlarmDays.toMask must overlap the mask and the alarm
                    // must be enabled; a ritual whose lastDone falls on that day is excluded.
                    if ((AlarmDays.toMask(this.time.getDayOfWeek()) & mask) > 0 && alarm.isEnabled().booleanValue()) {
                        boolean isDoneToday = AppDateTime.isSameDay(this.time, ritual2.getLastDone());
                        if (!isDoneToday) {
                            DateTime time = new DateTime(this.time.getYear(), this.time.getMonthOfYear(), this.time.getDayOfMonth(), alarm.getHour(), alarm.getMinute());
                            Clock clock = mainTabsPresenter.timeProvider;
                            // The alarm time is placed on time's calendar date and must lie
                            // strictly within 7,200,000 ms (two hours) of now on either side, and
                            // the ritual must have at least one habit.
                            if (time.isAfter(clock.now().minus(7200000L)) && time.isBefore(clock.now().plus(7200000L))
                                    && mainTabsPresenter.appComponent.getUserHabitRepository().countHabits(ritual2.getRowIdValue()) > 0) {
                                yesterday = true;
                            }
                        }
                    }
                }
                return yesterday;
        }
    }
}
