/*
 * Persists Alarm reminders for rituals and skill levels, and arms or cancels them through
 * ReminderScheduler. Ritual reminders are scheduled from a start time given by resolveStartTime.
 * Each reminder then goes to scheduleReminder, which stores it, checks that it is enabled and
 * schedulable, computes its trigger with ReminderTimeCalculator and hands the result to the
 * scheduler. updateReminder2 cancels first and disables one-shot reminders that could not be
 * armed. Deletion cancels the alarm, removes its row and informs the NotificationCallback.
 */
package app.dailycheck2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.ruleengine.DelayExpressionTranslator;
import co.sylavik.shared.ruleengine.data.reminder.ReminderRepeats;

import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import app.notifications2.NotificationCallback;
import app.operation.PredicateFilter;
import app.repository.AlarmStore;
import app.repository.RitualRepository;
import app.repository.UserHabitRepository;
import app.scheduling.CanScheduleChecker;
import app.storage.DayEndPreference;
import app.time.Clock;
import app.time.Clock2;
import app.time.DateUtils;
import app.time.TimeZoneHelper;
import com.google.common.base.Splitter;
import content.ContentHolder;
import md0.b0_2;
import md0.m_2;

/**
 * Schedules, reschedules, disables and deletes {@link Alarm} reminders of rituals and skill levels.
 */
public final class ReminderManager implements audio.AlarmTimeUpdater {
    public final ReminderTimeCalculator timeCalculator;
    /**
     * Its content holder supplies the object that gets onScheduleCanceled after a ritual reminder
     * is rescheduled and stays enabled.
     */
    public final ContentHolder alarmSupport;
    public final NotificationCallback notifier;
    public final ReminderScheduler scheduler;
    public final AlarmStore repository;
    public final UserHabitRepository userHabitRepository;
    public final RitualRepository ritualRepository;
    public final DayEndPreference dayEndPreference;
    /**
     * Only its clock is read, for the fallback hour and minute in scheduleRepeatingAlarm.
     */
    public final DelayExpressionTranslator ruleEngineHelper;
    /**
     * Used only for its habitRepository, to count a ritual's habits in scheduleReminder.
     */
    public final CanScheduleChecker canScheduleChecker;
    public final Clock clock;

    public ReminderManager(ReminderScheduler scheduler,
                           AlarmStore alarmStore,
                           UserHabitRepository userHabitRepository,
                           RitualRepository ritualRepository,
                           DayEndPreference dayEndPreference,
                           ReminderTimeCalculator timeCalculator,
                           ContentHolder alarmSupport,
                           NotificationCallback notifier,
                           DelayExpressionTranslator ruleEngineHelper,
                           CanScheduleChecker canScheduleChecker,
                           Clock clock) {
        this.scheduler = scheduler;
        this.repository = alarmStore;
        this.userHabitRepository = userHabitRepository;
        this.ritualRepository = ritualRepository;
        this.dayEndPreference = dayEndPreference;
        this.timeCalculator = timeCalculator;
        this.alarmSupport = alarmSupport;
        this.notifier = notifier;
        this.ruleEngineHelper = ruleEngineHelper;
        this.canScheduleChecker = canScheduleChecker;
        this.clock = clock;
    }

    /**
     * Built with only the alarm store and the clock (PairSwitchProvider case 27); the scheduling
     * collaborators stay unset.
     */
    public ReminderManager(AlarmStore store, Clock clock) {
        this(null, store, null, null, null, null, null, null, null, null, clock);
    }

