/*
 * Tracks a daily streak. Each day has at most one StreakRecord holding a state (awarded, frozen or
 * other) and a trophy level. Storage keeps the current length, the longest length, the freezes
 * still available and the last day a break check ran. Awarding today (getCurrentRound) and
 * freezing missed days (reset) both save a record and then call recalculateStreak. That method
 * walks back from today to refresh the current and longest lengths, and updateCurrentStreak fires
 * analytics on each change. Day lookups go through dateRangeQuery and findStreakForDay.
 * Read-modify-write of a day's record runs in synchronized methods or blocks on this instance.
 */
package app.repository;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.util.RuntimeAssert;

import app.analytics.AnalyticsEvent;
import org.joda.time.Days;
import app.database.AppDatabase;
import images.StreakConfigProvider;
import app.storage.Storage;
import app.streak3.StreakSourceHolder;
import app.streak2.StreakRecord;
import app.streak.model.StreakDay;
import app.streak.model.StreakDayModel;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;

import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class StreakRepository implements PlanProgress {
    private static final String TAG = "StreakRepository";
    public final AppDatabase database;
    public final Clock clock;
    public final AppDateTime dayBoundaries;
    public final StreakConfigProvider configProvider;
    public final StreakSourceHolder analytics;
    public final Storage preferences;

    public StreakRepository(AppDatabase database,
                            Clock clock,
                            AppDateTime dayBoundaries,
                            StreakConfigProvider configProvider,
                            Storage preferences,
                            StreakSourceHolder analytics) {
        this.database = database;
        this.clock = clock;
        this.dayBoundaries = dayBoundaries;
        this.configProvider = configProvider;
        this.preferences = preferences;
        this.analytics = analytics;
    }

    /**
     * Bounds run from the start of start's day to the start of the day after end, so passing one
     * date twice covers that whole day; for example, end at 15:30 on the 3rd gives a bound of
     * midnight on the 4th.
     */
    public static md0.b0_2 dateRangeQuery(DateTime start, DateTime end) {
        md0.b0_2 query = new md0.b0_2(StreakRecord.FIELDS)
                .k(md0.m_2.b(StreakRecord.DATE.j(start.withTimeAtStartOfDay().getMillis()),
                        StreakRecord.DATE.o(end.plusDays(1).withTimeAtStartOfDay().getMillis())))
                .j(StreakRecord.DATE.h());
        return query;
    }

    public static StreakDayModel toSummary(StreakRecord record) {
        // The date is null when the record's DATE column holds no non-null value.
        return new StreakDayModel(record.rowIdValue(),
                record.containsNonNullValue(StreakRecord.DATE) ? new DateTime(record.get(StreakRecord.DATE)) : null,
                record.getStreakState(),
                record.get(StreakRecord.TROPHY_LEVEL));
    }

    @Override
    public void reset() {
        final Optional<StreakDay> optionalStreak = findLatestStreak();
        if (optionalStreak.isPresent()) {
            final StreakDay lastDayStreak = optionalStreak.get();
            DateTime todayStartOfDay = dayBoundaries.startOfDay(clock.now());
            final DateTime yesterdayStartOfDay = todayStartOfDay.minusDays(1);
            // Acts only when the latest stored day falls before the start of yesterday, meaning at
            // least one full day was missed.
            if (lastDayStreak.getDate().isBefore(yesterdayStartOfDay)) {
                // Example: latest day the 1st, today the 5th, so yesterday's start is the 4th and
                // 3 days lie between. With 2 freezes, the 2nd and 3rd are frozen, and because 2 <
                // 3 the current streak is then set to 0.
                int halfDays = Days.daysBetween(lastDayStreak.getDate().withTimeAtStartOfDay(), yesterdayStartOfDay).getDays();
                int totalAvailableFreeze = getCompletedCount();
                int numberOfDayOfFreeze = Math.min(totalAvailableFreeze, halfDays);
                // Freezes the missed days as far as the available freezes allow
                for (int i = 0; i < numberOfDayOfFreeze; i++) {
                    final DateTime freezingDay = lastDayStreak.getDate().plusDays(i + 1);
                    synchronized (this) {
                        StreakRecord streakRecord = findStreakForDay(freezingDay);
                        if (streakRecord == null) {
                            streakRecord = new StreakRecord();
                            streakRecord.set(StreakRecord.DATE, freezingDay.getMillis());
                        }
                        // An awarded day keeps its state and is not saved, but the stored freeze
                        // count is still lowered on that pass.
                        if (streakRecord.getStreakState() == StreakState.AWARDED) {
                            RuntimeAssert.crashInDebug("Trying to freeze a day that is awarded. This should not happen.");
                        } else {
                            streakRecord.set(StreakRecord.STREAK_STATE, StreakState.FROZEN.name());
                            saveStreak(streakRecord);
                        }
                        // Takes one freeze per pass and never stores a value below 0.
                        preferences.putInt("totalAvailableFreeze", Math.max(getCompletedCount() - 1, 0));
                        recalculateStreak();
                        toSummary(streakRecord);
                    }
                }
                if (totalAvailableFreeze < halfDays) {
                    updateCurrentStreak(0);
                }
            }
        }
    }

    @Override
    public int getCompletedCount() {
        return preferences.getInt("totalAvailableFreeze", 0);
    }

    @Override
    public int getTotalCount() {
        return preferences.getInt("longestStreakDaysLength", 0);
    }

    /**
     * Stores index as the freeze count only when a config exists and has a freeze section;
     * otherwise nothing is written.
     */
    @Override
    public void setCurrentIndex(int index) {
        final int freezeCount = index;
        configProvider.getConfig()
                .map(config -> config.getFreezeConfig())
                .ifPresent(f -> preferences.putInt("totalAvailableFreeze", freezeCount));
    }

    @Override
    public boolean isComplete() {
        // True when yesterday's record is frozen. Otherwise, if yesterday has no record, it checks
        // whether the freezes on hand cover the gap after the latest streak day.
        Optional<StreakDay> nextRoundOptional = getNextItem();
        if (nextRoundOptional.isPresent()) {
            StreakDay nextRound = nextRoundOptional.get();
            if (nextRound.getStreakState() == StreakState.FROZEN) {
                return true;
            }
        } else {
            Optional<StreakDay> optionalStreak = findLatestStreak();
            if (optionalStreak.isPresent()) {
                StreakDay latestStreak = optionalStreak.get();
                StreakState streakState = latestStreak.getStreakState();
                // Only an awarded or frozen latest day, together with a nonzero current length,
                // allows the gap to be skipped.
                boolean canSkip = (streakState == StreakState.AWARDED || streakState == StreakState.FROZEN)
                        && getIndex() != 0;
                if (canSkip) {
                    DateTime lastStreakDay = latestStreak.getDate();
                    DateTime yesterday = dayBoundaries.startOfDay(clock.now().minusDays(1));
                    if (lastStreakDay.getMillis() < yesterday.getMillis()) {
                        int numberOfDaysToSkip = Days.daysBetween(lastStreakDay.withTimeAtStartOfDay(), yesterday).getDays();
                        int availableForSkip = getCompletedCount();
                        // Example: latest day the 1st and yesterday the 4th give 3 days. Three or
                        // more freezes return true, while two return false.
                        return availableForSkip < numberOfDaysToSkip ? false : numberOfDaysToSkip > 0;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void advance() {
        DateTime now = clock.now();
        DateTime todayStartOfDay = dayBoundaries.dayOf(now);
        long todayStartOfDayMillis = todayStartOfDay.getMillis();
        // hasNext compares against this value to tell whether the check already ran today.
        preferences.putLong("lastStreakBreakCheck", todayStartOfDayMillis);
    }

    @Override
    public Optional<StreakDay> getCurrentItem() {
        StreakRecord streakRecord = findStreakForDay(dayBoundaries.dayOf(clock.now()));
        return streakRecord == null ? Optional.empty() : Optional.of(toSummary(streakRecord));
    }

    @Override
    public synchronized StreakDayModel getCurrentRound() {
        StreakRecord streakRecord;
        synchronized (this) {
            DateTime today = dayBoundaries.dayOf(clock.now());
            streakRecord = findStreakForDay(today);
            if (streakRecord == null) {
                streakRecord = new StreakRecord();
                streakRecord.set(StreakRecord.DATE, today.getMillis());
            }
        }
        streakRecord.set(StreakRecord.STREAK_STATE, StreakState.AWARDED.name());
        saveStreak(streakRecord);
        recalculateStreak();
        return toSummary(streakRecord);
    }

    @Override
    public synchronized StreakDayModel getNextRound() {
        // Requires that today's record already exists and throws otherwise; it raises the trophy
        // level by one and reports the new level to analytics, without recalculating the streak.
        StreakRecord streakRecord = findStreakForDay(dayBoundaries.dayOf(clock.now()));
        if (streakRecord == null) {
            throw new IllegalStateException("Streak entry for today not found during awarding next trophy level.");
        }
        if (streakRecord.getStreakState() == StreakState.FROZEN) {
            RuntimeAssert.crashInDebug("Trying to award a day that is frozen. This should not happen.");
        }
        int nextTrophyLevel = streakRecord.get(StreakRecord.TROPHY_LEVEL) + 1;
        streakRecord.set(StreakRecord.TROPHY_LEVEL, nextTrophyLevel);
        streakRecord.set(StreakRecord.STREAK_STATE, StreakState.AWARDED.name());

        saveStreak(streakRecord);

        analytics.source.trackEventWithProperties("Trophy Awarded",
                new AnalyticsEvent.EventParams("Value", Integer.valueOf(nextTrophyLevel)));

        return toSummary(streakRecord);
    }

    @Override
    public boolean hasNext() {
        long lastCheckedDate = preferences.getLong("lastStreakBreakCheck", 0L);
        DateTime today = dayBoundaries.dayOf(clock.now());
        // With no stored check the default 0 is used, which matches today only if today is the
        // epoch day.
        return DateUtils.isSameDay(today, new DateTime(lastCheckedDate));
    }

    @Override
    public Optional<StreakDay> getNextItem() {
        // The next item is yesterday's record, which isComplete inspects for a frozen state.
        DateTime today = dayBoundaries.dayOf(clock.now());
        DateTime yesterday = today.minusDays(1);
        final StreakRecord streakRecord = findStreakForDay(yesterday);
        return streakRecord == null ? Optional.empty() : Optional.of(toSummary(streakRecord));
    }

    @Override
    public int getIndex() {
        return preferences.getInt("currentStreakDaysLength", 0);
    }

    /** Every stored streak day, oldest first (the today list's streak history). */
    public ArrayList<StreakDay> getAll() {
        md0.b0_2 queryBuilder = new md0.b0_2(StreakRecord.FIELDS).j(StreakRecord.DATE.h());
        return queryStreaks(queryBuilder).stream()
                .map(StreakRepository::toSummary)
                .collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public List<StreakDay> getItemsBetween(DateTime start, DateTime end) {
        md0.b0_2 queryBuilder = dateRangeQuery(start, end);
        return queryStreaks(queryBuilder).stream()
                .map(StreakRepository::toSummary)
                .collect(Collectors.toList());
    }

    public StreakRecord findStreakForDay(DateTime dateTime) {
        md0.b0_2 queryBuilder = dateRangeQuery(dateTime, dateTime);
        List<StreakRecord> streakRecords = queryStreaks(queryBuilder);
        // Returns null both when no record exists and when duplicates exist; duplicates are only
        // logged, never resolved.
        if (streakRecords.size() > 1) {
            Ln.e(TAG, "There are: " + streakRecords.size() + " streaks stored for the day: " + dateTime
                    + ". There should be only one.");
        } else if (!streakRecords.isEmpty()) {
            return streakRecords.get(0);
        }
        return null;
    }

    public Optional<StreakDay> findLatestStreak() {
        md0.b0_2 queryBuilder = new md0.b0_2(StreakRecord.FIELDS).j(StreakRecord.DATE.h())
                .h(1);
        List<StreakRecord> streakRecords = queryStreaks(queryBuilder);
        if (streakRecords.isEmpty()) {
            return Optional.empty();
        } else {
            // Takes only the first row of the query result.
            return Optional.of(toSummary(streakRecords.get(0)));
        }
    }

    public ArrayList<StreakRecord> queryStreaks(md0.b0_2 queryBuilder) {
        ArrayList<StreakRecord> result = new ArrayList<>();
        // The cursor is closed in finally even if reading a row throws; each row is copied into a
        // new StreakRecord.
        SquidCursor<StreakRecord> cursor = database.K(StreakRecord.class, queryBuilder);
        try {
            while (cursor.moveToNext()) {
                StreakRecord streakRecord = new StreakRecord();
                streakRecord.readPropertiesFromCursor(cursor);
                result.add(streakRecord);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public synchronized void saveStreak(StreakRecord streak) {
        // Throws IllegalStateException whenever database.J returns false.
        if (!database.J(streak, 0)) {
            throw new IllegalStateException("Cannot persist object with id=" + streak.rowIdValue());
        }
    }

    public void updateCurrentStreak(int newValue) {
        int previousCurrentStreakLength = getIndex();
        if (newValue == previousCurrentStreakLength) {
            // No analytics if the length did not change
        } else {
            // Examples: 3→0 reports broken, 0→1 started, 3→4 progressed, and 4→2 sends no event
            // but still calls identify. The new value is stored in every case, including when it
            // is unchanged.
            if (newValue == 0) {
                analytics.source.trackEventWithProperties("Core Streak Broken", new AnalyticsEvent.EventParams());
            } else if (newValue == 1) {
                analytics.source.trackEventWithProperties("Core Streak Started", new AnalyticsEvent.EventParams());
            } else if (newValue > previousCurrentStreakLength) {
                analytics.source.trackEventWithProperties("Core Streak Progressed",
                        new AnalyticsEvent.EventParams("Value", Integer.valueOf(newValue)));
            }
            analytics.source.identify();
        }
        preferences.putInt("currentStreakDaysLength", newValue);
    }

    public void recalculateStreak() {
        md0.b0_2 query = new md0.b0_2(StreakRecord.FIELDS).e(StreakRecord.TABLE_INFO)
                .k(md0.m_2.e(StreakRecord.STREAK_STATE.i(StreakState.AWARDED),
                        StreakRecord.STREAK_STATE.i(StreakState.FROZEN)))
                .j(StreakRecord.DATE.h());
        SquidCursor<StreakRecord> cursor = database.K(StreakRecord.class, query);
        int currentStreakCounter = 0;

        // The walk expects rows newest first, and the first row out of sequence ends it.
        DateTime todayDateTime = dayBoundaries.dayOf(clock.now());
        DateTime creatorDateTime = todayDateTime;
        try {
            // Walks back from today over consecutive awarded or frozen days
            while (cursor.moveToNext()) {
                StreakRecord currentStreak = new StreakRecord();
                currentStreak.readPropertiesFromCursor(cursor);
                DateTime dateTime = currentStreak.containsNonNullValue(StreakRecord.DATE)
                        ? new DateTime(currentStreak.get(StreakRecord.DATE))
                        : null;
                DateTime plusOneDateTime = dateTime.plusDays(1);
                // The first accepted row may be today (counter still 0) or yesterday, because its
                // next day equals today. Each later row must be the day just before the previous
                // one. Frozen days bridge the chain but do not add to it. Example: today awarded,
                // yesterday frozen, the day before awarded, then a gap gives 2.
                if (DateUtils.isSameDay(plusOneDateTime, creatorDateTime)
                        || (currentStreakCounter == 0 && DateUtils.isSameDay(dateTime, creatorDateTime))) {
                    creatorDateTime = dateTime;
                    if (currentStreak.getStreakState() == StreakState.AWARDED) {
                        currentStreakCounter++;
                    }
                } else {
                    break;
                }
            }

        } finally {
            cursor.close();
        }

        updateCurrentStreak(currentStreakCounter);

        int currentMaxStreak = getTotalCount();

        // The longest streak only ever grows; a shorter current streak leaves it as it is.
        if (currentMaxStreak < currentStreakCounter) {
            preferences.putInt("longestStreakDaysLength", currentStreakCounter);
        }
    }
}
