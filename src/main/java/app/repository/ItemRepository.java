/*
 * Keeps Habit rows in AppDatabase behind the generic EntityStore interface and adds uid and name
 * lookups. Writes and lookups go through AppDatabase, and observer is told of changes: refresh
 * runs before indexOf, and notifyChanged runs before storing a habit that is not hidden.
 * Cursor-based reads copy each row into a new Habit and close the cursor in a finally block.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import app.background2.DispatchCallable;

import co.sylavik.shared.data.Habit;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import md0.EntryColumns.StringColumn;
import md0.m_2;
import md0.b0_2;
import md0.c_2;

import app.task.Task2;

public final class ItemRepository implements EntityStore<Habit> {
    public final AppDatabase database;
    public final ItemObserver observer;
    /** Creates the user's own habits in this table (AddHabitsPresenter.createCustomHabit). */
    public final HabitCreator habitCreator = new HabitCreator();
    public ItemRepository(AppDatabase database, ItemObserver observer) {
        this.database = database;
        this.observer = observer;
    }
    @Override
    public int indexOf(String uid) {
        // The observer is refreshed before the database call. The return value is database.Y's
        // result for a template Habit that has only isDeleted set to true, matched by uid.
        observer.refresh();
        Habit itemEntity = new Habit();
        itemEntity.set(Habit.isDeleted, true);
        return database.Y(Habit.uid.eq(uid), itemEntity);
    }
    @Override
    public long count() {
        // Returns -1 when database.h reports no habits. Otherwise it returns database.S for a
        // query of updatedAt over non-custom habits, newest first.
        if (database.h(Habit.class, null) > 0) {
            b0_2 query = new b0_2(Habit.updatedAt);
            // A fresh query may not have a conditions list yet, so one is created before the
            // non-custom condition is added directly, followed by invalidate.
            if (query.conditions == null) {
                query.conditions = new ArrayList<>();
            }
            query.conditions.add(Habit.isCustom.is(false));
            query.invalidate();
            query.orderBy(Habit.updatedAt.desc());
            query.from(Habit.table);
            return database.S(query);
        }
        return -1L;
    }
    @Override
    public boolean isStored(Habit entity) {
        // Hidden habits are stored without notifying the observer.
        if (!entity.get(Habit.isHidden)) {
            observer.notifyChanged();
        }
        return database.J(entity, 0);
    }
    public boolean existsAll(List<String> items) {
        // Duplicates are removed first so the count is compared with the number of distinct uids.
        // Example: ["a","a","b"] needs database.h to report 2.
        final List<String> newItems = items.stream()
                .distinct()
                .collect(Collectors.toList());
        return database.h(Habit.class, Habit.uid.isIn(newItems)) == newItems.size();
    }
    public boolean existsFor(String name, String uid) {
        StringColumn nameColumn = Habit.name;
        m_2 condition;
        // a null name only matches habits without a name
        if (name == null) {
            condition = nameColumn.isNull();
        } else {
            condition = new c_2(nameColumn, name);
        }
        m_2 notDeleted = condition.and(Habit.isDeleted.is(false));
        m_2 where = !b2_2.v0(uid) ? notDeleted.and(Habit.uid.neq(uid)) : notDeleted;
        return database.h(Habit.class, where) >= 1;
    }
    public List<Habit> findAllActive() {
        final List<Habit> habits = new ArrayList<>();
        b0_2 queryBuilder = new b0_2(Habit.columns);
        // Only habits that are neither deleted nor hidden are returned.
        queryBuilder.where(Habit.isDeleted.is(false).and(Habit.isHidden.eq(false)));
        SquidCursor<Habit> cursor = database.K(Habit.class, queryBuilder);
        try {
            while (cursor.moveToNext()) {
                Habit habit = new Habit();
                habit.readPropertiesFromCursor(cursor);
                habits.add(habit);
            }
        } finally {
            cursor.close();
        }
        return habits;
    }
    @Override
    public Habit find(String id) {
        return database.p(Habit.class, Habit.uid.eq(id), Habit.columns);
    }
    public ArrayList<Habit> findAllByIds(List<String> ids) {
        final b0_2 query = new b0_2(Habit.columns);
        query.where(Habit.uid.isIn(ids));
        final SquidCursor<Habit> habitCursor
                = database.K(Habit.class, query);
        final ArrayList<Habit> habitArrayList = new ArrayList<>();
        try {
            while (habitCursor.moveToNext()) {
                final Habit habit = new Habit();
                habit.readPropertiesFromCursor(habitCursor);
                habitArrayList.add(habit);
            }
        } finally {
            habitCursor.close();
        }
        return habitArrayList;
    }
    public Task2<Habit> observeByUuid(String uuid) {
        return Task2.call(new DispatchCallable(5, this, uuid));
    }
}
