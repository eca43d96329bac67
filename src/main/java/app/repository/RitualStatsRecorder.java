/*
 * Keeps per-ritual and per-habit statistics as Stat rows, and derives completion percentages and
 * streaks from them. Each row is identified by a StatType (DAILY, MONTHLY or UNIQUE), a string key
 * such as RITUAL_STREAK or HABIT_SUCCESS, a period date and optional condition ids. Read methods
 * build a raw SQL date condition with the yyyy-MM-dd formatter and decode the stored VALUE codes
 * into HabitEventType values. Each write helper starts from getOrCreateRecord, which returns the
 * matching row or a fresh Stat carrying a default value, and then sets, raises, increments or
 * decrements it. recordRitualResult feeds applyRitualResult, which updates streaks and progress
 * and then branches on the event to adjust success, success-rate, fabulous-day and golden-triangle
 * stats.
 */
package app.repository;

import org.joda.time.LocalDate;
import co.sylavik.shared.data.UserAction;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Stat;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.ItemKind;
import co.sylavik.shared.data.enums.StatType;
import co.sylavik.shared.util.ImmutablePair;

import app.analytics.AnalyticsTracker;
import app.database.AppDatabase;
import app.storage.UserStorage;
import timing.DateFormatFactory;
import timing.DateFormatter;
import app.time.Clock2;
import app.time.DateUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.r_2;
import com.yahoo.squidb.data.SquidDatabase;
import com.yahoo.squidb.data.j_2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import md0.EntryColumns;
import md0.b0_2;
import md0.m_2;
import query.RawCondition;
import query.SqlExpression;
import md0.p_2;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class RitualStatsRecorder {

    public final AppDatabase database;
    public final RitualRepository ritualRepository;
    public final UserHabitRepository habitRepository;
    /**
     * Answers hasOffDays and hasAlarmOn for the streak walk, and is handed to
     * ritualRepository.findMatching to pick the rituals whose minimum streak feeds
     * ALL_ACTIVE_RITUALS_STREAK.
     */
    public final AlarmStore completionChecker;
    public final HabitCompletionRepository ritualEvents;
    /**
     * A single yyyy-MM-dd formatter is shared by every query: it renders the dates placed inside
     * the SQL DATE(...) conditions and parses the date column back when result pairs are built.
     */
    public final DateFormatter dateFormatter;

    /**
     * Guava memoize runs the ConfigProvider once on the first get() and returns that cached
     * DateTime afterwards; countConsecutiveCompleteDays uses it as one of its lower bounds.
     */
    public final Supplier<DateTime> firstDay = Suppliers.memoize(new ConfigProvider(0));
    public final UserStorage userSettings;
    public final AnalyticsTracker analytics;

    /**
     * Turns a date into the string stored in the Stat date column. DAILY keeps the day, and
     * MONTHLY collapses any day of a month to that month's first day (the 17th and the 30th both
     * end in -01), so all days of a month share one record. UNIQUE, other types and a null date
     * give null.
     */
    public static String formatPeriodKey(StatType type, DateTime date) {
        String key = null;
        if (date == null) {
            return null;
        }
        switch (type) {
            case MONTHLY:
                key = date.toString("yyyy-MM") + "-01";
                break;
            case DAILY:
                key = date.toString("yyyy-MM-dd");
                break;
            case UNIQUE:
            default:
                break;
        }
        return key;
    }

    public RitualStatsRecorder(
            AppDatabase database,
            UserHabitRepository habitRepository,
            RitualRepository ritualRepository,
            AlarmStore completionChecker,
            HabitCompletionRepository ritualEvents,
            AnalyticsTracker analytics,
            UserStorage userSettings) {
        this.database = database;
        this.habitRepository = habitRepository;
        this.ritualRepository = ritualRepository;
        this.completionChecker = completionChecker;
        this.ritualEvents = ritualEvents;
        this.analytics = analytics;
        this.userSettings = userSettings;
        this.dateFormatter = DateFormatFactory.create("yyyy-MM-dd");
    }

    /**
     * Returns five (LocalDate, Float percent) pairs, oldest first: the four days before date and
     * date itself. For each day, the ritual's habits are passed through r_2.a with a
     * DateBeforePredicate for that day, and the resulting list is scored by getCompletionPercent.
     */
    public final ArrayList getRecentCompletion(Ritual ritual, DateTime date) {
        ArrayList completionStatus = new ArrayList<>();
        DateTime startDate = date.minusDays(4);
        DateTime minus = date.minusDays(1);
        DateTime dayToCompute = startDate.minusDays(1);

        List<UserHabit> habits = habitRepository.findAllByRitual(ritual.getId());
        // The day is advanced before it is used. Starting at date-5, the loop yields date-4,
        // date-3, date-2, date-1 and then date, stopping once the day passes date-1.
        while (!dayToCompute.isAfter(minus)) {
            dayToCompute = dayToCompute.plusDays(1);
            DateBeforePredicate dateBeforePredicate = new DateBeforePredicate(dayToCompute);
            List<UserHabit> userHabits = Lists.newArrayList(r_2.a(habits, dateBeforePredicate));
            completionStatus.add(
                    new ImmutablePair<>(
                            dayToCompute.toLocalDate(),
                            Float.valueOf(getCompletionPercent(ritual, userHabits, dayToCompute)))
            );
        }
        return completionStatus;
    }

    /**
     * Collects the simplified status of each HABIT_SUCCESS entry between the two dates, for every
     * habit of every ritual from findAllRituals(true). It returns the share marked COMPLETE as a
     * percentage with two decimals. Example: 3 complete entries out of 8 give 37.5, formatted as
     * "37.50" and parsed back to 37.5.
     */
    public final Double getHabitCompletionRateForPeriod(DateTime startDate, DateTime endDate) {
        ArrayList habitCompletionStatusForPeriod = new ArrayList<>();
        Iterator<Ritual> it = ritualRepository.findAllRituals(true).iterator();
        while (it.hasNext()) {
            Ritual ritual = it.next();
            for (UserHabit habit : habitRepository.findByRitual(ritual.getId())) {
                ArrayList period = getHabitItemsInRange(
                        startDate.toLocalDate(),
                        endDate.toLocalDate(),
                        habit.getId(),
                        ritual.getId());
                habitCompletionStatusForPeriod.addAll(Lists.transform(period, new TypeExtractor()));
            }
        }
        Integer numOfDaysInPeriod = 0;
        Integer completedDays = 0;
        if (habitCompletionStatusForPeriod.size() > 0) {
            for (int i = 0; i < habitCompletionStatusForPeriod.size(); i++) {
                if (habitCompletionStatusForPeriod.get(i) == ItemKind.COMPLETE) {
                    completedDays++;
                }
            }
            numOfDaysInPeriod += habitCompletionStatusForPeriod.size();
        }
        // With no entries the percentage stays 0, which formats as ".00" and parses to 0.0, so an
        // empty period yields 0.0 instead of dividing by zero.
        float percentage = 0.0f;
        if (numOfDaysInPeriod > 0) {
            percentage = (completedDays * 100.0f) / numOfDaysInPeriod;
        }
        // '.' separator regardless of the default locale, so Double.valueOf can parse the result
        return Double.valueOf(new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(percentage));
    }

    /**
     * Lowest RITUAL_STREAK among the given rituals. An empty list leaves the Integer.MAX_VALUE
     * sentinel and returns 0, and a ritual without a streak row counts as 0 because
     * getRitualStreak falls back to 0.
     */
    public final int minStreak(ArrayList<Ritual> rituals) {
        int allRitualsStreak = Integer.MAX_VALUE;
        for (Ritual ritual : rituals) {
            allRitualsStreak = Math.min(allRitualsStreak, getRitualStreak(ritual).intValue());
        }
        if (allRitualsStreak == Integer.MAX_VALUE) {
            return 0;
        }
        return allRitualsStreak;
    }

    /**
     * Walks back from today, counting days on which each ritual's progress rate is exactly 100. A
     * day with an incomplete ritual adds nothing. It ends the walk only if it is not today and
     * either every ritual had an alarm that day or no ritual has off days, so an unscheduled gap
     * can be stepped over. The walk also stops after a day on which the last incomplete ritual had
     * an alarm, or once the next day falls before firstDay or the first run date.
     */
    public final int countConsecutiveCompleteDays() {
        ArrayList<Ritual> rituals = ritualRepository.findAllRituals(true);
        DateTime today = Clock2.now();
        AlarmStore mapper = completionChecker;
        boolean allNoOffDay = true;
        // Ends true only when no ritual reports off days; an empty list leaves it true.
        for (Ritual r : rituals) {
            allNoOffDay = !mapper.hasOffDays(r);
            if (!allNoOffDay) {
                break;
            }
        }
        DateTime day = today;
        boolean done = false;
        int count = 0;
        while (!done) {
            boolean allScheduled = true;
            for (Ritual ritual : rituals) {
                // Same pattern: true only when every ritual has an alarm on this day.
                allScheduled = mapper.hasAlarmOn(ritual, day);
                if (!allScheduled) {
                    break;
                }
            }
            boolean allComplete = true;
            boolean canContinue = true;
            for (Ritual ritual : rituals) {
                Long rate = getProgressRate(ritual.getId(), day);
                if (rate != null && rate.longValue() == 100L) {
                    continue;
                }
                // Overwritten for each incomplete ritual, so the last incomplete ritual in list
                // order decides whether the walk may go on.
                canContinue = !mapper.hasAlarmOn(ritual, day);
                // Example: today both rituals are at 100, so the count becomes 1. Yesterday one
                // ritual is at 60 with an alarm and every ritual was scheduled, so done is set and
                // the result is 1.
                if (!day.isEqual(today) && (allScheduled || allNoOffDay)) {
                    done = true;
                }
                allComplete = false;
            }
            if (allComplete) {
                count++;
            }
            day = day.minusDays(1);
            // The day has already been stepped back, so these bounds test the next day to examine,
            // not the one just counted.
            if (!canContinue || day.isBefore(this.firstDay.get()) || day.isBefore(this.userSettings.getFirstRunDate())) {
                done = true;
            }
        }
        return count;
    }

    /**
     * Scores one ritual on one day from 0 to 100. Days before the ritual was created count as 100,
     * no habits as 0 and a RITUAL_COMPLETE day status as 100. A stored RITUAL_PROGRESS_RATE is
     * then used as is, and only without one does it fall back to completed habits over all habits,
     * e.g. 2 of 3 gives about 66.67.
     */
    public final float getCompletionPercent(Ritual ritual, List<UserHabit> habits, DateTime day) {
        if (DateUtils.isBeforeDay(day, ritual.getCreatedAt())) {
            return 100.0f;
        } else if (habits.isEmpty()) {
            return 0.0f;
        } else {
            if (getRitualStatus(ritual.getId(), day) == HabitEventType.RITUAL_COMPLETE) {
                return 100.0f;
            } else {
                Long progress = getProgressRate(ritual.getId(), day);
                if (progress != null) {
                    return progress.floatValue();
                } else {
                    return (countCompletedHabits(ritual, habits, day) * 100.0f) / habits.size();
                }
            }
        }
    }

    /**
     * Habits created after the given day count as completed, so they do not lower that day's
     * score. The rest are looked up together in this ritual's DAILY HABIT_SUCCESS rows for the
     * day, where only VALUE 1 adds to the count. Example: four habits, one created later, two rows
     * with 1 and one with 0 give 3.
     */
    public final int countCompletedHabits(Ritual ritual, List<UserHabit> habits, DateTime day) {
        List<Long> otherHabitIds = new ArrayList<>();
        int completed = 0;
        for (int i = 0; i < habits.size(); i++) {
            UserHabit habit = habits.get(i);
            if (DateUtils.isBeforeDay(day, habit.getCreatedAt())) {
                completed++;
            } else {
                otherHabitIds.add(habit.getId());
            }
        }
        if (otherHabitIds.size() > 0) {
            long ritualId = ritual.getId();
            b0_2 query = new b0_2(new p_2[]{Stat.VALUE});
            // DATE() compares only the calendar-day part of the date column with the day formatted
            // as yyyy-MM-dd, so the time stored in a row does not matter.
            String dateCondition = "DATE(date) = DATE('" + dateFormatter.formatDate(day.toLocalDate()) + "')";
            query.where(m_2.b(
                    new RawCondition(new SqlExpression<>(dateCondition)),
                    Stat.TYPE.eq(StatType.DAILY.toString()),
                    Stat.KEY.eq("HABIT_SUCCESS"),
                    Stat.CONDITION_OBJECT_ID.eq(ritualId),
                    Stat.CONDITION_ID.in(otherHabitIds)));
            j_2 cursor = database.K(Stat.class, query);
            List<HabitEventType> statuses = new ArrayList<>();
            try {
                while (cursor.moveToNext()) {
                    // Only VALUE 1 (complete) and 0 (skip) are decoded; any other value is
                    // ignored.
                    int completionStatus = ((Long) cursor.a(Stat.VALUE)).intValue();
                    switch (completionStatus) {
                        case 1:
                            statuses.add(HabitEventType.HABIT_COMPLETE);
                            break;
                        case 0:
                            statuses.add(HabitEventType.HABIT_SKIP);
                            break;
                    }
                }
            } finally {
                cursor.close();
            }
            for (HabitEventType status : statuses) {
                if (status == HabitEventType.HABIT_COMPLETE) {
                    completed++;
                }
            }
        }
        return completed;
    }

    /**
     * Looks up the single DAILY HABIT_SUCCESS row for this habit within this ritual on the date;
     * no row, or a VALUE other than 0 or 1, gives NONE.
     */
    public final HabitEventType getHabitStatus(LocalDate date, long habitId, long ritualId) {
        HabitEventType status = HabitEventType.NONE;
        String dateCondition = "DATE(date) = DATE('" + dateFormatter.formatDate(date) + "')";
        Stat record = database.p(
                Stat.class,
                m_2.b(
                        new RawCondition(new SqlExpression<>(dateCondition)),
                        Stat.TYPE.eq(StatType.DAILY.toString()),
                        Stat.KEY.eq("HABIT_SUCCESS"),
                        Stat.CONDITION_ID.eq(habitId),
                        Stat.CONDITION_OBJECT_ID.eq(ritualId)),
                new EntryColumns[0]);
        if (record != null) {
            switch (record.getValue().intValue()) {
                case 0:
                    status = HabitEventType.HABIT_SKIP;
                    break;
                case 1:
                    status = HabitEventType.HABIT_COMPLETE;
                    break;
            }
        }
        return status;
    }

    /**
     * Returns (parsed date, simplified status) pairs for the habit's DAILY HABIT_SUCCESS rows in
     * the range. VALUE 0 maps to the skip form and 1 to the complete form; rows with other values
     * are dropped.
     */
    public final ArrayList getHabitItemsInRange(LocalDate from, LocalDate to, long habitId, long ritualId) {
        ArrayList items = new ArrayList<>();
        ArrayList records = new ArrayList<>();
        b0_2 query = new b0_2(Stat.PROPERTIES);
        DateFormatter formatter = dateFormatter;
        // SQL BETWEEN includes both ends, so rows dated on from and on to are both returned.
        String dateCondition = "DATE(date) BETWEEN date('" + formatter.formatDate(from) + "') AND date('" + formatter.formatDate(to) + "')";
        query.where(m_2.b(
                new RawCondition(new SqlExpression<>(dateCondition)),
                Stat.TYPE.eq(StatType.DAILY.toString()),
                Stat.KEY.eq("HABIT_SUCCESS"),
                Stat.CONDITION_ID.eq(habitId),
                Stat.CONDITION_OBJECT_ID.eq(ritualId)));
        j_2 cursor = database.K(Stat.class, query);
        try {
            while (cursor.moveToNext()) {
                Stat entity = new Stat();
                entity.readPropertiesFromCursor(cursor);
                records.add(entity);
            }
        } finally {
            cursor.close();
        }
        for (Stat record : (ArrayList<Stat>) records) {
            ImmutablePair pair = null;
            int completionStatus = record.getValue().intValue();
            switch (completionStatus) {
                case 0:
                    pair = new ImmutablePair<>(formatter.parse(record.getDate()), HabitEventType.HABIT_SKIP.asSimple());
                    break;
                case 1:
                    pair = new ImmutablePair<>(formatter.parse(record.getDate()), HabitEventType.HABIT_COMPLETE.asSimple());
                    break;
            }
            if (pair != null) {
                items.add(pair);
            }
        }
        return items;
    }

    /**
     * Decodes the ritual's DAILY RITUAL_SUCCESS rows in the range into (date, simplified status)
     * pairs: 0 skip, 1 partial, 2 complete. Other values are dropped.
     */
    public final ArrayList getRitualStatusEntries(long ritualId, DateTime from, DateTime to) {
        ArrayList statusEntries = new ArrayList<>();
        ArrayList records = queryRitualRecords(from, to, ritualId, StatType.DAILY);
        for (Stat record : (ArrayList<Stat>) records) {
            ImmutablePair pair;
            int i = record.getValue().intValue();
            DateFormatter formatter = dateFormatter;
            switch (i) {
                case 1:
                    pair = new ImmutablePair<>(formatter.parse(record.getDate()), HabitEventType.RITUAL_PARTIALLY_COMPLETE.asSimple());
                    break;
                case 2:
                    pair = new ImmutablePair<>(formatter.parse(record.getDate()), HabitEventType.RITUAL_COMPLETE.asSimple());
                    break;
                case 0:
                    pair = new ImmutablePair<>(formatter.parse(record.getDate()), HabitEventType.RITUAL_SKIP.asSimple());
                    break;
                default:
                    pair = null;
                    break;
            }
            if (pair != null) {
                statusEntries.add(pair);
            }
        }
        return statusEntries;
    }

    /**
     * Loads the RITUAL_SUCCESS rows of the given type for the ritual whose date lies between from
     * and to inclusive, formatting the DateTimes with the same yyyy-MM-dd pattern. Unlike the
     * habit queries it filters on CONDITION_ID only.
     */
    public final ArrayList queryRitualRecords(DateTime from, DateTime to, long ritualId, StatType type) {
        ArrayList records = new ArrayList<>();
        b0_2 query = new b0_2(Stat.PROPERTIES);
        DateFormatter formatter = dateFormatter;
        String dateCondition = "DATE(date) BETWEEN date('" + formatter.format(from) + "') AND date('" + formatter.format(to) + "')";
        query.where(m_2.b(
                new RawCondition(new SqlExpression<>(dateCondition)),
                Stat.TYPE.eq(type.toString()),
                Stat.KEY.eq("RITUAL_SUCCESS"),
                Stat.CONDITION_ID.eq(ritualId)));
        j_2 cursor = database.K(Stat.class, query);
        try {
            while (cursor.moveToNext()) {
                Stat entity = new Stat();
                entity.readPropertiesFromCursor(cursor);
                records.add(entity);
            }
        } finally {
            cursor.close();
        }
        return records;
    }

    /**
     * Ritual-level counterpart of getHabitStatus, using the three-way code 0 skip, 1 partial, 2
     * complete; a missing row or another code gives NONE.
     */
    public final HabitEventType getRitualStatus(long ritualId, DateTime date) {
        HabitEventType status = HabitEventType.NONE;
        String dateCondition = "DATE(date) = DATE('" + dateFormatter.format(date) + "')";
        Stat record = database.p(
                Stat.class,
                m_2.b(
                        new RawCondition(new SqlExpression<>(dateCondition)),
                        Stat.TYPE.eq(StatType.DAILY.toString()),
                        Stat.KEY.eq("RITUAL_SUCCESS"),
                        Stat.CONDITION_ID.eq(ritualId)),
                new EntryColumns[0]);
        if (record != null) {
            switch (record.getValue().intValue()) {
                case 0:
                    status = HabitEventType.RITUAL_SKIP;
                    break;
                case 1:
                    status = HabitEventType.RITUAL_PARTIALLY_COMPLETE;
                    break;
                case 2:
                    status = HabitEventType.RITUAL_COMPLETE;
                    break;
            }
        }
        return status;
    }

    /**
     * Reads the all-time UNIQUE RITUAL_STREAK for the ritual with no date filter. When no row
     * exists, the fresh record's default 0 is returned without being written.
     */
    public final Integer getRitualStreak(Ritual ritual) {
        return getOrCreateRecord(StatType.UNIQUE, Long.valueOf(ritual.getId()), null, null, "RITUAL_STREAK", 0L).getValue().intValue();
    }

    /**
     * The golden-triangle streak lives in one UNIQUE row with condition id 0; a missing row gives
     * 0.
     */
    public final Integer getGoldenTriangleStreak() {
        return getOrCreateRecord(
                StatType.UNIQUE,
                Long.valueOf(0L),
                null,
                null,
                "GOLDEN_TRIANGLE_STREAK",
                0L)
                .getValue()
                .intValue();
    }

    /**
     * Returns the ritual's DAILY RITUAL_PROGRESS_RATE for that day, or null when there is none.
     * The streak and golden-triangle checks treat null as below 100, and getCompletionPercent
     * falls back to counting habits.
     */
    public final Long getProgressRate(long ritualId, DateTime date) {
        String dateCondition = "DATE(date) = DATE('" + dateFormatter.format(date) + "')";
        Stat entity = database.p(
                Stat.class,
                m_2.b(
                        new RawCondition(new SqlExpression<>(dateCondition)),
                        Stat.TYPE.eq(StatType.DAILY.toString()),
                        Stat.KEY.eq("RITUAL_PROGRESS_RATE"),
                        Stat.CONDITION_ID.eq(ritualId)),
                new EntryColumns[0]);
        if (entity != null) {
            return entity.getValue();
        }
        return null;
    }

    /**
     * The ritual list from findMatching is used only to compute ALL_ACTIVE_RITUALS_STREAK through
     * minStreak.
     */
    public final void recordRitualResult(Ritual ritual, HabitEventType event, DateTime date, float progressRate, int ritualsStreak) {
        applyRitualResult(ritual, ritualRepository.findMatching(completionChecker), event, date, progressRate, ritualsStreak);
    }

    /**
     * The -1 default means a missing row is written for any value of 0 or more, which is how a
     * skip's RITUAL_SUCCESS of 0 gets stored. An existing row is only raised, so a later skip (0)
     * cannot overwrite a completion (2) on the same day.
     */
    public final void raiseRecordValueForKey(StatType type, long conditionId, Long conditionObjectId, DateTime date, String key, long value) {
        Stat entity = getOrCreateRecord(type, conditionId, conditionObjectId, date, key, -1L);
        if (entity.getValue() < value) {
            entity.setValue(value);
            database.J(entity, 0);
        }
    }

    /**
     * A missing row starts at 0, so the first increment gives 1 and, in decrementRecord, the first
     * decrement gives -1.
     */
    public final void incrementRecord(StatType type, long conditionId, Long conditionObjectId, DateTime date, String key) {
        Stat entity = getOrCreateRecord(type, conditionId, conditionObjectId, date, key, 0L);
        entity.setValue(entity.getValue() + 1L);
        database.J(entity, 0);
    }

    public final void decrementRecord(StatType type, long conditionId, Long conditionObjectId, DateTime date, String key) {
        Stat entity = getOrCreateRecord(type, conditionId, conditionObjectId, date, key, 0L);
        entity.setValue(entity.getValue() - 1L);
        database.J(entity, 0);
    }

    /**
     * Sets the day's RITUAL_SUCCESS to 1 (partial) when a HABIT_COMPLETE event is found for the
     * ritual on that date. Otherwise it looks up the day's RITUAL_SUCCESS row and passes its id to
     * database.k.
     */
    public final void markRitualSuccess(Ritual ritual, DateTime date) {
        Ritual Ritual2 = ritual;
        DateTime dateTime = date;
        if (ritualEvents.findCompletionOn(ritual.getId(), HabitEventType.HABIT_COMPLETE, UserAction.ritualIdColumn, date) != null) {
            setRecordValue(StatType.DAILY, Ritual2.getId(), null, dateTime, "RITUAL_SUCCESS", 1L);
            return;
        }
        long id = getOrCreateRecord(StatType.DAILY, Ritual2.getId(), null, dateTime, "RITUAL_SUCCESS", 0L).getId();
        database.k(Stat.class, id);
    }

    /**
     * Runs in a fixed order: UNIQUE and MONTHLY streak bookkeeping, the shared
     * ALL_ACTIVE_RITUALS_STREAK, the day's progress rate, and only then the event-specific branch,
     * which reads some of those values back.
     */
    public final void applyRitualResult(Ritual ritual, ArrayList<Ritual> otherRituals, HabitEventType event, DateTime date, float progressRate, int ritualStreakResult) {
        DateTime dateTime = date;
        StatType statType = StatType.UNIQUE;
        Stat uniqueRitualStreakStat = getOrCreateRecord(statType, ritual.getId(), null, dateTime, "RITUAL_STREAK", 0L);
        long ritualStreakResultLong = (long) ritualStreakResult;
        // RITUAL_PREVIOUS_STREAK keeps the smaller of the new result and the stored streak, while
        // RITUAL_STREAK is only raised. Example: stored 5 with result 3 gives previous 3 and
        // streak 5; stored 2 with result 4 gives previous 2 and streak 4.
        long min = Math.min(ritualStreakResultLong, uniqueRitualStreakStat.getValue().longValue());
        setRecordValue(statType, ritual.getId(), null, dateTime, "RITUAL_PREVIOUS_STREAK", min);
        raiseRecordValue(statType, ritual.getId(), dateTime, "RITUAL_STREAK", ritualStreakResultLong);
        StatType statType2 = StatType.MONTHLY;
        // Same previous/raise pair for the month's record, which getOrCreateRecord locates by the
        // month's first day.
        long previousRitualStreakLong = Math.min(ritualStreakResultLong, getOrCreateRecord(statType2, Long.valueOf(ritual.getId()), null, dateTime, "RITUAL_STREAK", 0L).getValue().longValue());
        setRecordValue(statType2, ritual.getId(), null, dateTime, "RITUAL_PREVIOUS_STREAK", previousRitualStreakLong);
        raiseRecordValue(statType2, ritual.getId(), dateTime, "RITUAL_STREAK", ritualStreakResultLong);
        // A null conditionId adds no CONDITION_ID filter to the lookup, so this row is matched by
        // type, key and date alone.
        raiseRecordValue(statType, null, dateTime, "ALL_ACTIVE_RITUALS_STREAK", (long) minStreak(otherRituals));
        StatType statType3 = StatType.DAILY;
        // The cast truncates toward zero, e.g. 99.9 becomes 99, so only a full 100.0 reaches the
        // exact 100 that the streak and golden-triangle checks look for.
        long progressRateLong = (long) progressRate;
        raiseRecordValue(statType3, ritual.getId(), dateTime, "RITUAL_PROGRESS_RATE", progressRateLong);
        Long noCondition = 0L;
        SquidDatabase squidDatabase = this.database;
        // cases are ordinals of HabitEventType
        switch (event.ordinal()) {
            case 13:
                // recomputes RITUAL_SUCCESS from the habit events and drops one attempt
                markRitualSuccess(ritual, dateTime);
                decrementRecordWithTotal(statType2, ritual.getId(), dateTime, "RITUAL_SUCCESSRATE", 0L, 1L);
                // Set rather than raised, so the rate can drop below a higher value recorded
                // earlier that day.
                setRecordValue(statType3, ritual.getId(), null, dateTime, "RITUAL_PROGRESS_RATE", progressRateLong);
                break;
            case 14: {
                // reverts a completed ritual: streaks, fabulous day, success rate and golden triangle
                Stat ritualStreak = getOrCreateRecord(statType, ritual.getId(), null, dateTime, "RITUAL_STREAK", 0L);
                // Reverts the streak to max(previous streak, streak - 1), e.g. previous 2 and
                // streak 4 give 3. Without a RITUAL_PREVIOUS_STREAK row, its default is the
                // current streak, which leaves the streak unchanged.
                long max = Math.max(getOrCreateRecord(statType, Long.valueOf(ritual.getId()), null, dateTime, "RITUAL_PREVIOUS_STREAK",
                        ritualStreak.getValue().longValue()).getValue().longValue(), ritualStreak.getValue().longValue() - 1L);
                setRecordValue(statType, ritual.getId(), null, dateTime, "RITUAL_STREAK", max);
                Stat ritualStreak2 = getOrCreateRecord(statType2, ritual.getId(), null, dateTime, "RITUAL_STREAK", 0L);
                long max2 = Math.max(getOrCreateRecord(statType2, Long.valueOf(ritual.getId()), null, dateTime, "RITUAL_PREVIOUS_STREAK",
                        ritualStreak2.getValue().longValue()).getValue().longValue(), ritualStreak2.getValue().longValue() - 1L);
                setRecordValue(statType2, ritual.getId(), null, dateTime, "RITUAL_STREAK", max2);
                setRecordValue(statType, null, null, dateTime, "ALL_ACTIVE_RITUALS_STREAK", (long) minStreak(otherRituals));
                markRitualSuccess(ritual, dateTime);
                Stat ritualFabulousStat = getOrCreateRecord(statType2, ritual.getId(), null, dateTime, "RITUAL_FABULOUSDAY", 0L);
                // The secondary value holds the time of the last counted fabulous day. Only if it
                // falls on the same day of the year as this date is the count lowered and the
                // marker moved to the day before.
                if ((new DateTime(ritualFabulousStat.get(Stat.SECONDARY_VALUE))).dayOfYear().get() == dateTime.dayOfYear().get()) {
                    ritualFabulousStat.setValue(ritualFabulousStat.getValue() - 1L);
                    ritualFabulousStat.set(Stat.SECONDARY_VALUE, dateTime.minusDays(1).getMillis());
                    squidDatabase.J(ritualFabulousStat, 0);
                }
                // RITUAL_SUCCESSRATE keeps successes in VALUE and attempts in SECONDARY_VALUE;
                // removing a completion takes one from each, e.g. 3/4 becomes 2/3.
                decrementRecordWithTotal(statType2, ritual.getId(), dateTime, "RITUAL_SUCCESSRATE", 1L, 1L);
                setRecordValue(statType3, ritual.getId(), null, dateTime, "RITUAL_PROGRESS_RATE", progressRateLong);
                boolean hasIncompleteRitual = false;
                // Runs after this ritual's progress rate was set to the reverted value above.
                Iterator iterator = ritualRepository.findAllRituals(true).iterator();
                while (iterator.hasNext()) {
                    Long rate = getProgressRate(((Ritual) iterator.next()).getId(), dateTime);
                    if (rate == null || rate < 100L) {
                        hasIncompleteRitual = true;
                        break;
                    }
                }
                // When every ritual is still at 100, the golden-triangle stats are left as they
                // are.
                if (!hasIncompleteRitual) {
                    break;
                }
                // Only a day already counted as a golden triangle is undone. Its flag is
                // decremented, and the streak is recomputed and set rather than raised, so it can
                // go down.
                if (getOrCreateRecord(statType3, noCondition, null, dateTime, "GOLDEN_TRIANGLE_SUCCESS", 0L).getValue() > 0L) {
                    decrementRecordWithTotal(statType3, 0L, dateTime, "GOLDEN_TRIANGLE_SUCCESS", 1L, 0L);
                    int streak = countConsecutiveCompleteDays();
                    setRecordValue(StatType.UNIQUE, noCondition, null, null, "GOLDEN_TRIANGLE_STREAK", streak);
                }
                break;
            }
            case 9: {
                // RITUAL_SUCCESS 2: ritual completed
                raiseRecordValueForKey(statType3, ritual.getId(), null, dateTime, "RITUAL_SUCCESS", 2L);
                Stat ritualFabulousStat = getOrCreateRecord(statType2, ritual.getId(), null, dateTime, "RITUAL_FABULOUSDAY", 0L);
                // A fabulous day is counted at most once per day: the increment happens only when
                // the last counted day differs from this one, and the marker then moves to this
                // date.
                if ((new DateTime(ritualFabulousStat.get(Stat.SECONDARY_VALUE))).dayOfYear().get() != dateTime.dayOfYear().get()) {
                    ritualFabulousStat.setValue(ritualFabulousStat.getValue() + 1L);
                    ritualFabulousStat.set(Stat.SECONDARY_VALUE, dateTime.getMillis());
                    squidDatabase.J(ritualFabulousStat, 0);
                }
                // A completion adds one success and one attempt; skips and partials below add an
                // attempt only, e.g. two completions and one skip give 2/3.
                incrementRecordWithTotal(statType2, ritual.getId(), dateTime, "RITUAL_SUCCESSRATE", 1L, 1L);
                // Any ritual below 100, or without a rate, ends the whole method here, so no
                // golden-triangle stat changes.
                for (Ritual other : ritualRepository.findAllRituals(true)) {
                    Long rate = getProgressRate(other.getId(), dateTime);
                    if (rate == null || rate < 100L) {
                        return;
                    }
                }
                // every ritual of the day is at 100%
                if (getOrCreateRecord(statType3, noCondition, null, dateTime, "GOLDEN_TRIANGLE_SUCCESS", 0L).getValue().longValue() == 0L) {
                    // The zero check above limits this to once per day; further completions on a
                    // day already counted change nothing here.
                    incrementRecordWithTotal(statType3, 0L, dateTime, "GOLDEN_TRIANGLE_SUCCESS", 1L, 0L);
                    int streak = countConsecutiveCompleteDays();
                    // Raised here, whereas the revert branch sets the recomputed streak directly.
                    raiseRecordValueForKey(StatType.UNIQUE, 0L, null, null, "GOLDEN_TRIANGLE_STREAK", streak);
                    analytics.trackIdEvent("Golden Triangle Completed");
                }
                break;
            }
            case 11:
            case 12:
                // RITUAL_SUCCESS 0: ritual skipped
                raiseRecordValueForKey(statType3, ritual.getId(), null, dateTime, "RITUAL_SUCCESS", 0L);
                incrementRecordWithTotal(statType2, ritual.getId(), dateTime, "RITUAL_SUCCESSRATE", 0L, 1L);
                break;
            case 10:
                // RITUAL_SUCCESS 1: ritual partially completed
                raiseRecordValueForKey(statType3, ritual.getId(), null, dateTime, "RITUAL_SUCCESS", 1L);
                incrementRecordWithTotal(statType2, ritual.getId(), dateTime, "RITUAL_SUCCESSRATE", 0L, 1L);
                break;
            default:
                break;
        }
    }

    /**
     * Adds value to VALUE and total to SECONDARY_VALUE of the row with no object id;
     * decrementRecordWithTotal subtracts both the same way.
     */
    public final void incrementRecordWithTotal(StatType type, long conditionId, DateTime date, String key, long value, long total) {
        Stat entity = getOrCreateRecord(type, conditionId, null, date, key, 0L);
        entity.setValue(entity.getValue() + value);
        entity.set(Stat.SECONDARY_VALUE, entity.get(Stat.SECONDARY_VALUE) + total);
        database.J(entity, 0);
    }

    public final void decrementRecordWithTotal(StatType type, long conditionId, DateTime date, String key, long value, long total) {
        Stat entity = getOrCreateRecord(type, conditionId, null, date, key, 0L);
        entity.setValue(entity.getValue() - value);
        entity.set(Stat.SECONDARY_VALUE, entity.get(Stat.SECONDARY_VALUE) - total);
        database.J(entity, 0);
    }

    /**
     * Overwrites the value unconditionally, unlike the raise helpers.
     */
    public final void setRecordValue(StatType type, Long conditionId, Long conditionObjectId, DateTime date, String key, long value) {
        Stat entity = getOrCreateRecord(type, conditionId, conditionObjectId, date, key, 0L);
        entity.setValue(value);
        database.J(entity, 0);
    }

    /**
     * With a default of 0, a missing row is passed to database.J only when value is positive; 0 or
     * less leaves it unwritten.
     */
    public final void raiseRecordValue(StatType type, Long conditionId, DateTime date, String key, long value) {
        Stat entity = getOrCreateRecord(type, conditionId, null, date, key, 0L);
        if (entity.getValue() < value) {
            entity.setValue(value);
            database.J(entity, 0);
        }
    }

    /**
     * Builds a lookup on type and key, adding the period date, object id and condition id only
     * when each is non-null, so a null argument widens the match instead of matching an empty
     * column. A fresh Stat built here is returned without being written; only callers that change
     * it pass it to database.J.
     */
    public final Stat getOrCreateRecord(StatType type, Long conditionId, Long conditionObjectId, DateTime date, String key, long value) {
        m_2 criteria = m_2.b(
                Stat.TYPE.eq(type),
                Stat.KEY.eq(key));
        String periodKey = formatPeriodKey(type, date);
        if (date != null) {
            criteria = criteria.and(Stat.DATE.eq(periodKey));
        }
        if (conditionObjectId != null) {
            criteria = criteria.and(Stat.CONDITION_OBJECT_ID.eq(conditionObjectId));
        }
        m_2 where = conditionId != null ? criteria.and(Stat.CONDITION_ID.eq(conditionId)) : criteria;
        periodKey = formatPeriodKey(type, date);
        Stat ritualStats = database.p(Stat.class, where, Stat.PROPERTIES);
        // Example: a MONTHLY lookup on any day of a month finds that month's row. On a miss, the
        // new Stat takes the period key for the date and the caller's default value.
        if (ritualStats == null) {
            ritualStats = new Stat();
            ritualStats.set(Stat.DATE, periodKey);
            ritualStats.set(Stat.TYPE, type == null ? null : type.name());
            ritualStats.set(Stat.CONDITION_ID, conditionId);
            ritualStats.set(Stat.CONDITION_OBJECT_ID, conditionObjectId);
            ritualStats.set(Stat.KEY, key);
            ritualStats.set(Stat.VALUE, Long.valueOf(value));
        }
        return ritualStats;
    }
}
