/*
 * Reads Alarm rows for rituals, skill levels and reminder types, and enriches them with related
 * objects stored as transitory values. Cursor results become lists through toAlarmList, or through
 * toAttachedList when each row also gets its relations. Single-result lookups sort in memory with
 * AlarmComparator and attach relations only to the alarm they pick. hasAlarmOn checks one weekday
 * per call, and the counting and off-day methods call it once per day they inspect.
 */
package app.repository;

import app.database.AppDatabase;
import app.time.DateUtils;
import co.sylavik.shared.data.Alarm;
import co.sylavik.shared.data.AlarmDays;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.ReminderType;
import comparators.AlarmComparator;
import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.Collections;

import org.joda.time.DateTime;

/**
 * Stores and fetches {@link Alarm}s along with the reminder, user habit, ritual and skill level
 * they refer to.
 */
public final class AlarmStore {
    public final AppDatabase database;
    /**
     * Used only by attachRelations, together with rituals and skillLevels, to resolve an alarm's
     * related objects.
     */
    public final UserHabitRepository userHabits;
    public final RitualRepository rituals;
    public final GoalRepository skillLevels;

    public AlarmStore(AppDatabase database, UserHabitRepository userHabits, RitualRepository rituals,
                      GoalRepository skillLevels) {
        this.database = database;
        this.userHabits = userHabits;
        this.rituals = rituals;
        this.skillLevels = skillLevels;
    }

    /**
     * Reads every remaining row into a new Alarm and closes the cursor in a finally block, so the
     * cursor is released even if reading a row throws; an empty cursor gives an empty list.
     */
    public static ArrayList<Alarm> toAlarmList(SquidCursor cursor) {
        ArrayList<Alarm> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Alarm alarm = new Alarm();
                alarm.readPropertiesFromCursor(cursor);
                result.add(alarm);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Each of the four related ids is checked for null first, so an alarm lacking a relation gets
     * no transitory entry under that key; a null alarm comes back as null, so callers can pass
     * lookup results straight in.
     */
    public Alarm attachRelations(Alarm alarm) {
        if (alarm == null) {
            return null;
        }

        if (alarm.get(Alarm.reminderIdProperty) != null) {
            // findById goes back through this store, so the reminder is itself an Alarm with its
            // own relations attached.
            alarm.putTransitory("reminder", findById(alarm.get(Alarm.reminderIdProperty)));
        }

        if (alarm.get(Alarm.userHabitIdProperty) != null) {
            // The null check above keeps this unboxing into a long from throwing
            // NullPointerException, as it does for the ritual id below.
            long userHabitId = alarm.get(Alarm.userHabitIdProperty);
            // The habit is loaded through the habit repository's own database field and then
            // enriched by that repository's attachRelations.
            alarm.putTransitory("userhabit", userHabits.attachRelations(
                    userHabits.database.o(UserHabit.class, userHabitId, UserHabit.columns)));
        }

        if (alarm.getRitualId() != null) {
            long ritualId = alarm.getRitualId();
            alarm.putTransitory("ritual", rituals.findById(ritualId));
        }

        if (alarm.get(Alarm.skillLevelIdProperty) != null) {
            alarm.putTransitory("skillLevel", skillLevels.find(alarm.get(Alarm.skillLevelIdProperty)));
        }

        return alarm;
    }

    /**
     * Same loop as toAlarmList, but each row goes through attachRelations, so each row can cost up
     * to four extra lookups.
     */
    public ArrayList<Alarm> toAttachedList(SquidCursor cursor) {
        ArrayList<Alarm> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Alarm alarm = new Alarm();
                alarm.readPropertiesFromCursor(cursor);
                result.add(attachRelations(alarm));
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Enabled and disabled ALARM rows of the ritual are returned alike, each with relations
     * attached.
     */
    public ArrayList<Alarm> findAlarms(Ritual ritual) {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(md0.m_2.b(Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM)));
        return toAttachedList(database.K(Alarm.class, query));
    }

    public Alarm findByRitual(Ritual ritual) {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(md0.m_2.b(Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM)));
        // Rows are read without relations, so the lookups run only for the alarm chosen after
        // sorting.
        ArrayList<Alarm> alarms = toAlarmList(database.K(Alarm.class, query));
        // With no ALARM rows the result is null; otherwise it is the element AlarmComparator
        // orders first.
        if (alarms.size() > 0) {
            Collections.sort(alarms, new AlarmComparator());
            return attachRelations(alarms.get(0));
        } else {
            return null;
        }
    }