    /**
     * Sets the ritual's alarm to hourOfDay:minuteOfHour with repeat flags 69905. With no stored
     * alarm, a new ALARM reminder is created and scheduled from the resolved start time. Otherwise
     * the first stored alarm is rewritten, enabled and rescheduled, and the remaining ones keep
     * their own time.
     */
    public void updateAlarmTime(int hourOfDay, int minuteOfHour, Ritual ritual) {
        List<Alarm> alarms = repository.findAlarms(ritual);

        if (alarms.isEmpty()) {
            Alarm alarm = new Alarm();
            alarm.setReminderType(ReminderType.ALARM);
            alarm.setRitual(ritual);
            alarm.setTime(hourOfDay, minuteOfHour, 69905);
            DateTime startHour = resolveStartTime(ritual, Clock2.now());
            boolean scheduled = scheduleReminder(alarm, startHour);
            if (scheduled) {
                alarm.getId();
            }
        } else {
            Alarm alarm = alarms.get(0);
            // Flags are set before setTime so that getRepeatFlags on the next line already returns
            // 69905.
            alarm.set(Alarm.repeatFlagsProperty, 69905);
            alarm.set(Alarm.enabledProperty, Boolean.TRUE);

            alarm.setTime(hourOfDay, minuteOfHour, alarm.getRepeatFlags());
            rescheduleFromNow(alarm, ritual);
            for (int i = 1; i < alarms.size(); i++) {
                Alarm duplicateAlarm = alarms.get(i);
                if (!duplicateAlarm.isEnabled()) {
                    duplicateAlarm.setEnabled(Boolean.TRUE);
                }
                // An alarm just re-enabled above is modified and gets rescheduled; an enabled
                // duplicate without pending changes is left as it is.
                if (duplicateAlarm.isModified()) {
                    rescheduleFromNow(duplicateAlarm, ritual);
                }
            }
        }
    }

    public void rescheduleFromNow(Alarm reminder, Ritual ritual) {
        DateTime dateTime = Clock2.now();
        scheduleAndNotify(reminder, ritual, dateTime);
    }

    /**
     * The enabled check runs after updateReminder2, because a one-shot reminder that could not be
     * armed is disabled there, and then no onScheduleCanceled call is made for the ritual.
     */
    public void scheduleAndNotify(Alarm reminder, Ritual ritual, DateTime now) {
        DateTime startTime = resolveStartTime(ritual, now);
        updateReminder2(reminder, startTime);
        if (reminder.isEnabled()) {
            alarmSupport.content.get().onScheduleCanceled(ritual);
        }
    }

    /**
     * Deletes the alarm-bip reminders of the ritual.
     */
    public void scheduleAlarmBip(Ritual ritual) {
        b0_2 query = new b0_2(Alarm.PROPERTIES);
        query.k(m_2.b(Alarm.ritualIdProperty.i(ritual.getId()),
                Alarm.reminderTypeProperty.i(ReminderType.ALARM_BIP)));
        ArrayList<Alarm> alarmsForRitual = repository.toAttachedList(repository.database.K(Alarm.class, query));
        // Each match goes through deleteReminder, so it is cancelled in the scheduler before its
        // row is removed.
        deleteReminders(alarmsForRitual);
    }

    /**
     * Deletes the dismiss-alarm reminders of the ritual.
     */
    public void scheduleDismissAlarm(Ritual ritual) {
        b0_2 query = new b0_2(Alarm.PROPERTIES);
        query.k(m_2.b(Alarm.ritualIdProperty.i(ritual.getId()),
                Alarm.reminderTypeProperty.i(ReminderType.DISMISS_ALARM)));
        ArrayList<Alarm> alarmsForRitual = repository.toAttachedList(repository.database.K(Alarm.class, query));
        deleteReminders(alarmsForRitual);
    }

    /**
     * Deletes the notification reminders of the ritual.
     */
    public void scheduleNotification(Ritual ritual) {
        b0_2 query = new b0_2(Alarm.PROPERTIES);
        query.k(m_2.b(Alarm.ritualIdProperty.i(ritual.getId()),
                Alarm.reminderTypeProperty.i(ReminderType.NOTIFICATION)));
        ArrayList<Alarm> alarmsForRitual = repository.toAttachedList(repository.database.K(Alarm.class, query));
        deleteReminders(alarmsForRitual);
    }

