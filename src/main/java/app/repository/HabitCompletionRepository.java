/*
 * Reads completion records (UserAction rows) to answer habit and ritual questions: whether one was
 * completed on a day, how many consecutive days back from a date had a completion, the latest
 * earlier completion date not on the reference day, and which habits in a list were completed on a
 * day. Each query passes an action type test, an id test and date bounds in epoch millis to m_2.b,
 * then either treats a database.h result of at least 1 as found or walks a SquidCursor that is
 * closed in a finally block. Day boundaries come from Joda's withTimeAtStartOfDay.
 */
package app.repository;

import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.util.ImmutablePair;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import md0.EntryColumns.LongColumn;
import md0.k_2;
import md0.m_2;
import md0.z_2;
import md0.b0_2;
import md0.b_2;

import app.time.AppDateTime;
import app.time.DateUtils;

/**
 * @see UserHabitRepository
 */
public final class HabitCompletionRepository {
    public final AppDatabase database;
    public final UserHabitRepository habitRepository;
    public final AppDateTime dateHelper;
    public HabitCompletionRepository(AppDatabase database, UserHabitRepository habitRepository,
                                     AppDateTime dateHelper) {
        this.database = database;
        this.habitRepository = habitRepository;
        this.dateHelper = dateHelper;
    }
    public UserAction findCompletionOn(long habitId, HabitEventType type, LongColumn idColumn, DateTime now) {
        b0_2 query = new b0_2(UserAction.columns);
        // The window runs from the start of now's day to the last second of that same day, so
        // actions from other days never match.
        b_2 dateCriterion = UserAction.dateColumn
                .between(now.withTimeAtStartOfDay().getMillis(),
                        now.secondOfDay().withMaximumValue().getMillis());
        // Newest first, so the single row read below is the latest completion of that day.
        query.orderBy(UserAction.dateColumn.desc());
        query.where(m_2.b(
                UserAction.actionTypeColumn.eq(type),
                idColumn.eq(habitId),
                dateCriterion
        ));
        SquidCursor<UserAction> cursor = database.K(UserAction.class, query);
        try {
            // Only the first row is read; when the day has no matching action the method falls
            // through and returns null.
            if (cursor.moveToNext()) {
                UserAction userAction = new UserAction();
                userAction.readPropertiesFromCursor(cursor);
                return userAction;
            }
        } finally {
            cursor.close();
        }
        return null;
    }
    /**
     * Compute the number of days of consecutive days since the date given included.
     */
    public int countConsecutiveRitualDays(long ritualId, DateTime day, int acc) {
        // Each day is a half-open window from its start up to the start of the next day, so an
        // action at exactly midnight counts for the later day.
        DateTime startOfDay = day.withTimeAtStartOfDay();
        if (hasRitualCompletionBetween(ritualId, startOfDay, day.plusDays(1).withTimeAtStartOfDay())) {
            // Recursion steps back one day per completed day and stops at the first day without
            // one, so depth equals the streak length. Example: completions on D and D-1 but not
            // D-2, called with acc 0, returns 2.
            return countConsecutiveRitualDays(ritualId, day.minusDays(1), acc + 1);
        }
        return acc;
    }
    /**
     * Compute the number of days of consecutive days since the date given included.
     */
    public int countConsecutiveHabitDays(long ritualId, DateTime day, int acc) {
        // Same walk as the ritual count, but done inline against HABIT_COMPLETE rows whose user
        // habit id equals ritualId.
        k_2 criteriaOps = m_2.b(
                UserAction.actionTypeColumn.eq(HabitEventType.HABIT_COMPLETE),
                UserAction.userHabitIdColumn.eq(ritualId),
                UserAction.dateColumn.gte(day.withTimeAtStartOfDay().getMillis()),
                UserAction.dateColumn.lt(day.plusDays(1).withTimeAtStartOfDay().getMillis())
        );
        boolean found = database.h(UserAction.class, criteriaOps) >= 1;
        if (found) {
            return countConsecutiveHabitDays(ritualId, day.minusDays(1), acc + 1);
        }
        return acc;
    }
    public DateTime findFirstGapDate(long itemId, HabitEventType itemType, LongColumn idColumn, DateTime today) {
        b0_2 query = new b0_2(UserAction.dateColumn);
        query.orderBy(UserAction.dateColumn.desc());
        // Only actions strictly before the exact instant today are returned, newest first.
        query.where(m_2.b(
                UserAction.actionTypeColumn.eq(itemType),
                idColumn.eq(itemId),
                UserAction.dateColumn.lt(today.getMillis())));
        SquidCursor<UserAction> cursor = database.K(UserAction.class, query);
        try {
            while (cursor.moveToNext()) {
                UserAction userAction = new UserAction();
                userAction.readPropertiesFromCursor(cursor);
                // Rows for which DateUtils.isSameDay(today, date) is true are skipped. Example:
                // today 15:00 with rows at 09:00 today and 20:00 yesterday returns yesterday
                // 20:00; null when no row is left.
                if (!DateUtils.isSameDay(today, userAction.getDate())) {
                    return userAction.getDate();
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }
    public boolean hasRitualCompletionBetween(long ritualId, DateTime start, DateTime end) {
        k_2 whereCondition = m_2.b(
                UserAction.actionTypeColumn.eq(HabitEventType.RITUAL_COMPLETE),
                UserAction.ritualIdColumn.eq(ritualId),
                UserAction.dateColumn.gte(start.getMillis()),
                UserAction.dateColumn.lt(end.getMillis())
        );
        // The end bound is exclusive while the start bound is inclusive.
        return database.h(UserAction.class, whereCondition) >= 1;
    }
    public ArrayList<ImmutablePair> getHabitStatuses(List<UserHabit> habits, DateTime forTheDayOf, boolean excludeHabitsAfter) {
        final List<Long> habitIds = new ArrayList<>();
        for (UserHabit userHabit : habits) {
            habitIds.add(userHabit.getId());
        }
        final b0_2 query = new b0_2(UserAction.columns);
        query.orderBy(z_2.of(UserAction.dateColumn));
        // One query fetches the day's HABIT_COMPLETE actions for all the given habits at once
        // instead of one query per habit.
        query.where(m_2.b(
                UserAction.actionTypeColumn.eq(HabitEventType.HABIT_COMPLETE),
                UserAction.userHabitIdColumn.isIn(habitIds),
                UserAction.dateColumn.gte(forTheDayOf.withTimeAtStartOfDay().getMillis()),
                UserAction.dateColumn.lt(forTheDayOf.plusDays(1).withTimeAtStartOfDay().getMillis())
        ));
        final SquidCursor<UserAction> userActionCursor = database.K(UserAction.class, query);
        final List<UserAction> userActions = new ArrayList<>();
        try {
            while (userActionCursor.moveToNext()) {
                final UserAction userAction = new UserAction();
                userAction.readPropertiesFromCursor(userActionCursor);
                userActions.add(userAction);
            }
        } finally {
            userActionCursor.close();
        }
        // Reduces the actions to distinct habit ids, so several completions of one habit on the
        // same day still count as one finished habit.
        final List<Long> userActionHabitIds = new ArrayList<>();
        for (UserAction userAction : userActions) {
            Long userHabitId = userAction.get(UserAction.userHabitIdColumn);
            if (!userActionHabitIds.contains(userHabitId)) {
                userActionHabitIds.add(userHabitId);
            }
        }
        final ArrayList<ImmutablePair> habitsResult = new ArrayList<>();
        for (final UserHabit habit : habits) {
            DateTime createdDate = habit.getCreatedAt();
            DateTime createdAtTheStartOfDay = dateHelper.normalize(createdDate).withTimeAtStartOfDay();
            // The normalized start of the creation day is compared with forTheDayOf itself.
            // Example: a habit created on the 3rd at 18:00, asked for the 3rd at 09:00, gives
            // 00:00 on the 3rd, which is before 09:00, so the habit is included.
            if (createdAtTheStartOfDay.isBefore(forTheDayOf) || AppDateTime.sameDay(createdAtTheStartOfDay, forTheDayOf)) {
                boolean isFinished = userActionHabitIds.contains(habit.getId());
                habitsResult.add(new ImmutablePair(habit, isFinished));
            } else {
                // Habits created after the day either get a false status or, when
                // excludeHabitsAfter is true, are left out. The result keeps the input order.
                if (!excludeHabitsAfter) {
                    habitsResult.add(new ImmutablePair(habit, false));
                }
            }
        }
        return habitsResult;
    }
}