    public Alarm findById(long alarmId) {
        return attachRelations(database.o(Alarm.class, alarmId, Alarm.columns));
    }

    /**
     * Only the ritual id is filtered here, so alarms of every ReminderType, snooze and
     * notification rows included, come back.
     */
    public ArrayList<Alarm> findByUser(Ritual ritual) {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(Alarm.ritualIdProperty.i(ritual.getRowIdValue()));
        return toAttachedList(database.K(Alarm.class, query));
    }

    /**
     * Returns null when no enabled ALARM of the ritual repeats on that day of the week. Otherwise
     * returns the earliest alarm of the day.
     */
    public Alarm findNextOnDay(Ritual ritual, DateTime dateTime) {
        // Alarms whose repeatsOn value contains the given day of week
        Object[] arguments = {Alarm.repeatsOnProperty, AlarmDays.toMask(dateTime.getDayOfWeek())};
        md0.c0_2 functionType = md0.q_2.g;
        md0.w_2 repeatsOnFunction = new md0.w_2<>(arguments);
        md0.a0_2.c_2 repeatsOn = new md0.a0_2.c_2(repeatsOnFunction, "repeatsOn");
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(md0.m_2.b(Alarm.enabledProperty.u(true),
                Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM),
                new md0.c_2(repeatsOn, md0.y_2.gt, 0)));
        ArrayList<Alarm> alarms = toAlarmList(database.K(Alarm.class, query));

