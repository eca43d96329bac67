/*
 * Implements EntityStore over the BackgroundMusic table, matching rows on its id column. It takes
 * the same steps as CriterionDao, but for this entity type.
 */
package app.repository;

import co.sylavik.shared.data.BackgroundMusic;

import com.yahoo.squidb.data.SquidDatabase;

import app.database.AppDatabase;

public final class DailyCoachingDao implements EntityStore {
    public final AppDatabase database;

    public DailyCoachingDao(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final int indexOf(String uid) {
        md0.c_2 idCondition = BackgroundMusic.idColumn.i(uid);
        return database.m(BackgroundMusic.class, idCondition);
    }

    @Override
    public final boolean isStored(Syncable entity) {
        // Passing any Syncable that is not a BackgroundMusic throws ClassCastException at this
        // cast.
        return database.J((BackgroundMusic) entity, 0);
    }

    @Override
    public final long count() {
        SquidDatabase db = database;
        // Returns -1 when h gives zero or less for the table, and then skips the updatedAt query.
        if (db.h(BackgroundMusic.class, null) > 0) {
            md0.p_2 updatedAt = BackgroundMusic.updatedAtColumn;
            md0.b0_2 query = new md0.b0_2(new md0.p_2[]{updatedAt});
            query.j(updatedAt.h());
            query.e(BackgroundMusic.table);
            return db.S(query);
        }
        return -1L;
    }

    @Override
    public final Syncable find(String uid) {
        md0.c_2 idCondition = BackgroundMusic.idColumn.i(uid);
        return (BackgroundMusic) database.p(BackgroundMusic.class, idCondition, BackgroundMusic.columns);
    }
}
