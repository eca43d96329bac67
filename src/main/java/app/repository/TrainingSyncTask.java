/*
 * Holds several unrelated task continuations in one class: taskType picks the branch, payload is
 * cast to the object that branch works on, and the boolean flag takes a different meaning in each
 * branch. Branch 0 applies a remote training list to the local database and file storage. Branches
 * 1 and 2 store a fetched feed page in a page cache and map its items. Branch 3 starts one update
 * task per loaded training and joins them, and the default branch reacts to a loaded challenge
 * state.
 */
package app.repository;

import actions.AggregatedFeedPresenter;

import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeState;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.DownloadState;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.util.RuntimeAssert;
import co.sylavik.shared.util.ImmutablePair;

import com.yahoo.squidb.data.SquidCursor;

import app.content.sync.ContentRemoteApi;
import app.training2.TrainingUpdateFunction;
import mapping.BaseRemoteMapper;
import feed3.FeedPresenter;
import content.ContentItem;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;
import app.task.Continuation2;
import app.task.Task2;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * A taskType that does not match its payload's type fails with ClassCastException when
 * continueWith runs.
 */
public final class TrainingSyncTask implements Continuation2 {
    public final int taskType;
    /**
     * Must be a TrainingRepository, AggregatedFeedPresenter, FeedPresenter,
     * app.training2.TrainingSyncTask or ChallengeIntroPresenter, matching taskType 0, 1, 2, 3 or
     * any other value.
     */
    public final Object payload;
    /**
     * Means force-resync for branch 0, insert-at-top for branch 1, a start index choice for branch
     * 2, online state for branch 3 and notify for the default branch.
     */
    public final boolean force;

    public TrainingSyncTask(int taskType, Object payload, boolean force) {
        this.taskType = taskType;
        this.payload = payload;
        this.force = force;
    }