        if (alarms.size() > 0) {
            // As in findByRitual, relations are attached only to the alarm that sorts first.
            Collections.sort(alarms, new AlarmComparator());
            return attachRelations(alarms.get(0));
        } else {
            return null;
        }
    }

    /**
     * Matches on the skill level's uid rather than its row id; attachRelations passes a null
     * result through.
     */
    public Alarm findByNotification(SkillLevel level) {
        md0.k_2 byNotification = md0.m_2.b(Alarm.skillLevelIdProperty.i(level.getUid()),
                Alarm.typeProperty.i(ReminderType.NOTIFICATION));
        return attachRelations(database.p(Alarm.class, byNotification, Alarm.columns));
    }

    public Alarm findRandomDaily() {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(Alarm.typeProperty.i(ReminderType.RANDOM_DAILY));
        ArrayList<Alarm> alarms = toAlarmList(database.K(Alarm.class, query));
        // No sort is applied, so with several RANDOM_DAILY rows the first in query order is
        // returned; with none the result is null.
        return alarms.isEmpty() ? null : attachRelations(alarms.get(0));
    }

    /**
     * Counts the days strictly between the day of the ritual's last completion and the perspective
     * day on which an enabled alarm of the ritual repeats. It returns 0 when both fall on the same
     * day, when the perspective lies before the last completion, or when hasActiveAlarm is false.
     */
    public int countOccurrences(Ritual ritual, DateTime perspectiveDateTime) {
        if (DateUtils.isSameDay(perspectiveDateTime,
                ritual.getLastDone()) || perspectiveDateTime.isBefore(ritual.getLastDone()) || !hasActiveAlarm(
                ritual)) {
            return 0;
        }
        int count = 0;
        // Example: last done on a Monday evening, perspective on Friday morning. startingPoint is
        // Tuesday 00:00, endingPoint is Friday minus a day, at midnight, minus another day, so
        // Wednesday 00:00, and currentDate starts at Monday 00:00.
        DateTime startingPoint = ritual.getLastDone().withTimeAtStartOfDay().plusDays(1);
        DateTime endingPoint = perspectiveDateTime.minusDays(1).withTimeAtStartOfDay().minusDays(1);
        DateTime currentDate = startingPoint.minusDays(1);
        // The date advances before each test, so the example checks Tuesday, Wednesday and
        // Thursday, then stops because Thursday is after Wednesday. With the perspective on the
        // very next day, endingPoint falls before currentDate and nothing is counted.
        while (!currentDate.isAfter(endingPoint)) {
            currentDate = currentDate.plusDays(1);
            if (hasAlarmOn(ritual, currentDate)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Same day-by-day count as countOccurrences, but measured from the habit's own last completion
     * while alarms are checked on the habit's ritual.
     */
    public int countHabitOccurrences(UserHabit userHabit, DateTime perspectiveDateTime) {
        if (DateUtils.isSameDay(perspectiveDateTime,
                userHabit.getLastDone()) || perspectiveDateTime.isBefore(
                userHabit.getLastDone()) || !hasActiveAlarm(userHabit.getRitual())) {
            return 0;
        }
        int count = 0;
        DateTime startingPoint = userHabit.getLastDone().withTimeAtStartOfDay().plusDays(1);
        DateTime endingPoint = perspectiveDateTime.minusDays(1).withTimeAtStartOfDay().minusDays(1);
        DateTime currentDate = startingPoint.minusDays(1);
        while (!currentDate.isAfter(endingPoint)) {
            currentDate = currentDate.plusDays(1);
            if (hasAlarmOn(userHabit.getRitual(), currentDate)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Like findAlarms, but disabled alarms are left out.
     */
    public ArrayList<Alarm> findRecurringAlarms(Ritual ritual) {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(md0.m_2.b(Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM),
                Alarm.enabledProperty.u(true)));
        return toAttachedList(database.K(Alarm.class, query));
    }

    /**
     * Returns the ritual's USERHABIT_SNOOZE rows whether enabled or not.
     */
    public ArrayList<Alarm> findSnoozeAlarms(Ritual ritual) {
        md0.b0_2 query = new md0.b0_2(Alarm.columns);
        query.k(md0.m_2.b(Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.USERHABIT_SNOOZE)));
        return toAttachedList(database.K(Alarm.class, query));
    }

    /**
     * Serves as the early-exit guard of both counting methods. It ignores weekdays, so one enabled
     * ALARM of the ritual makes it true.
     */
    public boolean hasActiveAlarm(Ritual ritual) {
        md0.k_2 hasActiveAlarms = md0.m_2.b(Alarm.enabledProperty.u(true),
                Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM));
        return database.h(Alarm.class, hasActiveAlarms) >= 1;
    }

    /**
     * Adds the weekday condition to the filters of hasActiveAlarm; only the weekday of dateTime is
     * used, never its time of day.
     */
    public boolean hasAlarmOn(Ritual ritual, DateTime dateTime) {
        // Alarms whose repeatsOn value contains the given day of week
        Object[] arguments = {Alarm.repeatsOnProperty, AlarmDays.toMask(dateTime.getDayOfWeek())};
        md0.c0_2 functionType = md0.q_2.g;
        md0.w_2 repeatsOnFunction = new md0.w_2<>(arguments);
        md0.a0_2.c_2 repeatsOn = new md0.a0_2.c_2(repeatsOnFunction, "repeatsOn");
        md0.k_2 hasActiveAlarms = md0.m_2.b(Alarm.enabledProperty.u(true),
                Alarm.ritualIdProperty.i(ritual.getRowIdValue()),
                Alarm.typeProperty.i(ReminderType.ALARM),
                new md0.c_2(repeatsOn, md0.y_2.gt, 0));
        return database.h(Alarm.class, hasActiveAlarms) >= 1;
    }

    /** True when some day of the week has no active alarm of the ritual. */
    public boolean hasOffDays(Ritual ritual) {
        DateTime day = DateTime.now();
        // Today and the next six days cover each weekday exactly once, so at most seven hasAlarmOn
        // calls decide the answer, and the loop stops at the first day without one.
        for (int i = 0; i < 7; i++) {
            if (!hasAlarmOn(ritual, day.plusDays(i))) {
                return true;
            }
        }
        return false;
    }
}
