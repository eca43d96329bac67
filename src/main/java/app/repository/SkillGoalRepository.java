/*
 * Provides SkillGoal lookup, storage and counting over the app database through the EntityStore
 * interface. Lookups match on the goal's id column.
 */
package app.repository;

import app.database.AppDatabase;
import md0.b0_2;
import co.sylavik.shared.data.SkillGoal;

public final class SkillGoalRepository implements EntityStore {
    public final AppDatabase database;

    public SkillGoalRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public int indexOf(String id) {
        return database.m(SkillGoal.class, SkillGoal.idColumn.eq(id));
    }

    @Override
    public boolean isStored(Syncable item) {
        // The cast throws ClassCastException if the item is not a SkillGoal.
        return database.J((SkillGoal) item, 0);
    }

    @Override
    public long count() {
        long count = database.h(SkillGoal.class, null);
        // An empty table returns -1. Otherwise the returned value comes from database.S on an
        // updatedAt query ordered newest first, not from the row count just read.
        if (count < 1) {
            return -1;
        }
        count = database.S(new b0_2(SkillGoal.updatedAtColumn)
                .orderBy(SkillGoal.updatedAtColumn.desc())
                .from(SkillGoal.table));
        return count;
    }

    @Override
    public SkillGoal find(String id) {
        return database.p(SkillGoal.class, SkillGoal.idColumn.eq(id), SkillGoal.columns);
    }
}
