/*
 * Task continuation with three behaviours chosen by kind. Kind 0 merges a fetched list of remote
 * training steps into the database: deleted steps that exist locally are passed to database.m and
 * their files to fileStorage.deleteAll, while new, forced or newer steps are reloaded, mapped by
 * the remote mapper and passed to database.J, with their collected files also sent to deleteAll.
 * Kind 1 opens a share with the validated option, or with a default option if validation returned
 * false. Any other kind checks a habits-per-ritual limit before chaining the habit-adding tasks.
 */
package app.repository;

import app.task.Task2;
import app.task.Continuation2;
import app.task.Capture;

import app.async.TaskContinuation;
import app.clicks.TaskDispatcher;
import app.content.sync.ContentRemoteApi;
import app.match.ObjectMatcher;
import app.purchase.HabitLimitChecker;
import mapping.BaseRemoteMapper;
import app.ritual2.AddHabitsPresenter;
import sharing.ShareChannel;
import app.share2.ShareOption2;
import app.share2.DravoVioShare;
import app.share2.ShareTarget;
import app.storage2.FileStorage;
import share.ui.GenericSharePresenter;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.enums.DownloadState;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;
import co.sylavik.shared.util.ImmutablePair;
import co.sylavik.shared.util.RuntimeAssert;
import remoteconfig.RemoteConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Several task continuations in one class; {@code kind} selects which one {@link #continueWith(Task2)} runs.
 */
public final class SyncTask implements Continuation2 {
    /**
     * 0 selects the training step sync, 1 the share, and any other value adding a habit; the
     * four-argument constructor fixes 1.
     */
    public final int kind;

    public final Object payload;
    /**
     * In kind 0 it forces every non-deleted step to refresh, in kind 1 it is passed to
     * resolveAndOpen, and in the default branch true skips the habit limit check.
     */
    public final boolean replaceExisting;

    /**
     * Meaning depends on kind: the trainings list and training uid in kind 0, the ShareOption2 and
     * ShareChannel in kind 1, and a Capture and the Habit in the default branch.
     */
    public final Object firstArg;
    public final Object secondArg;

    public SyncTask(int kind, Object payload, Object firstArg, Object secondArg, boolean replaceExisting) {
        this.kind = kind;
        this.payload = payload;
        this.replaceExisting = replaceExisting;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object continueWith(Task2 task2) throws ApiException {
        switch (this.kind) {
            case 0:
                TrainingStepRepository repository = (TrainingStepRepository) this.payload;
                List trainings = (List) this.firstArg;
                String trainingUid = (String) this.secondArg;

                repository.getClass();

                boolean force = this.replaceExisting;
                boolean forceRefresh = force;
                // The antecedent task's result is the remote step list; it is iterated directly,
                // so a null result throws NullPointerException.
                List remoteTrainingSteps = (List) task2.getResult();
                List refreshedTrainingSteps = new ArrayList();
                List deletedTrainingSteps = new ArrayList();

                for (Object remoteItem : remoteTrainingSteps) {
                    RemoteTrainingStep remoteTrainingStep = (RemoteTrainingStep) remoteItem;
                    // The local step is looked up by the remote object id; a null result means the
                    // step is not stored locally.
                    TrainingStep currentTrainingStep = repository.database.p(TrainingStep.class,
                            TrainingStep.uidColumn.i(remoteTrainingStep.getObjectId()), TrainingStep.columns);
                    Optional currentTrainingStepOptional = Optional.ofNullable(currentTrainingStep);

                    // A deleted remote step with no local row is ignored.
                    if (remoteTrainingStep.isDeleted()) {
                        if (currentTrainingStepOptional.isPresent()) {
                            deletedTrainingSteps.add((TrainingStep) currentTrainingStepOptional.get());
                        }
                    } else if (forceRefresh || !currentTrainingStepOptional.isPresent() || ((TrainingStep) currentTrainingStepOptional.get()).getUpdatedAt().getMillis() < remoteTrainingStep.getUpdatedAt()) {
                        // The training is found with ObjectMatcher kind 7; if none of the given
                        // trainings matches, Optional.get() throws NoSuchElementException and the
                        // whole sync stops.
                        Training training = (Training) trainings.stream()
                                .filter(new ObjectMatcher(remoteTrainingStep, 7))
                                .findFirst()
                                .get();

                        DownloadState downloadState = training.getDownloadState();

                        // Both media files are updated when the training is DOWNLOADED, or when it
                        // is NONE and marked available offline; in any other case only the image
                        // file is updated.
                        boolean shouldFetch = (downloadState == DownloadState.NONE
                                && training.get(Training.isAvailableOffline).booleanValue())
                                || downloadState == DownloadState.DOWNLOADED;

                        if (shouldFetch) {
                            RemoteFile image = remoteTrainingStep.getImageFile();
                            String entityTableName = BaseRemoteMapper.folderFor(TrainingStep.class);
                            ContentRemoteApi remoteApi = repository.remoteSource.remoteApi;
                            remoteApi.updateFile(image, null, entityTableName);

                            RemoteFile sound = remoteTrainingStep.getSoundFile();
                            String soundTableName = BaseRemoteMapper.folderFor(TrainingStep.class);
                            remoteApi.updateFile(sound, null, soundTableName);
                        } else {
                            RemoteFile image = remoteTrainingStep.getImageFile();
                            String entityTableName = BaseRemoteMapper.folderFor(TrainingStep.class);
                            repository.remoteSource.remoteApi.updateFile(image, null, entityTableName);
                        }

                        // A null first element marks a step that had no local row.
                        refreshedTrainingSteps.add(new ImmutablePair(currentTrainingStepOptional.orElse(null), remoteTrainingStep));
                    }
                }

                // The counts are taken before any write and feed only the debug log.
                int deletedCount = deletedTrainingSteps.size();
                int refreshedCount = refreshedTrainingSteps.size();

                Ln.d("TrainingStepRepository", "Syncing TrainingSteps for Training: %s. Deleted: %d, Refreshed: %d", trainingUid, deletedCount, refreshedCount);

                List filesToDelete = new ArrayList();
                // Deletions are applied before refreshes; a deleted step's files are collected
                // with no remote step, so null is passed as each remote file.
                for (Object step : deletedTrainingSteps) {
                    repository.database.m(TrainingStep.class, TrainingStep.uidColumn.i(((TrainingStep) step).getUid()));
                    List trainingStepFiles = TrainingStepRepository.collectFiles((TrainingStep) step, null);
                    filesToDelete.addAll(trainingStepFiles);
                }

                FileStorage fileStorage = repository.fileStorage;
                // deleteAll is called even when the list is empty.
                fileStorage.deleteAll(filesToDelete);

                List filesToSync = new ArrayList();
                for (Object refreshed : refreshedTrainingSteps) {
                    ImmutablePair pair = (ImmutablePair) refreshed;
                    TrainingStep dbTrainingStep = (TrainingStep) pair.first;
                    RemoteTrainingStep remoteTrainingStep = (RemoteTrainingStep) pair.second;

                    TrainingStep resolvedTrainingStep = dbTrainingStep;

                    // An existing local step is re-read from the database into the same object
                    // before mapping; if its row is gone, it keeps the values loaded earlier.
                    if (dbTrainingStep != null) {
                        com.yahoo.squidb.sql.Property<?>[] columns = TrainingStep.columns;
                        md0.b0_2 qb = new md0.b0_2(columns);
                        md0.c_2 condition = TrainingStep.uidColumn.i(dbTrainingStep.getUid());
                        qb.k(condition);

                        com.yahoo.squidb.data.j_2 cursor = repository.database.K(TrainingStep.class, qb);
                        try {
                            if (cursor.getCount() != 0) {
                                cursor.moveToFirst();
                                resolvedTrainingStep = dbTrainingStep;
                                dbTrainingStep.readPropertiesFromCursor(cursor);
                            }
                        } finally {
                            cursor.close();
                        }
                    } else {
                        // For a new step the lookup by remote id is repeated; if it is still null,
                        // collectFiles returns an empty list and mapToObject receives null as the
                        // local step.
                        Class trainingStepClass = TrainingStep.class;
                        String remoteTrainingStepObjectId = remoteTrainingStep.getObjectId();
                        md0.c_2 condition2 = TrainingStep.uidColumn.i(remoteTrainingStepObjectId);
                        resolvedTrainingStep = (TrainingStep) repository.database.p(trainingStepClass, condition2, TrainingStep.columns);
                    }

                    List trainingStepFiles2 = TrainingStepRepository.collectFiles(resolvedTrainingStep, remoteTrainingStep);
                    filesToSync.addAll(trainingStepFiles2);

                    // The mapped step is passed to database.J with 0, the same call the entity
                    // stores use in isStored.
                    TrainingStep syncedStep = repository.remoteSource.mapToObject(resolvedTrainingStep, remoteTrainingStep);
                    repository.database.J(syncedStep, 0);
                }

                fileStorage.deleteAll(filesToSync);
                // Kind 0 yields null as its result.
                return null;
            case 1:
                GenericSharePresenter sharePresenter = (GenericSharePresenter) this.payload;
                ShareOption2 shareOption = (ShareOption2) this.firstArg;
                ShareChannel shareChannel = (ShareChannel) this.secondArg;

                sharePresenter.getClass();

                // The antecedent result is unboxed, so a null validation result throws
                // NullPointerException.
                Boolean validationResult = (Boolean) task2.getResult();
                boolean isValid = validationResult.booleanValue();

                if (isValid) {
                    sharePresenter.resolveAndOpen(shareOption, shareChannel, this.replaceExisting);
                } else {
                    String logMessage = "Share parameters didn't pass validation, fallback to default!. Share Type: " + shareOption.getType() + ", Common Share Parameters: " + shareOption.getTarget();
                    Ln.wtf("GenericSharePresenter", logMessage);

                    // The fallback keeps only the original target's id, with channel "default",
                    // null for the other values and an empty map.
                    String commonParameters = shareOption.getTarget().getId();

                    sharePresenter.deepLinkParser.getClass();

                    String channel = "default";
                    Map emptyMap = Collections.emptyMap();
                    ShareTarget defaultParams = new ShareTarget(commonParameters, channel, null, null, null, emptyMap);

                    // The default option is a DravoVioShare over that target and is opened with
                    // the same channel and replaceExisting flag.
                    ShareOption2 defaultShareOption = new DravoVioShare(defaultParams, null);
                    ShareOption2 finalShareOption = defaultShareOption;
                    sharePresenter.resolveAndOpen(finalShareOption, shareChannel, this.replaceExisting);
                }
                return null;

            default:
                AddHabitsPresenter presenter = (AddHabitsPresenter) this.payload;
                Habit habit = (Habit) this.secondArg;

                boolean force2 = this.replaceExisting;
                Capture shouldSetValueCapture = (Capture) this.firstArg;

                // The limit check runs only when replaceExisting is false and the
                // too_many_habits_warning feature is enabled.
                if (!force2) {
                    boolean featureEnabled = presenter.feature.isEnabled("too_many_habits_warning");
                    if (featureEnabled) {
                        Ritual ritual = presenter.ritual;
                        HabitLimitChecker limitChecker = presenter.ritualServices;
                        limitChecker.getClass();

                        // This branch must run on a thread that RuntimeAssert.assertInBackground
                        // accepts.
                        RuntimeAssert.assertInBackground();

                        RemoteConfig remoteConfig = limitChecker.config;
                        String configKey = "config_habits_per_ritual_limit_to_warn_user";
                        boolean hasLimit = remoteConfig.isEnabled(configKey);
                        // A missing limit reads as 0; if the config is still enabled, even a
                        // ritual with 0 habits meets the size >= limit test.
                        int limit = remoteConfig.getInteger(configKey, 0);
                        // A stored true for this preference disables the warning for this user,
                        // whatever the count.
                        boolean isUserAllowedToExceedLimit = limitChecker.preferences.store.getBoolean("ignoreTooManyHabitsPerRitualWarning", false);

                        // Example: a limit of 10 and a ritual already holding 10 habits gives 10
                        // >= 10, so the warning path is taken.
                        if (!isUserAllowedToExceedLimit && hasLimit
                                && limitChecker.habitRepository.getUserHabitRepository().findByRitual(ritual.getId()).size() >= limit) {
                            Boolean shouldSetValue = Boolean.TRUE;
                            // Setting the capture to TRUE and returning a completed null-result
                            // task stops here without adding the habit.
                            shouldSetValueCapture.setValue(shouldSetValue);

                            Task2 failedTask = Task2.forResult(null);
                            return failedTask;
                        }
                    }
                }

                // Only a true antecedent result adds the habit: TaskDispatcher kind 24 runs in the
                // background, then TaskContinuation kind 19 runs on the UI thread executor; false
                // yields a completed null-result task.
                Boolean userConfirmed = (Boolean) task2.getResult();
                if (userConfirmed.booleanValue()) {
                    Task2 notificationTask = Task2.callInBackground(new TaskDispatcher(24, presenter, habit));
                    TaskContinuation continuationTask = new TaskContinuation(19, presenter, habit);

                    return notificationTask.continueWith(continuationTask, Task2.UI_THREAD_EXECUTOR, null);
                } else {
                    return Task2.forResult(null);
                }
        }
    }

    /**
     * Share constructor: kind is fixed at 1.
     */
    public SyncTask(GenericSharePresenter payload, ShareOption2 firstArg, ShareChannel secondArg, boolean replaceExisting) {
        this.kind = 1;
        this.payload = payload;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.replaceExisting = replaceExisting;
    }
}
