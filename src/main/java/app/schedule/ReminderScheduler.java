/*
 * Picks the alarm whose time of day comes next and reports its next occurrence to the notification
 * callback. Of the injected fields, scheduleNext uses only the clock and the notifier. It measures
 * delays in minutes within a 1440-minute day, ignoring seconds and dates, then turns the chosen
 * hour and minute into a DateTime today or tomorrow. An empty list reports nothing.
 */
package app.schedule;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.ruleengine.RuleEngine;

import app.dailycheck2.ReminderManager;
import app.notifications2.NotificationCallback;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.ritual.reminder.RitualReminderDisabler;
import app.time.Clock;

import java.util.ArrayList;

import org.joda.time.DateTime;

public final class ReminderScheduler {

    public final ReminderConfig config;
    public final RitualRepository slots;
    public final AlarmStore calendar;
    public final ReminderManager timeSource;
    public final RuleEngine engine;
    public final NotificationCallback notifier;
    public final Clock clock;
    public final ScheduleSkipper skipper;

    public ReminderScheduler(ReminderConfig config, RitualRepository slots, AlarmStore calendar, ReminderManager timeSource, RuleEngine engine, NotificationCallback notifier, Clock clock, ScheduleSkipper skipper) {
        this.config = config;
        this.slots = slots;
        this.calendar = calendar;
        this.timeSource = timeSource;
        this.engine = engine;
        this.notifier = notifier;
        this.clock = clock;
        this.skipper = skipper;
    }

    public final void scheduleNext(RitualReminderDisabler ruleContext, Ritual ritual, ArrayList<Alarm> alarms) {
        DateTime now = clock.now();

        // Pick the alarm that comes soonest after the current time of day, wrapping past midnight;
        // on a tie the earlier alarm in the list wins.
        Alarm nextRitualSlot = null;
        for (Alarm alarm : alarms) {
            if (nextRitualSlot != null) {
                int nowMinutes = now.getHourOfDay() * 60 + now.getMinuteOfHour();
                int slotMinutes = nextRitualSlot.getHour().intValue() * 60 + nextRitualSlot.getMinute().intValue();
                // Delay in minutes until the slot, wrapping past midnight: at 23:00 (1380) a 06:30
                // slot (390) gives 1440 - 990 = 450, while a slot at the current minute gives 0.
                // Alarm hour and minute must be non-null, since intValue is called on them.
                int slotDelay = nowMinutes > slotMinutes ? 1440 - (nowMinutes - slotMinutes) : slotMinutes - nowMinutes;
                int alarmMinutes = alarm.getHour().intValue() * 60 + alarm.getMinute().intValue();
                int alarmDelay = nowMinutes > alarmMinutes ? 1440 - (nowMinutes - alarmMinutes) : alarmMinutes - nowMinutes;
                if (slotDelay <= alarmDelay) {
                    continue;
                }
            }
            nextRitualSlot = alarm;
        }

        // Schedule the chosen alarm today, or tomorrow if its time of day has already passed.
        if (nextRitualSlot != null) {
            // The clock is read a second time, so if a minute boundary passes between the two
            // reads, the day chosen here can differ from the delays used to pick the alarm.
            DateTime startTime = clock.now();
            DateTime ritualSlotTime = new DateTime(startTime.getYear(), startTime.getMonthOfYear(), startTime.getDayOfMonth(), nextRitualSlot.getHour().intValue(), nextRitualSlot.getMinute().intValue());
            int startMinutes = startTime.getHourOfDay() * 60 + startTime.getMinuteOfHour();
            // The comparison is strictly greater, so an alarm at the current minute stays today,
            // while at 07:15 an alarm at 07:00 (420 < 435) moves to tomorrow 07:00.
            if (startMinutes > nextRitualSlot.getHour().intValue() * 60 + nextRitualSlot.getMinute().intValue()) {
                ritualSlotTime = ritualSlotTime.plusDays(1);
            }
            notifier.onScheduled(ruleContext, ritual, ritualSlotTime);
        }
    }
}
