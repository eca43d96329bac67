/*
 * Implements EntityStore for TrainingCategory rows: lookups by uid, a list of every category
 * ordered on position, and a count method that reads a value built on the updatedAt column. Each
 * method hands its work to the database, and isStored first casts its Syncable argument to
 * TrainingCategory.
 */
package app.repository;

import app.database.AppDatabase;
import co.sylavik.shared.data.TrainingCategory;
import com.yahoo.squidb.data.SquidCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and looks up {@link TrainingCategory} entries.
 */
public final class StatsStore implements EntityStore {
    public final AppDatabase database;

    public StatsStore(AppDatabase database) {
        this.database = database;
    }

    @Override
    public boolean isStored(Syncable trainingCategory) {
        // Any Syncable that is not a TrainingCategory makes this cast throw ClassCastException.
        TrainingCategory category = (TrainingCategory) trainingCategory;
        return database.J(category, 0);
    }

    @Override
    public TrainingCategory find(String trainingCategoryId) {
        return database.p(TrainingCategory.class, TrainingCategory.uid.i(
                trainingCategoryId), TrainingCategory.columns);
    }

    @Override
    public int indexOf(String trainingCategoryId) {
        return database.m(TrainingCategory.class, TrainingCategory.uid.i(
                trainingCategoryId));
    }

    @Override
    public long count() {
        // When database.h reports no rows for the table the method returns -1 without building the
        // query; otherwise it returns the single value read from a query that selects only
        // updatedAt.
        if (database.h(TrainingCategory.class, null) > 0) {
            md0.p_2 updatedAt = TrainingCategory.updatedAt;
            md0.b0_2 query = new md0.b0_2(updatedAt);
            query.j(updatedAt.h());
            query.e(TrainingCategory.table);
            return database.S(query);
        } else {
            return -1;
        }
    }

    public List<TrainingCategory> getAll() {
        md0.b0_2 query = new md0.b0_2(TrainingCategory.columns);
        // The query is ordered on position, and the rows are kept in that order.
        query.j(md0.z_2.b(TrainingCategory.position));
        SquidCursor<TrainingCategory> cursor = database.K(TrainingCategory.class, query);
        List<TrainingCategory> result = new ArrayList<>();
        try {
            // Each row is copied into a new TrainingCategory and the cursor is closed in a finally
            // block; an empty table gives an empty list.
            while (cursor.moveToNext()) {
                TrainingCategory category = new TrainingCategory();
                category.readPropertiesFromCursor(cursor);
                result.add(category);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
