/*
 * Reconciles the locally stored daily coachings for one week and coaching type with a list of
 * remote records. The loop in call() matches each remote record against the row database.p returns
 * for its uid, position, day and type. From that match it queues rows to write or delete and
 * collects media references through collectMedia. Local rows of the week and type that no remote
 * record matched count as stale and are removed as well. The deletes and writes run between
 * database.c() and database.n(), and only then is the collected media passed to
 * repository.sync.deleteAll.
 */
package app.repository;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DailyCoaching;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;

import mapping.BaseRemoteMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class DailyCoachingSyncTask implements Callable {
    public final CoachingStore repository;
    /**
     * week and coachingType choose the local rows to compare and appear in both log lines;
     * forceUpdate rewrites every non-deleted remote record, even when the local copy is as new or
     * newer.
     */
    public final int week;
    public final boolean forceUpdate;
    public final DailyCoachingType coachingType;
    public final List<RemoteDailyCoaching> remoteCoachings;

    public DailyCoachingSyncTask(CoachingStore repository,
                                 int week,
                                 DailyCoachingType coachingType,
                                 List<RemoteDailyCoaching> remoteCoachings,
                                 boolean forceUpdate) {
        this.repository = repository;
        this.week = week;
        this.coachingType = coachingType;
        this.remoteCoachings = remoteCoachings;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public Object call() throws ApiException {
        Ln.d("DailyCoachingRepository", "Started sync of daily coaching for week: %d, type: %s", week, coachingType.name());
        // Gathers the collectMedia results from the loop and from the stale cleanup; they are
        // handed to repository.sync.deleteAll only after the database block completes.
        final List<String> change = new ArrayList<>();
        List<DailyCoaching> toInsert = new ArrayList<>();
        List<DailyCoaching> toDelete = new ArrayList<>();

        // Starts with every local entry of this week and type. Each exact match found in the loop
        // is removed, so whatever remains afterwards matched no remote record and is deleted.
        List<DailyCoaching> localCoachings = repository.findAllByType(week, coachingType);

        for (RemoteDailyCoaching remoteDailyCoaching : remoteCoachings) {
            // The filter requires uid, position, day of week and type to agree, so a row whose
            // position, day or type changed remotely yields null here.
            DailyCoaching localDailyCoaching = repository.database.p(DailyCoaching.class,
                    DailyCoaching.uidProperty.i(remoteDailyCoaching.getObjectId())
                            .c(DailyCoaching.positionProperty.i(remoteDailyCoaching.getPosition()))
                            .c(DailyCoaching.dayOfWeekProperty.i(remoteDailyCoaching.getDayOfWeek()))
                            .c(DailyCoaching.typeProperty.i(remoteDailyCoaching.getCoachingType())),
                    DailyCoaching.columns);

            // Looked up by uid alone, so a row that moved to another position, day or type is
            // still found even when the four-field match above misses it.
            DailyCoaching obsoleteCoaching = repository.findByUid(remoteDailyCoaching.getObjectId());
            if (localDailyCoaching == null && obsoleteCoaching != null) {
                // The same uid is stored with another position, day or type, so the stale entry is deleted
                toDelete.add(obsoleteCoaching);
            }

            if (localDailyCoaching != null) {
                // This local coaching still exists remotely, so removing it from the stale entries
                localCoachings.remove(localDailyCoaching);
            }

            // A remote deletion removes only an exactly matched local row, and that row's media is
            // collected with null passed as the remote record.
            if (remoteDailyCoaching.isDeleted() && localDailyCoaching != null) {
                toDelete.add(localDailyCoaching);
                change.addAll(repository.collectMedia(localDailyCoaching, null));
            } else if (!remoteDailyCoaching.isDeleted()) {
                // do nothing if up-to-date in local
                if (forceUpdate
                        || localDailyCoaching == null
                        || localDailyCoaching.getUpdatedAt().getMillis() < remoteDailyCoaching.getUpdatedAt()) {
                    // Reached when the local row is missing, older than the remote one, or
                    // forceUpdate is set. For example, local 1000 ms against remote 2000 ms
                    // rewrites, while equal values are skipped. The audio and content paths go to
                    // deleteFile here and to markFileCached below, both in the DailyCoaching
                    // folder.
                    repository.remoteSource.owner.deleteFile(remoteDailyCoaching.getAudio(), BaseRemoteMapper.folderFor(DailyCoaching.class));
                    repository.remoteSource.owner.deleteFile(remoteDailyCoaching.getContent(), BaseRemoteMapper.folderFor(DailyCoaching.class));

                    change.addAll(repository.collectMedia(localDailyCoaching, remoteDailyCoaching));
                    DailyCoaching dailyCoaching;
                    // uid and createdAt are set only on a new entity; an existing row keeps its
                    // creation time while the fields below are overwritten.
                    if (localDailyCoaching == null) {
                        dailyCoaching = new DailyCoaching();
                        dailyCoaching.set(DailyCoaching.uidProperty, remoteDailyCoaching.getObjectId());
                        dailyCoaching.set(DailyCoaching.createdAtProperty, new DateTime(remoteDailyCoaching.getCreatedAt()).getMillis());
                    } else {
                        dailyCoaching = localDailyCoaching;
                    }

                    dailyCoaching.set(DailyCoaching.deeplinkProperty, remoteDailyCoaching.getDeeplink());
                    dailyCoaching.set(DailyCoaching.dayOfWeekProperty, remoteDailyCoaching.getDayOfWeek());
                    dailyCoaching.set(DailyCoaching.positionProperty, remoteDailyCoaching.getPosition());
                    dailyCoaching.set(DailyCoaching.updatedAtProperty, new DateTime(remoteDailyCoaching.getUpdatedAt()).getMillis());
                    dailyCoaching.set(DailyCoaching.subtitleProperty, remoteDailyCoaching.getSubtitle());
                    // Every rewrite clears the dismissed flag, so a local dismissal does not
                    // survive an update from the remote side.
                    dailyCoaching.set(DailyCoaching.isDismissedProperty, false);
                    // Stored as the enum name, or null when the remote record carries no type.
                    dailyCoaching.set(DailyCoaching.typeProperty, remoteDailyCoaching.getCoachingType() == null ? null : remoteDailyCoaching.getCoachingType().name());

                    repository.remoteSource.owner.markFileCached(remoteDailyCoaching.getAudio(), BaseRemoteMapper.folderFor(DailyCoaching.class));
                    repository.remoteSource.owner.markFileCached(remoteDailyCoaching.getContent(), BaseRemoteMapper.folderFor(DailyCoaching.class));

                    // Only the name from BaseRemoteMapper.fileNameOf is stored for audio and
                    // content.
                    dailyCoaching.set(DailyCoaching.audioProperty, BaseRemoteMapper.fileNameOf(remoteDailyCoaching.getAudio()));
                    dailyCoaching.set(DailyCoaching.contentProperty, BaseRemoteMapper.fileNameOf(remoteDailyCoaching.getContent()));

                    // New and existing entities alike are queued here, and all of them are passed
                    // to database.J below.
                    toInsert.add(dailyCoaching);
                }
            }
        }

        try {
            repository.database.c();

            // Deletions run before the writes. A toDelete entry can share its uid with an entity
            // queued in toInsert when its position, day or type changed.
            for (DailyCoaching entity : toDelete) {
                repository.deleteByUid(entity);
            }

            for (DailyCoaching entity : localCoachings) { // Removing old daily coaching from local database
                // These rows matched no remote record at all, so their media joins change before
                // the row goes.
                change.addAll(repository.collectMedia(entity, null));
                repository.deleteByUid(entity);
            }

            for (DailyCoaching entity : toInsert) {
                repository.database.J(entity, 0);
            }

            repository.database.R();
        } finally {
            // In finally, so it runs even when a delete or a write throws.
            repository.database.n();
        }
        // Not reached when the block above throws, so media is never removed after a failed sync.
        repository.sync.deleteAll(change);
        Ln.d("DailyCoachingRepository", "Finished sync of daily coaching for week: %d, type: %s", week, coachingType.name());
        // Always returns null; the outcome shows only through side effects or a thrown exception.
        return null;
    }
}
