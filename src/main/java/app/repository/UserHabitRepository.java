/*
 * Reads and stores UserHabit rows through the squidb database and attaches the referenced habit
 * and ritual to each row read. Queries pass their cursors to readHabits, which keeps only the
 * first row per habit and ritual pair. findAllByRitual and findByName then pass that result
 * through filterForToday, so what they return depends on the scheduler and the current clock.
 * Counting, position numbering, the creation-time filter and the snoozed list all build on
 * findAllByRitual. store refuses to insert a new row when a non-deleted row of the same ritual
 * already has its habit id.
 */
package app.repository;

import app.content4.ValueMapper;
import app.database.AppDatabase;
import app.listeners2.MappingFunction;
import app.camera.SortKeyComparator;
import app.schedule.Scheduler;
import md0.m_2;
import md0.z_2;
import md0.b0_2;
import app.time.AppDateTime;
import app.time.Clock;
import app.time.DateUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import com.yahoo.squidb.data.SquidCursor;

public final class UserHabitRepository {
    public final AppDatabase database;
    public final ItemRepository habitLookup;
    public final RitualRepository ritualLookup;
    public final Scheduler scheduler;
    public final Clock clock;
    public final AppDateTime dates;

    /**
     * The order findIncompleteSorted uses, comparing the key ValueMapper(8) extracts from each
     * habit.
     */
    public final Comparator<UserHabit> sortOrder =
            Comparator.comparing(new ValueMapper(8));

    public UserHabitRepository(AppDatabase squidDatabase, ItemRepository itemRepository,
                               RitualRepository ritualRepository, Clock clock,
                               Scheduler scheduler, AppDateTime dateP) {
        this.database = squidDatabase;
        this.habitLookup = itemRepository;
        this.ritualLookup = ritualRepository;
        this.scheduler = scheduler;
        this.clock = clock;
        this.dates = dateP;
    }

    public final int countHabits(long ritualId) {
        // Counts only non-deleted habits that pass today's schedule, not every row of the ritual.
        final List<UserHabit> activeHabits = findAllByRitual(ritualId);
        return activeHabits.size();
    }

    public final boolean hasHabitNamed(long ritualId, String habitName) {
        final m_2 criteria =
                m_2.b(
                        UserHabit.habitIdColumn.eq(habitName),
                        UserHabit.isDeletedColumn.is(false),
                        UserHabit.ritualIdColumn.eq(ritualId));
        // True when at least one non-deleted row of the ritual has this habit id.
        return database.count(UserHabit.class, criteria) >= 1;
    }

    public final UserHabit attachRelations(UserHabit habit) {
        if (habit == null) {
            return null;
        }

        // A null id leaves the matching transitory value unset.
        if (habit.getHabitId() != null) {
            habit.putTransitory("habit", habitLookup.find(habit.getHabitId()));
        }

        if (habit.getRitualId() != null) {
            long longValue = habit.getRitualId();
            habit.putTransitory("ritual", ritualLookup.findById(longValue));
        }

        return habit;
    }

    public final List filterForToday(ArrayList habits) {
        final DateTime twoAmToUserZone = clock.now();
        dates.getClass();
        // The clock time is moved to the user's zone and truncated to that day's start before the
        // scheduler picks the habits that apply.
        DateTime userDateTime = AppDateTime.toUserZone(twoAmToUserZone).withTimeAtStartOfDay();
        return scheduler.filter(habits, userDateTime);
    }

    public final ArrayList<UserHabit> findByRitual(long ritualId) {
        // Unlike findAllByRitual, this keeps deleted habits and skips the today filter; rows
        // follow the position column.
        final b0_2 query = new b0_2(UserHabit.columns);
        query.orderBy(z_2.asc(UserHabit.positionColumn));
        query.where(UserHabit.ritualIdColumn.eq(ritualId));
        return readHabits(database.query(UserHabit.class, query));
    }

    public final List findNotBefore(long ritualId, DateTime time) {
        final List<UserHabit> habits = findAllByRitual(ritualId);
        // Keeps the ritual's scheduled habits that HabitFilterPredicate kind 0 accepts for the
        // given time.
        return (List) habits.stream().filter(new HabitFilterPredicate(0, this, time)).collect(Collectors.toList());
    }