    @Override
    public final Object continueWith(Task2 task) throws ApiException {
        switch (taskType) {
            // Works in three passes: sort remote entries into deletions and refreshes, delete the
            // stored rows and their files, then merge and write each refreshed training.
            case 0: {
                TrainingRepository repository = (TrainingRepository) payload;
                boolean force = this.force;
                RuntimeAssert.assertOnSyncExecutor();
                List<RemoteTraining> remoteTrainings = (List<RemoteTraining>) task.getResult();
                ArrayList<ImmutablePair> refreshed = new ArrayList<>();
                ArrayList<Training> deleted = new ArrayList<>();
                for (RemoteTraining remote : remoteTrainings) {
                    Optional<Training> local = Optional.ofNullable(repository.findByUid(remote.getObjectId()));
                    // A remote deletion with no local row is ignored.
                    if (remote.isDeleted()) {
                        if (local.isPresent()) {
                            deleted.add(local.get());
                        }
                    } else if (force || !local.isPresent() || local.get().getUpdatedAt().getMillis() < remote.getUpdatedAt()) {
                        // Because && binds tighter than ||, an existing row counts as offline when
                        // it is DOWNLOADED, or when it is NONE and the remote copy is available
                        // offline; a new row relies only on the remote flag.
                        if (!local.isPresent() ? remote.isAvailableOffline()
                                : local.get().getDownloadState() == DownloadState.NONE && remote.isAvailableOffline()
                                || local.get().getDownloadState() == DownloadState.DOWNLOADED) {
                            // Trainings kept offline also register their soundtrack.
                            ContentRemoteApi files = repository.remote.remoteApi;
                            files.updateFile(remote.getImageFile(), null, BaseRemoteMapper.folderFor(Training.class));
                            files.updateFile(remote.getBigImageFile(), null, BaseRemoteMapper.folderFor(Training.class));
                            files.updateFile(remote.getSoundTrackFile(), null, BaseRemoteMapper.folderFor(Training.class));
                        } else {
                            ContentRemoteApi files = repository.remote.remoteApi;
                            files.updateFile(remote.getImageFile(), null, BaseRemoteMapper.folderFor(Training.class));
                            files.updateFile(remote.getBigImageFile(), null, BaseRemoteMapper.folderFor(Training.class));
                        }
                        // The local side may be null for a new training; the second loop handles
                        // that case.
                        refreshed.add(new ImmutablePair(local.orElse(null), remote));
                    }
                }
                Ln.d("TrainingRepository", "Syncing Trainings. Deleted: %d, refreshed: %d", deleted.size(), refreshed.size());
                // File paths from all deleted trainings are gathered first and removed in one
                // deleteAll call after the rows are gone.
                ArrayList toDelete = new ArrayList<>();
                for (Training training : deleted) {
                    Ln.d("TrainingRepository", "Removing local Training: %s", training.getUid());
                    md0.c_2 where = Training.uid.i(training.getUid());

                    repository.database.deleteWhere(Training.class, where);
                    // Passes a null remote, so collectFiles has only the local asset values to
                    // work from.
                    toDelete.addAll(repository.collectFiles(training, null));
                }
                repository.fileStorage.deleteAll(toDelete);
                List synced = new ArrayList<>();
                for (ImmutablePair pair : refreshed) {
                    Training local = (Training) pair.first;
                    RemoteTraining remote = (RemoteTraining) pair.second;
                    if (local != null) {
                        // Reload the stored row so the merge starts from the current local state.
                        md0.b0_2 query = new md0.b0_2(Training.columns);
                        query.k(Training.uid.i(local.getUid()));
                        SquidCursor<Training> cursor = repository.database.query(Training.class, query);
                        try {
                            // If the row has vanished since classification, the earlier local
                            // object is merged as it stands.
                            if (cursor.getCount() != 0) {
                                cursor.moveToFirst();
                                local.readPropertiesFromCursor(cursor);
                            }
                        } finally {
                            cursor.close();
                        }
                    } else {
                        // This can still be null; collectFiles then yields an empty list and
                        // mapToObject receives a null local.
                        local = repository.findByUid(remote.getObjectId());
                    }

                    // Files are collected before mapToObject, so they reflect the local values
                    // prior to the merge.
                    synced.addAll(repository.collectFiles(local, remote));
                    Training updatedTraining = repository.remote.mapToObject(local, remote);
                    repository.database.J(updatedTraining, 0);
                }
                // The files gathered for all refreshed pairs are deleted only after every merged
                // training has been written.
                repository.fileStorage.deleteAll(synced);
                return null;
            }
            // Caches the fetched page, then maps its items for either the first page slot or the
            // newest one.
            case 1: {
                AggregatedFeedPresenter instance = (AggregatedFeedPresenter) payload;
                boolean insert = force;
                FeedPage entry = (FeedPage) task.getResult();
                List<ContentItem> items = entry.getItems();
                String cursor = entry.getCursor();
                int position = entry.getCount();
                instance.pageCache.addPage(position, cursor, items);
                // With insert the mapping index is 0; otherwise it is the last page index, for
                // example 2 when pageCount is 3 after the page is added.
                return instance.mapPosts(insert ? 0 : instance.pageCache.pageCount - 1, items);
            }
            // Same caching as branch 1, but the items go through the presenter's postListMapper.
            case 2: {
                FeedPresenter instance2 = (FeedPresenter) payload;
                boolean z = force;
                FeedPage entry2 = (FeedPage) task.getResult();
                List<ContentItem> items2 = entry2.getItems();
                String cursor2 = entry2.getCursor();
                int position2 = entry2.getCount();
                instance2.pageCache.addPage(position2, cursor2, items2);
                return instance2.postListMapper.apply(z ? 0 : instance2.pageCache.pageCount - 1, items2);
            }
            // Maps every training returned by the download manager to an update task, passing
            // along the online flag.
            case 3: {
                app.training2.TrainingSyncTask instance3 = (app.training2.TrainingSyncTask) payload;
                boolean isOnline = force;
                List downloadingTrainings = instance3.downloadManager.loadAll();
                Stream stream = downloadingTrainings.stream().map(new TrainingUpdateFunction(instance3, isOnline));
                List tasks = (List) stream.collect(Collectors.toList());
                // Returns a combined task for all update tasks, so the chain continues only when
                // whenAll completes.
                return Task2.whenAll(tasks);
            }
            // Reached for every taskType other than 0 to 3.
            default: {
                ChallengeIntroPresenter instance5 = (ChallengeIntroPresenter) payload;
                boolean notify = force;
                ChallengeState challengeState = (ChallengeState) task.getResult();
                // The invite action runs only when notify is set and the state is a
                // GoalNotifyState; every other case just returns null.
                if (notify) {
                    if (challengeState instanceof ChallengeState.GoalNotifyState) {
                        instance5.onInviteClicked();
                    }
                }
                return null;
            }
        }
    }
}
