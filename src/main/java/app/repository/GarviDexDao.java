/*
 * Reads GarviDex rows from the app database: single lookups by id, the set of all ids, and batches
 * of visible series taken in position order or at random. queryNextSeries only builds the query
 * and hands it to queryEntities, which turns each cursor row into a GarviDex. hasStartedSeries
 * does not touch the GarviDex table and instead asks the criterion store for rows tagged with the
 * series uid.
 */
package app.repository;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import app.database.AppDatabase;
import md0.c_2;
import md0.EntryColumns;
import md0.a0_2;
import md0.y_2;
import md0.z_2;
import md0.b0_2;
import md0.p_2;
import app.time.Clock;
import co.sylavik.shared.data.GarviDex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Reads and queries GarviDex rows in the app database.
 */
public final class GarviDexDao implements EntityStore {
    public final AppDatabase database;
    /**
     * Read only by hasStartedSeries.
     */
    public final CriterionDao seriesSource;
    public final Clock clock;

    public GarviDexDao(AppDatabase appDatabase, CriterionDao criterionDao, Clock clock) {
        this.database = appDatabase;
        this.seriesSource = criterionDao;
        this.clock = clock;
    }

    @Override
    public final int indexOf(String id) {
        c_2 condition = GarviDex.idColumn.equalTo(id);
        return this.database.m(GarviDex.class, condition);
    }

    @Override
    public final boolean isStored(Syncable entity) {
        return this.database.J((GarviDex) entity, 0);
    }

    @Override
    public final long count() {
        SquidDatabase db = this.database;
        // Returns -1 unless this check on GarviDex is above zero. Otherwise the query takes
        // updatedAt, newest first.
        if (db.h(GarviDex.class, null) > 0) {
            // Selects a single column. The same column reference is kept so it can be used again
            // to build the descending order.
            p_2[] fields = new p_2[1];
            p_2 updatedAt = fields[0] = GarviDex.updatedAtColumn;
            b0_2 query = new b0_2(fields);
            query.orderBy(updatedAt.descending());
            query.from(GarviDex.table);
            return db.S(query);
        }
        return -1L;
    }

    @Override
    public final GarviDex find(String id) {
        c_2 condition = GarviDex.idColumn.equalTo(id);
        a0_2[] entryColumnsArr = GarviDex.columns;
        return this.database.p(GarviDex.class, condition, entryColumnsArr);
    }

    /**
     * Each row is read into a new GarviDex, because every instance is kept in the list. The
     * cursor is closed in finally, even if reading throws.
     */
    public final ArrayList queryEntities(b0_2 query) {
        ArrayList list = new ArrayList();
        SquidCursor cursor = database.K(GarviDex.class, query);
        try {
            while (cursor.moveToNext()) {
                com.yahoo.squidb.data.a_2 entity = new GarviDex();
                entity.readPropertiesFromCursor(cursor);
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public final HashSet getAllIds() {
        // Only the id column is selected, and the HashSet collapses repeated ids, so the result
        // can be smaller than the row count.
        p_2[] fields = {GarviDex.idColumn};
        b0_2 query = new b0_2(fields);
        SquidCursor cursor = database.K(GarviDex.class, query);
        HashSet set = new HashSet();
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.get(GarviDex.idColumn));
            }
        } finally {
            cursor.close();
        }
        return set;
    }

    public final ArrayList queryNextSeries(
            int count,
            List dislikedIds,
            boolean randomized) {
        a0_2[] entryColumnsArr = GarviDex.columns;
        b0_2 query = new b0_2(entryColumnsArr);
        // count is the maximum number of rows returned. Fewer come back when fewer visible series
        // remain after the exclusions.
        query.limit(count);
        query.where(GarviDex.isHiddenColumn.matches(Boolean.valueOf(false)));
        // Random order uses SQL RANDOM(), so repeated calls can return different series. Otherwise
        // rows follow the position column in ascending order.
        if (randomized) {
            query.orderBy(new z_2("RANDOM()", 3));
        } else {
            a0_2.c_2 garviDexEntryColumn = GarviDex.positionColumn;
            query.orderBy(z_2.ascending(garviDexEntryColumn));
        }
        // NOT IN is added only for a non-empty list, so an empty dislikedIds applies no id filter
        // at all rather than an empty IN clause.
        if (!dislikedIds.isEmpty()) {
            a0_2.g_2 idColumn = GarviDex.idColumn;
            query.where(new c_2(idColumn, y_2.notIn, dislikedIds));
        }
        return queryEntities(query);
    }

    public final boolean hasStartedSeries(GarviDex series) {
        // A null series counts as not started.
        if (series == null) {
            return false;
        }

        // A series counts as started when the criterion store returns at least one row for its
        // uid.
        return !seriesSource.findByTag(series.getUid()).isEmpty();
    }
}
