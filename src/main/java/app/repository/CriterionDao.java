/*
 * Implements EntityStore over the GarviDexEntry table, where single-entry lookups match on the uid
 * property. The extra queries pick entries by their garviDexId value or by a list of uids, and
 * read each row into a new GarviDexEntry. Every method here that opens a cursor closes it in a
 * finally block, also when reading throws. criterionFor maps a media type to a condition on the
 * entry's media properties.
 */
package app.repository;

import app.time.Clock;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.MediaType;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Entity store backed by the GarviDexEntry table, keyed by uid.
 */
public final class CriterionDao implements EntityStore {

    public final AppDatabase database;
    public final Clock clock;

    public CriterionDao(AppDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    @Override
    public final int indexOf(String uid) {
        md0.c_2 idCondition = GarviDexEntry.uidProperty.i(uid);
        return database.m(GarviDexEntry.class, idCondition);
    }

    @Override
    public final boolean isStored(Syncable entity) {
        return database.J((GarviDexEntry) entity, 0);
    }

    @Override
    public final long count() {
        SquidDatabase db = database;
        // If h gives zero or less for the table, the method returns -1 without building the
        // updatedAt query. Callers must treat -1 as that case rather than as a query result.
        if (db.h(GarviDexEntry.class, null) > 0) {
            md0.p_2 updatedAt = GarviDexEntry.updatedAtProperty;
            md0.b0_2 query = new md0.b0_2(new md0.p_2[]{updatedAt});
            query.j(updatedAt.h());
            query.e(GarviDexEntry.table);
            return db.S(query);
        }
        return -1L;
    }

    /**
     * Matches entries whose garviDexId equals the given tag and reads every row. The cast holds
     * because readAll always builds an ArrayList.
     */
    public final ArrayList<GarviDexEntry> findByTag(String tag) {
        md0.b0_2 queryBuilder = new md0.b0_2(GarviDexEntry.columns);
        queryBuilder.j(new md0.z_2[]{md0.z_2.b(GarviDexEntry.positionProperty)});
        queryBuilder.k(GarviDexEntry.garviDexIdProperty.i(tag));
        SquidCursor<GarviDexEntry> cursor = database.K(GarviDexEntry.class, queryBuilder);
        return (ArrayList<GarviDexEntry>) readAll(cursor);
    }

    @Override
    public final GarviDexEntry find(String uid) {
        md0.c_2 idCondition = GarviDexEntry.uidProperty.i(uid);
        return database.p(GarviDexEntry.class, idCondition, GarviDexEntry.columns);
    }

    public final List<GarviDexEntry> findByKeys(List<String> uuids) {
        md0.b0_2 query = new md0.b0_2(GarviDexEntry.columns);
        md0.a0_2.g_2 uid = GarviDexEntry.uidProperty;
        query.k(uid.l(uuids));
        query.j(new md0.z_2[]{md0.z_2.c(uid, uuids.toArray(new String[0]))});
        SquidCursor<GarviDexEntry> squidCursor = database.K(GarviDexEntry.class, query);
        return readAll(squidCursor);
    }

    /**
     * Whether the entry has the highest position within its coaching series.
     */
    public final boolean isAtMaxPosition(GarviDexEntry entry) {
        md0.a0_2.c_2 positionColumn = GarviDexEntry.positionProperty;
        md0.c0_2 integerType = md0.q_2.g;
        // Builds a MAX over the position property, restricted below to rows sharing the entry's
        // garviDexId. The query thus yields one column holding that maximum.
        md0.a_2 maxFunction = new md0.a_2<>("MAX", positionColumn);
        md0.a0_2.c_2 maxColumn = new md0.a0_2.c_2(maxFunction, "position");
        md0.b0_2 builder = new md0.b0_2(new md0.p_2[]{maxColumn});
        builder.k(GarviDexEntry.garviDexIdProperty.i(entry.getGarviDexId()));
        SquidCursor<GarviDexEntry> cursor = database.K(GarviDexEntry.class, builder);

        try {
            // No row, or a null maximum, both count as not being at the maximum.
            if (!cursor.moveToFirst()) {
                return false;
            }
            int index = cursor.getColumnIndexOrThrow(maxColumn.f());
            Integer maxPosition = cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
            if (maxPosition == null) {
                return false;
            }
            Integer position = entry.get(positionColumn);
            int positionIndex = cursor.getColumnIndexOrThrow(maxColumn.f());
            // Example: positions 1, 2 and 5 give a maximum of 5, so an entry at 5 returns true and
            // one at 2 returns false.
            return position.equals(cursor.isNull(positionIndex) ? null : Integer.valueOf(cursor.getInt(positionIndex)));
        } finally {
            cursor.close();
        }
    }

    /**
     * Consumes the cursor from its current place to the end and closes it even if reading throws.
     * Callers must not use the cursor afterwards.
     */
    public final List<GarviDexEntry> readAll(SquidCursor<GarviDexEntry> cursor) {
        ArrayList<GarviDexEntry> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                GarviDexEntry entity = new GarviDexEntry();
                entity.readPropertiesFromCursor(cursor);
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * AUDIO yields a condition on the audio property alone, while VIDEO combines conditions on the
     * video and image properties through m_2.b. Any other type throws IllegalStateException, and a
     * null type throws NullPointerException from the switch itself.
     */
    public static md0.m_2 criterionFor(MediaType itemType) {
        switch (itemType) {
            case AUDIO:
                return GarviDexEntry.audioProperty.u();
            case VIDEO:
                return md0.m_2.b(GarviDexEntry.videoProperty.u(), GarviDexEntry.imageProperty.u());
            default:
                throw new IllegalStateException("No known criterion for type=" + itemType);
        }
    }
}
