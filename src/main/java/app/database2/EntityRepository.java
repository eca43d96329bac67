/*
 * Answers EntityStore queries about ManualSolneZoRecord rows through an AppDatabase. indexOf and
 * find match on the uid property, count looks at the table's update times, and isStored checks one
 * record. Every call goes straight to the database, and no state is kept between calls.
 */
package app.database2;

import app.database.AppDatabase;
import app.solnezo.data.ManualSolneZoRecord;
import app.repository.EntityStore;
import app.repository.Syncable;
import co.sylavik.shared.util.RuntimeAssert;
import md0.b0_2;

/**
 * Store for ManualSolneZoRecord rows looked up by uid; every query method asserts it is
 * running off the main thread.
 */
public final class EntityRepository implements EntityStore {
    public final AppDatabase database;

    public EntityRepository(AppDatabase database) {
        this.database = database;
    }

    @Override
    public final int indexOf(String id) {
        RuntimeAssert.assertInBackground();
        return database.m(ManualSolneZoRecord.class, ManualSolneZoRecord.uidProperty.eq(id));
    }

    @Override
    public final Syncable find(String id) {
        RuntimeAssert.assertInBackground();
        return (ManualSolneZoRecord) database.p(ManualSolneZoRecord.class, ManualSolneZoRecord.uidProperty.eq(id), ManualSolneZoRecord.properties);
    }

    @Override
    public final long count() {
        RuntimeAssert.assertInBackground();

        // Counting first lets an empty table return -1 without building the ordered query. A
        // non-empty table returns the long the database gives for updatedAt, ordered newest first.
        long count = database.h(ManualSolneZoRecord.class, null);
        if (count > 0) {
            b0_2 select = new b0_2(ManualSolneZoRecord.updatedAtProperty);
            select.orderBy(ManualSolneZoRecord.updatedAtProperty.desc());
            select.from(ManualSolneZoRecord.table);
            return database.S(select);
        }

        return -1;
    }

    @Override
    public final boolean isStored(Syncable entity) {
        // The cast comes before the thread assertion, so an entity that is not a
        // ManualSolneZoRecord fails with ClassCastException even on the main thread.
        ManualSolneZoRecord record = (ManualSolneZoRecord) entity;
        RuntimeAssert.assertInBackground();
        return database.J(record, 0);
    }
}