    public void deleteReminder(Alarm reminder) {
        scheduler.cancelReminder(reminder);
        long id = reminder.getId();
        repository.database.k(Alarm.class, id);
        final Ritual ritual = reminder.getRitual();
        // For a ritual reminder, the ritual's remaining ALARM_BIP reminders are then deleted too,
        // each through this same method, and the notifier is told about the removal.
        if (ritual != null) {
            scheduleAlarmBip(ritual);
            notifier.onRemoved(ritual);
        }
    }

    public void deleteReminders(ArrayList<Alarm> reminders) {
        for (Alarm alarm : reminders) {
            deleteReminder(alarm);
        }
    }

    /**
     * Unlike deleteReminder, the row stays in the store with enabled set to false, so
     * reenableReminders can later switch it back on.
     */
    public void disableReminder(Alarm reminder) {
        scheduler.cancelReminder(reminder);
        reminder.setEnabled(Boolean.FALSE);
        repository.database.J(reminder, 0);
    }

    /**
     * Enables and reschedules the disabled reminders of the {@link Ritual}.
     *
     * @return true if a disabled reminder has been enabled again
     */
    public boolean reenableReminders(final Ritual ritual) {
        List<Alarm> reminders = repository.findAlarms(ritual);
        boolean atLeastOneDisabledReminderHasBeenReactivated = false;
        for (final Alarm alarm : reminders) {
            final boolean disabled = !alarm.isEnabled();
            if (disabled) {
                atLeastOneDisabledReminderHasBeenReactivated = true;
                alarm.setEnabled(Boolean.TRUE);
                // Reminders that were already enabled are neither counted nor rescheduled.
                rescheduleFromNow(alarm, ritual);
            }
        }

        return atLeastOneDisabledReminderHasBeenReactivated;
    }

    /**
     * Returns the reference time, or, if the ritual was already done today, the start of the next
     * day moved forward by the day-end preference in hours.
     */
    public DateTime resolveStartTime(Ritual ritual, DateTime reference) {
        TimeZoneHelper.initialize();
        DateTime localTime = TimeZoneHelper.toLocal(reference);
        // Done today is judged on the local time, and a null lastDone counts as not done.
        boolean isDoneToday = ritual.getLastDone() != null && DateUtils.isSameDay(ritual.getLastDone(), localTime);
        // Worked example: lastDone earlier today, a day-end preference of 4 and a reference at
        // 21:30 give 04:00 of the next day; with lastDone yesterday the reference is returned
        // unchanged.
        DateTime startTime = isDoneToday ? reference.withTimeAtStartOfDay().plusDays(1).plusHours(dayEndPreference.getValue()) : reference;
        return startTime;
    }

    /**
     * Cancels every reminder of the ritual and schedules it again from the resolved start time.
     */
    public void rescheduleReminders(Ritual ritual) {
        DateTime dateTime = Clock2.now();
        DateTime startTime = resolveStartTime(ritual, dateTime);

        for (Alarm alarm : repository.findAlarms(ritual)) {
            // Unlike updateReminder2, a reminder that fails to schedule here is not disabled.
            scheduler.cancelReminder(alarm);
            scheduleReminder(alarm, startTime);
        }
    }

    /**
     * Re-arms every enabled reminder. Ritual reminders start from the resolved start time and
     * notify through scheduleAndNotify; others, such as skill reminders, start from now.
     */
    public void rescheduleAllReminders() {
        DateTime now = Clock2.now();

        b0_2 query = new b0_2(Alarm.PROPERTIES);
        query.k(Alarm.enabledProperty.u(true));
        ArrayList<Alarm> enabledAlarms = repository.toAttachedList(repository.database.K(Alarm.class, query));
        for (Alarm alarm : enabledAlarms) {
            if (alarm.getRitual() != null) {
                scheduleAndNotify(alarm, alarm.getRitual(), now);
            } else {
                updateReminder2(alarm, now);
            }
        }
    }

