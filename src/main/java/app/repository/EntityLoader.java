/*
 * Callable that refreshes a given Habit from the database: it queries all Habit columns for the
 * habit's uid, copies the first row into the same object, and returns that object whether or not a
 * row matched.
 */
package app.repository;

import co.sylavik.shared.data.Habit;

import java.util.concurrent.Callable;

public final class EntityLoader implements Callable {
    public final ItemRepository client;
    public final Habit habit;

    public EntityLoader(ItemRepository habitQueries, Habit habit) {
        client = habitQueries;
        this.habit = habit;
    }

    @Override
    public final Object call() throws Exception {
        Habit target = habit;
        ItemRepository habitQueries = client;

        // Only a null check: a null repository fails here, before the query is built.
        habitQueries.getClass();

        md0.a0_2[] columns = Habit.columns;
        md0.b0_2 queryBuilder = new md0.b0_2(columns);

        md0.p_2 idColumn = Habit.uid;
        md0.c_2 condition = idColumn.i(target.getUid());
        queryBuilder.k(condition);

        com.yahoo.squidb.data.j_2 cursor = habitQueries.database.K(Habit.class, queryBuilder);

        try {
            boolean isEmpty = cursor.getCount() == 0;
            // With no matching row the habit keeps the values it already had.
            if (!isEmpty) {
                cursor.moveToFirst();
                target.readPropertiesFromCursor(cursor);
            }
            return target;
        } finally {
            cursor.close();
        }
    }
}