    public final int nextPosition(Ritual ritual) {
        final List<UserHabit> habits = findAllByRitual(ritual.getRowIdValue());
        // One past the largest value MappingFunction(10) yields: values 0 and 3 give 4, and a
        // ritual with no scheduled habits gives 1.
        return ((Integer) habits.stream().map(new MappingFunction(10)).max(new SortKeyComparator(4)).orElse(0)) + 1;
    }

    public final ArrayList<UserHabit> findIncompleteSorted(Ritual ritual) {
        final List<UserHabit> habits = findAllByRitual(ritual.getRowIdValue());
        final List<UserHabit> qualifyingHabits = new ArrayList<>(habits.size());
        for (UserHabit habit : habits) {
            // A habit qualifies when it is not deleted and DateUtils.compare ranks its last snooze
            // above both its last skip and its last done. Qualifying habits are then sorted by
            // sortOrder.
            if (!habit.get(UserHabit.isDeletedColumn)) {
                if (DateUtils.compare(habit.getLastSnooze(), habit.getLastSkip()) > 0) {
                    if (DateUtils.compare(habit.getLastSnooze(), habit.getLastDone()) > 0) {
                        qualifyingHabits.add(habit);
                    }
                }
            }
        }
        Collections.sort(qualifyingHabits, sortOrder);
        return (ArrayList) qualifyingHabits;
    }

    public final List<UserHabit> findByName(String habitName) {
        final b0_2 query = new b0_2(UserHabit.columns);
        query.orderBy(z_2.asc(UserHabit.createdAtColumn));
        query.where(UserHabit.isDeletedColumn.is(false).and(UserHabit.habitIdColumn.eq(habitName)));
        // Rows are ordered by creation time, then narrowed to habits scheduled for today.
        return filterForToday(readHabits(database.query(UserHabit.class, query)));
    }

    public final List<UserHabit> findAllByRitual(long ritualId) {
        return filterForToday(readHabits(queryByRitual(ritualId)));
    }

    public final SquidCursor<UserHabit> queryByRitual(long ritualId) {
        final b0_2 query = new b0_2(UserHabit.columns);
        query.orderBy(z_2.asc(UserHabit.positionColumn));
        query.where(UserHabit.isDeletedColumn.is(false).and(UserHabit.ritualIdColumn.eq(ritualId)));
        return database.query(UserHabit.class, query);
    }

    public final boolean store(UserHabit habit) {
        // Only new rows, with row id 0, are checked for a duplicate; existing rows are persisted
        // without this check.
        boolean z = habit.getRowId() == 0L && hasHabitNamed(habit.getRitualId(), habit.getHabitId());
        if (z) {
            RuntimeAssert.crashInDebug("Trying to store duplicated habit id: %s name: %s to ritual id: %s name:%s", habit.getHabitId(), habit.getHabit().getName(), habit.getRitualId(), habit.getRitual().getName());
            // A duplicate goes to RuntimeAssert.crashInDebug, and false is returned without
            // writing.
            return false;
        }

        return database.persist(habit, 0);
    }

    public final ArrayList readHabits(SquidCursor cursor) {
        final ArrayList items = new ArrayList<UserHabit>();
        final HashSet duplicates = new HashSet<String>();
        final HashSet seen = new HashSet<String>();
        try {
            // Keeps the first habit per habit/ritual pair and logs the repeated ones
            while(cursor.moveToNext()) {
                UserHabit rawItem = new UserHabit();
                rawItem.readPropertiesFromCursor(cursor);
                // The key joins habit id and ritual id, as in "walk:12", so the same habit in two
                // rituals counts as two distinct keys.
                String habitKey = rawItem.getHabitId() + ":" + rawItem.getRitualId();
                if (seen.contains(habitKey)) {
                    // duplicates is a set, so a key repeated several times is logged once.
                    duplicates.add(habitKey);
                } else {
                    seen.add(habitKey);
                    UserHabit item = attachRelations(rawItem);
                    items.add(item);
                }
            }
            if (duplicates.isEmpty() == false) {
                Ln.e("UserHabitRepository", "Found duplicated user habits: %s", duplicates);
            }
        } finally {
            // The cursor is closed even when reading or attachRelations throws.
            cursor.close();
        }
        return items;
    }
}