    /**
     * Replaces the level's reminders with a single one at dateTime, kept to the minute. The skill
     * id is stored so cancelSkillReminders can find the row, while the level itself is only put as
     * a transitory value on the object. Scheduling starts from now, so a non-repeating time in the
     * past is stored but not armed.
     */
    public void scheduleSkillReminder(SkillLevel level, DateTime dateTime, ReminderType type) {
        cancelSkillReminders(level);
        Alarm reminder = new Alarm();
        reminder.setReminderType(type);
        reminder.setDateTime(
                dateTime.getYear(),
                dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(),
                dateTime.getMinuteOfHour()
        );
        reminder.putTransitory("skillLevel", level);
        reminder.set(Alarm.skillIdProperty, level.getUid());

        boolean scheduled = scheduleReminder(reminder, Clock2.now());
        if (scheduled) {
            reminder.getId();
        }
    }

    public void cancelSkillReminders(SkillLevel level) {
        b0_2 query = new b0_2(Alarm.PROPERTIES);
        query.k(Alarm.skillIdProperty.i(level.getUid()));
        ArrayList<Alarm> alarms = repository.toAttachedList(repository.database.K(Alarm.class, query));
        deleteReminders(alarms);
    }

    /**
     * Stores the reminder first, so one that is then rejected as disabled, unschedulable or past
     * still remains saved. Reminders without a ritual skip the habit check. A repeating reminder
     * is armed at its next matching day; a one-shot one only when its trigger lies strictly after
     * startTime. Example: startTime 10:00 and a one-shot trigger of 09:30 the same day returns
     * false.
     */
    public boolean scheduleReminder(final Alarm reminder, DateTime startTime) {
        SquidDatabase database = repository.database;
        boolean saved = database.J(reminder, 0);
        if (!saved) {
            Ln.e("ReminderManager", "Reminder will not be scheduled: failed to store it");
            return false;
        }

        if (!reminder.isEnabled()) {
            Ln.w("ReminderManager", "Reminder will not be scheduled: disabled");
            return false;
        }

        final Ritual ritual = reminder.getRitual();
        // A ritual without a custom time and without habits cannot be scheduled
        boolean canSchedule = true;
        if (ritual != null) {
            String ritualType = ritual.get(Ritual.typeProperty);
            boolean customTime = ritualType != null && ritualType.startsWith("customTime");
            if (!customTime && canScheduleChecker.habitRepository.countHabits(ritual.getId()) == 0) {
                canSchedule = false;
            }
        }
        if (!canSchedule) {
            Ln.w("ReminderManager", "Reminder will not be scheduled: canSchedule == false");
            return false;
        }

        DateTime reminderTime = timeCalculator.computeTriggerTime(reminder, startTime);

        final boolean repeating = reminder.isRepeating();
        if (repeating) {
            DateTime nextRepeatTime = timeCalculator.nextRepeatTime(reminder, reminderTime, startTime);
            scheduler.setAlarm(reminder, nextRepeatTime);
            return true;
        }

        // An equal time also counts as past.
        if (reminderTime.isAfter(startTime)) {
            scheduler.setAlarm(reminder, reminderTime);
        } else {
            Ln.w("ReminderManager", "Reminder will not be scheduled: date in the past");
            return false;
        }

        return true;
    }

    /**
     * Schedules the ritual's reminders again without cancelling them first, unlike
     * rescheduleReminders.
     */
    public void refreshReminders(Ritual ritual) {
        DateTime dateTime = Clock2.now();
        DateTime startTime = resolveStartTime(ritual, dateTime);
        for (Alarm reminder : repository.findAlarms(ritual)) {
            scheduleReminder(reminder, startTime);
        }
    }

