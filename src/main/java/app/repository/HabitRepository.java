/*
 * Implements EntityStore for Tip rows in AppDatabase, keyed by Tip.idColumn, and find also
 * attaches the tip's habit, loaded through ItemRepository, under the transitory key "habit".
 */
package app.repository;

import app.database.AppDatabase;
import co.sylavik.shared.data.Tip;

public final class HabitRepository implements EntityStore {
    public final AppDatabase database;
    public final ItemRepository parser;

    public HabitRepository(AppDatabase database,
                           ItemRepository parser) {
        this.database = database;
        this.parser = parser;
    }

    @Override
    public int indexOf(String id) {
        // Returns whatever database.m yields for the filter on Tip.idColumn.
        return database.m(Tip.class, Tip.idColumn
                .i(id));
    }

    @Override
    public boolean isStored(Syncable e) {
        Tip tip = (Tip) e;
        return database.J(tip, 0);
    }

    @Override
    public long count() {
        // Stays -1 unless database.h reports more than zero Tip rows; otherwise it takes
        // database.S over the updatedAt query.
        long entityCount = -1;
        if (database.h(Tip.class, null) > 0) {
            entityCount = database.S(new md0.b0_2(Tip.updatedAtColumn)
                    .j(Tip.updatedAtColumn.h())
                    .e(Tip.table));
        }
        return entityCount;
    }

    @Override
    public Syncable find(String id) {
        Tip tip = database.p(Tip.class, Tip.idColumn
                .i(id), Tip.columns);
        // The habit lookup is skipped when no tip is found or its habit id is null, so callers
        // must allow "habit" to be absent.
        if (tip != null && tip.get(Tip.habitIdColumn) != null) {
            String habitId = tip.get(Tip.habitIdColumn);
            tip.putTransitory("habit", parser.find(habitId));
        }
        return tip;
    }
}
