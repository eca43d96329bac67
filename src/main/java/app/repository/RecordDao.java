/*
 * EntityStore for HabitCompletionLottie rows in AppDatabase, following the same pattern as the
 * ringtone store: uid lookup, saving, an updatedAt query that returns -1 when database.h for the
 * table is not above zero, and lookup by uid with all columns.
 */
package app.repository;

import app.database.AppDatabase;
import app.storage.UserStorage;
import co.sylavik.shared.data.HabitCompletionLottie;

import com.yahoo.squidb.data.SquidDatabase;

public final class RecordDao implements EntityStore {
    public final AppDatabase database;
    public final UserStorage store;

    public RecordDao(AppDatabase database, UserStorage store) {
        this.database = database;
        this.store = store;
    }

    @Override
    public final int indexOf(String uid) {
        md0.c_2 condition = HabitCompletionLottie.uid.i(uid);
        return database.m(HabitCompletionLottie.class, condition);
    }

    @Override
    public final boolean isStored(Syncable item) {
        AppDatabase db = database;
        // Passing any other Syncable type throws ClassCastException.
        HabitCompletionLottie hab = (HabitCompletionLottie) item;
        return db.J(hab, 0);
    }

    @Override
    public final long count() {
        SquidDatabase db = database;
        if (db.h(HabitCompletionLottie.class, null) > 0) {
            md0.p_2[] cols = new md0.p_2[1];
            md0.p_2 col = HabitCompletionLottie.updatedAt;
            cols[0] = col;
            md0.b0_2 qb = new md0.b0_2(cols);
            qb.j(col.h());
            qb.e(HabitCompletionLottie.table);
            return db.S(qb);
        } else {
            return -1;
        }
    }

    @Override
    public final Syncable find(String uid) {
        md0.c_2 condition = HabitCompletionLottie.uid.i(uid);
        md0.a0_2[] entryColumns = HabitCompletionLottie.columns;
        md0.a0_2[] columnsArray = entryColumns;
        // Casting to Syncable lets a null result from database.p pass through as null.
        return (Syncable) database.p(HabitCompletionLottie.class, condition, columnsArray);
    }
}