    /**
     * Returns the new reminder's id, or -1 when scheduleReminder refused it; in the -1 case the
     * row may still have been stored, since storing happens before the other checks.
     */
    public long createReminder(Ritual ritual, DateTime dateTime, ReminderType type) {
        Alarm reminder = new Alarm();
        reminder.setReminderType(type);
        reminder.setDateTime(
                dateTime.getYear(),
                dateTime.getMonthOfYear(),
                dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(),
                dateTime.getMinuteOfHour()
        );
        reminder.setRitual(ritual);

        boolean scheduled = scheduleReminder(reminder, Clock2.now());
        return !scheduled ? -1L : reminder.getId();
    }

    /**
     * Creates and schedules an enabled ALARM reminder for the ritual from an H:mm time and a
     * comma-separated day list, starting from now.
     */
    public void scheduleRepeatingAlarm(Ritual ritual, String timeWithColon, String days) {
        // parse the "HH:mm" time, falling back to the current hour or minute
        boolean validTime = timeWithColon.matches("^(2[0-3]|[01]?[0-9]):([0-5]?[0-9])$");
        Clock helperClock = ruleEngineHelper.clock;
        int daysFlag = 0;
        int hour;
        if (!validTime) {
            Ln.wtf("RuleEngineHelper", "invalid time provided: %s. Used current hour instead", timeWithColon);
            hour = helperClock.now().hourOfDay().get();
        } else {
            hour = Integer.parseInt(timeWithColon.split(":")[0].trim());
        }
        int minute;
        if (!timeWithColon.matches("^(2[0-3]|[01]?[0-9]):([0-5]?[0-9])$")) {
            Ln.wtf("RuleEngineHelper", "invalid time provided: %s. Used current minute", timeWithColon);
            minute = helperClock.now().minuteOfHour().get();
        } else {
            minute = Integer.parseInt(timeWithColon.split(":")[1].trim());
        }

        // Entries are not trimmed, so in "monday, tuesday" the second entry keeps its leading
        // space. A list of several entries in which any entry matches PredicateFilter(24) falls
        // back to flags 69905, as does any entry that ReminderRepeats.parse rejects; otherwise the
        // parsed flags are OR-ed together.
        List<String> splittedDays = Splitter.on(",").splitToList(days);
        if (splittedDays.size() > 1 && splittedDays.stream().anyMatch(new PredicateFilter(24))) {
            daysFlag = 69905;
            String alldays = "alldays";
            String weekdays = "weekdays";
            String weekends = "weekends";
            Ln.wtf("RuleEngineHelper", "%s, %s, and %s cannot be combined together or with days: monday, tuesday, etc... . '%s' used instead", alldays, weekdays, weekends, weekdays);
        } else {
            try {
                for (String day : splittedDays) {
                    daysFlag |= ReminderRepeats.parse(day);
                }
            } catch (ReminderRepeats.UnknownReminderRepeatsException exception) {
                daysFlag = 69905;
                String weekdays = "weekdays";
                Ln.wtf("RuleEngineHelper", exception.getMessage() + ". '%s' used instead", weekdays);
            }
        }
        //create and schedule alarm
        final Alarm alarm = new Alarm();
        alarm.setRitual(ritual);
        alarm.set(Alarm.enabledProperty, Boolean.TRUE);
        alarm.setReminderType(ReminderType.ALARM);
        alarm.setTime(hour, minute, daysFlag);
        final boolean scheduled = scheduleReminder(alarm, Clock2.now());
        if (scheduled) {
            alarm.getId();
        }

    }

    /**
     * Cancels the current arming, then schedules from dateTime; if that fails, a one-shot reminder
     * is disabled and saved, while a repeating one stays enabled.
     */
    public void updateReminder2(Alarm reminder, DateTime dateTime) {
        Ln.d("ReminderManager", "updateReminder() called with: reminder = [" + reminder + "], dateTime = [" + dateTime + "]");
        scheduler.cancelReminder(reminder);

        boolean updated = scheduleReminder(reminder, dateTime);
        if (!updated && !reminder.isRepeating()) {
            reminder.setEnabled(Boolean.FALSE);
            repository.database.J(reminder, 0);
        }
    }
}
