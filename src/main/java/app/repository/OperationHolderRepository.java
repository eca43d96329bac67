/*
 * Loads QueuedOperation rows from the database held by the shared ChangeListenerRegistry and keeps
 * them in the list from operationCache, sorted by SORT_ORDER. All database access happens while
 * holding the registry's lock, which its change callback also takes. saveOperation additionally
 * locks this repository. After a successful save the operation is appended to the cached list,
 * which is then re-sorted so it keeps SORT_ORDER.
 */
package app.repository;

import app.time.Clock;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.util.Lazies;
import co.sylavik.shared.util.Lazy;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import compare.FieldComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera.SortKeyComparator;

import sorting.KeyComparator;

/**
 * Stores operation holders in the database and keeps a sorted in-memory list of them.
 */
public final class OperationHolderRepository {

    public static final KeyComparator PRIMARY_SORT = new KeyComparator(4);
    public static final SortKeyComparator SECONDARY_SORT = new SortKeyComparator(3);
    public static final FieldComparator TERTIARY_SORT = new FieldComparator(1);

    /**
     * Case 0 of SortComparator, which chains PRIMARY_SORT, SECONDARY_SORT and TERTIARY_SORT in
     * that order.
     */
    public static final SortComparator SORT_ORDER = new SortComparator(0);

    public final Lazy<List<QueuedOperation>> operationCache = Lazies.scoped(this::loadOperations);
    public final ArrayList<QueuedOperation> operations = new ArrayList<>();
    public final ChangeListenerRegistry holderTable;
    public final Clock clock;

    public OperationHolderRepository(ChangeListenerRegistry holderTable, Clock clock) {
        this.holderTable = holderTable;
        this.clock = clock;
    }

    public final ArrayList<QueuedOperation> loadOperations() {
        QueuedOperation item;
        ArrayList holders = new ArrayList();
        ChangeListenerRegistry table = this.holderTable;
        synchronized (table) {
            SquidDatabase db = table.database;
            md0.b0_2 queryBuilder = new md0.b0_2(QueuedOperation.columns);
            SquidCursor<QueuedOperation> cursor = db.K(QueuedOperation.class, queryBuilder);
            try {
                while (cursor.moveToNext()) {
                    item = new QueuedOperation();
                    item.readPropertiesFromCursor(cursor);
                    // Rows whose operation is null are dropped, so they never reach the sorted
                    // list or the comparator.
                    if (item.getOperation() == null)
                        continue;
                    holders.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        // Sorting after the lock is released keeps the locked section down to the database read.
        Collections.sort(holders, SORT_ORDER);
        return holders;
    }

    public final synchronized void saveOperation(QueuedOperation operation) {
        ChangeListenerRegistry table = this.holderTable;
        synchronized (table) {
            SquidDatabase db = table.database;
            // A failed save is logged and thrown, so the operation is not added to the cache below.
            if (!db.J(operation, 0)) {
                Ln.e("OperationHolderRepository", "Unable to persist operation holder to database: %s", operation.toString());
                throw new IllegalStateException("Unable to persist operation holder to database");
            }
        }
        // Re-sorting the whole list after each add keeps SORT_ORDER. An operation with a null
        // operation value, which loadOperations would filter out, is still added here.
        this.operationCache.get().add(operation);
        Collections.sort(this.operationCache.get(), SORT_ORDER);
    }
}
