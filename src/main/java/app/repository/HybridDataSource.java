/*
 * Splits notification storage between a remote and a local ValueStore. Writes go to one store,
 * chosen by the item's source. Existence checks query both stores. observeAll starts from the
 * local store and chains continuations that share one result list.
 */
package app.repository;

import java.util.ArrayList;
import java.util.List;

import app.async.TaskContinuation2;
import app.async.TaskContinuation3;
import app.clicks.TaskContinuation;
import app.local.LocalValueStore;
import app.task.Task2;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.data.enums.DataSource;

import org.joda.time.DateTime;

/**
 * A hybrid store combines remote and local data sources.
 * The operations will be distributed onto data sources based on the item's source.
 */
public final class HybridDataSource implements ValueStore {
    public final ValueStore remoteSource;
    public final ValueStore localSource;

    public HybridDataSource(LocalValueStore localSource, NotificationStore remoteStore) {
        this.localSource = localSource;
        this.remoteSource = remoteStore;
    }

    @Override
    public final boolean hasEntryOn(String subjectUid, DateTime date) {
        // Short-circuits, so the local store is queried only when the remote one reports no entry.
        return remoteSource.hasEntryOn(subjectUid, date) ||
                localSource.hasEntryOn(subjectUid, date);
    }

    @Override
    public final void insert(PendingNotification item) {
        // Only DataSource.REMOTE goes to the remote store, and every other source value, null
        // included, goes to the local one. update and delete route the same way, so an item must
        // keep its source between calls or later calls reach the other store.
        if (item.source == DataSource.REMOTE) {
            remoteSource.insert(item);
        } else {
            localSource.insert(item);
        }
    }

    @Override
    public final void update(PendingNotification item) {
        if (item.source == DataSource.REMOTE) {
            remoteSource.update(item);
        } else {
            localSource.update(item);
        }
    }

    @Override
    public final void delete(PendingNotification item) {
        if (item.source == DataSource.REMOTE) {
            remoteSource.delete(item);
        } else {
            localSource.delete(item);
        }
    }

    @Override
    public final Task2<List<PendingNotification>> observeAll() {
        // The same list is passed to the first and last continuations, and the middle one receives
        // this store.
        final List<PendingNotification> output = new ArrayList<PendingNotification>();
        return localSource.observeAll()
                .onSuccess(new TaskContinuation3(output, 12))
                .onSuccessTask(new TaskContinuation2(this, 8))
                .onSuccess(new TaskContinuation(output, 14));
    }
}
