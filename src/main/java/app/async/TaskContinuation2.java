/*
 * Continuation that dispatches on kind to one of 29 numbered cases or the default. Each case casts
 * target to the type it expects and acts on the finished task: purchase lookups, web content,
 * subscription state, backup-restore recovery and cleanup, the circles discover mapping, sorting
 * map values, presenter view updates and analytics. The kind is fixed at construction, so target
 * must match the type its case casts to, or continueWith throws ClassCastException. Every
 * throwable, checked or not, leaves through rethrow unchanged, which lets cases throw a task's
 * Exception directly.
 */
package app.async;

import android.webkit.WebView;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.auth.UserAuthManager;
import app.challenge.WeeklyChallengePresenter;
import kotlin.jvm.internal.Intrinsics;
import app.circle2.CircleConfig;
import app.circles2.CirclesRepositoryImpl;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;
import co.sylavik.app.ui.screen.skilllevel.MotivatorFragment;
import co.sylavik.app.ui.screen.spherebenefits.SphereBenefitsActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.data.source.remote.model.functionapi.WebSubscription;
import co.sylavik.shared.feature.circles.discover.data.model.CirclesDiscoverConfigJson;
import co.sylavik.shared.feature.circles.discover.data.model.CirclesDiscoverSectionJson;
import co.sylavik.shared.feature.versioning.model.Versions;
import co.sylavik.shared.operation.SubscribeToFeedOperation;
import co.sylavik.shared.util.RuntimeAssert;

import kotlin.collections.CollectionsKt;

import com.android.billingclient.api.SkuDetails;
import com.google.common.collect.o2_2;
import com.yahoo.squidb.data.SquidDatabase;

import app.camera.SortKeyComparator;
import app.content4.DispatchTask;
import app.kotlin.AppUtilsKt;
import app.db.DatabaseCorruptionHandler;
import discover.DiscoverCircleItem;
import app.circles3.DiscoverCirclesSection;
import app.dispatch.MultiCallback;
import app.download.DownloadPresenterImpl;
import actions.CircleFeedPresenter;
import actions.ViewUpdateAction;
import com.google.common.io.Files;
import app.operation.PredicateFilter;
import text.TextFormatter;
import app.functional.GarviDexModel;
import app.habit.HabitModel;
import items.ItemSorter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import livefeed.LiveFeed;
import app.login.StaticViewAction;
import members.CircleMembersResponse;
import app.note.presenter.HabitNotePresenter;
import notifiers.FailureNotifier;
import onboarding4.ChallengeTimerImpl;
import onboarding4.FirstDravoVioSaver;
import app.notifications.Notifier;
import app.postdetails.SwitchTask;
import app.remoteconfig2.ConfigSourceImpl;
import app.repository.HybridDataSource;
import app.backup.restore.OperationQueue;
import app.backup.restore.PrepareRestoreTask;
import app.backup.restore.RestoreBackupUseCase;
import app.backup.restore.SyncAndCleanStep;
import results.ResultHandler;
import app.ritual3.RitualPresenter;
import rituals.RitualBuilder;
import app.rituals.RitualCallbackDispatcher;
import app.routine.RoutinePresenter;
import settings.sync.DefaultSettingsSyncPresenter;
import app.storage.Storage;
import app.storage.UserStorage;
import subscription.restore.SubscriptionState;
import app.task.CancellationTokenSource;
import app.task.Capture;
import app.task.Continuation2;
import app.task.Task2;
import app.congrat.BehaviourEventTracker;
import app.training2.TrainingSyncTask;
import app.ui.shared.SnackbarUtils;
import values.ValueSorter;
import values.ValueTimestampKey;
import app.wiring.CircleStateHolder;

public final class TaskContinuation2 implements Continuation2 {
    /**
     * kind selects the case; target is the object that case casts and acts on.
     */
    public final int kind;
    public final Object target;

    public TaskContinuation2(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object continueWith(Task2 task) {
        try {
            int kind = this.kind;
            switch (kind) {
                case 0:
                    AndroidPurchaseManager androidPurchaseManager = (AndroidPurchaseManager) this.target;
                    Intrinsics.checkNotNullParameter(androidPurchaseManager, "this$0");
                    List list = (List) task.getResult();
                    // Only the first SkuDetails is used. CollectionsKt.first throws
                    // NoSuchElementException on an empty list.
                    SkuDetails skuDetails = list != null ? (SkuDetails) CollectionsKt.first(list) : null;
                    if (!task.isFaulted() && skuDetails != null) {
                        // On success the chain continues with the value of suspendTask, built
                        // around that first SkuDetails.
                        return AppUtilsKt.suspendTask(new KeywordResolver(androidPurchaseManager.androidBilling, new ContentItem(androidPurchaseManager, skuDetails, null), null));
                    }
                    // A faulted task, or a null list, rethrows the task's error. If the list is
                    // null and the task holds no error, the not-null check throws instead.
                    Exception error = task.getError();
                    Intrinsics.checkNotNullExpressionValue(error, "getError(...)");
                    throw error;
                case 1:
                    AddHabitActivity addHabitActivity = (AddHabitActivity) this.target;
                    // The task's result is ignored; the activity's current selection is shown
                    // again once the task completes.
                    addHabitActivity.showSelection(addHabitActivity.selection);
                    return null;
                case 2:
                    MotivatorFragment.loadWebContent((MotivatorFragment) this.target, task);
                    return null;
                // Loads the task's string as HTML with the app's asset folder as base URL, so
                // relative links in it resolve against bundled assets.
                case 3:
                    ((WebView) this.target).loadDataWithBaseURL("file:///android_asset/", (String) task.getResult(), "text/html", "utf-8", (String) null);
                    return null;
                case 4:
                    SphereBenefitsActivity.SphereBenefitsFragment sphereBenefitsFragment = (SphereBenefitsActivity.SphereBenefitsFragment) this.target;
                    sphereBenefitsFragment.getClass();
                    String str = (String) task.getResult();
                    // When b2_2.w0 rejects the product id string, an error is logged and a
                    // snackbar shown, and no upgrade is tried.
                    if (b2_2.w0(str)) {
                        Ln.e("SphereBenefitsFragment", "Upgrade to Annual failed due to null productId");
                        SnackbarUtils.show(sphereBenefitsFragment.requireActivity(), sphereBenefitsFragment.getString(R.string.upgrade_to_annual_failed));
                    } else {
                        sphereBenefitsFragment.upgradeToAnnual();
                    }
                    return null;
                case 5:
                    return ((PurchaseManager) this.target).productFetcher.fetchProducts((List) task.getResult());
                case 6:
                    SubscriptionState.Builder result = (SubscriptionState.Builder) this.target;
                    // webState ends as 3 when the fetch fails, 1 with no active web subscription,
                    // and 2 with one. A SubscriptionState is built from the builder in every case.
                    if (task.isFaulted()) {
                        Ln.w("AbstractPurchaseRestoreManager", task.getError(), "there was an error when fetching web subscription");
                        result.webState = 3;
                    } else {
                        result.webSubscription = (WebSubscription) task.getResult();
                        // hasActiveSubscription() ^ true is its negation, so inactive gives 1 and
                        // active gives 2.
                        result.webState = result.webSubscription.hasActiveSubscription() ^ true ? 1 : 2;
                    }
                    return new SubscriptionState<>(result);
                case 7:
                    ((ConfigSourceImpl) this.target).handleFetchTask(task);
                    return null;
                case 8:
                    // The task's result is ignored; the remote source's observeAll value is passed
                    // on.
                    return ((HybridDataSource) this.target).remoteSource.observeAll();
                case 9:
                    CircleStateHolder circleStateHolder = ((UserAuthManager) this.target).featureFlagProvider;
                    // The feed cache and the joined circles are cleared before the topic
                    // subscriptions are resynced, so the resync starts from cleared state.
                    circleStateHolder.eventBus.clearCache2();
                    circleStateHolder.joinedState.clear();
                    // The chain continues with the task from updateTopics, so later steps run
                    // after the topic resync.
                    return circleStateHolder.repository.updateTopics();
                case 10:
                    // Final step of the backup restore queue. On failure it runs catchHandler's
                    // recovery, then runs finallyHandler's cleanup whatever the outcome, and only
                    // then passes the outcome on.
                    OperationQueue operationQueue = (OperationQueue) this.target;
                    operationQueue.getClass();
                    Ln.i("BackupRestoreQueue", "performing final jobs");
                    if (task.isFaulted()) {
                        SyncAndCleanStep syncAndCleanStep = operationQueue.catchHandler;
                        if (syncAndCleanStep != null) {
                            Exception error2 = task.getError();
                            RestoreBackupUseCase restoreBackupUseCase = syncAndCleanStep.restoreUseCase;
                            restoreBackupUseCase.getClass();
                            Ln.e("RestoreBackupUseCase", error2, "Backup restore failed - recovering from fail");
                            SquidDatabase squidDatabase = restoreBackupUseCase.syncManager;
                            // The live database path is read before the database is closed; it is
                            // the target the snapshot is copied over.
                            File file = new File(squidDatabase.w().d());
                            File snapshotFile = restoreBackupUseCase.fileStore.getFileIn("restore_snapshot", "snapshot.db");
                            // Recovery needs a saved snapshot. Without one, nothing is restored
                            // here and only the cleanup below runs.
                            if (snapshotFile.exists()) {
                                // The database is closed and deleted, and the snapshot copied in,
                                // under its exclusive lock, so no other caller opens (and creates)
                                // an empty database there first; it reopens on its next use.
                                squidDatabase.a();
                                try {
                                    synchronized (squidDatabase.c) {
                                        squidDatabase.e(true);
                                    }
                                    Files.copy(snapshotFile, file);
                                } finally {
                                    squidDatabase.N();
                                }
                                Ln.i("RestoreBackupUseCase", "Restored DB from a snapshot");
                                restoreBackupUseCase.closeAll();
                                // After the copy, the stored app language tag is applied again; an
                                // empty stored tag is skipped.
                                String appLanguage = restoreBackupUseCase.fileManager.storage.getString("dbInit_appLanguage", "");
                                if (!appLanguage.isEmpty()) {
                                    restoreBackupUseCase.dbSession.setLanguageTag(appLanguage);
                                }
                            }
                        }
                    }
                    PrepareRestoreTask prepareRestoreTask = operationQueue.finallyHandler;
                    if (prepareRestoreTask != null) {
                        boolean succeeded = !task.isFaulted();
                        Exception error3 = task.getError();
                        RestoreBackupUseCase restoreBackupUseCase2 = prepareRestoreTask.owner;
                        restoreBackupUseCase2.getClass();
                        Ln.i("RestoreBackupUseCase", "Finalizing");
                        // The snapshot is deleted on every completion, so a later failed restore
                        // cannot bring back a snapshot left from this run.
                        restoreBackupUseCase2.fileStore.getFileIn("restore_snapshot", "snapshot.db").delete();
                        Notifier operationNotifier = restoreBackupUseCase2.notifier;
                        operationNotifier.getClass();
                        operationNotifier.operationManager.enqueue(SubscribeToFeedOperation.create());
                        // Clears the restore flags, restore state, the pending queue and
                        // preferences, so that a new restore can start.
                        restoreBackupUseCase2.restoreStarted = false;
                        ((DatabaseCorruptionHandler) restoreBackupUseCase2.sessionHolder).setRestoreState(null);
                        BehaviourEventTracker behaviourEventTracker = restoreBackupUseCase2.api;
                        behaviourEventTracker.getClass();
                        behaviourEventTracker.pendingQueue = new CancellationTokenSource();
                        restoreBackupUseCase2.preferences.clear();
                        restoreBackupUseCase2.restoreCancelled = false;
                        // Every pending entry is given a FailureNotifier that carries this run's
                        // error and success flag.
                        restoreBackupUseCase2.pendingFiles.stream().forEach(new FailureNotifier(error3, succeeded));
                        restoreBackupUseCase2.backupClient.reset();
                    }
                    // Success is passed on as GarviDexModel.INSTANCE. Failure rethrows the
                    // original error after recovery and cleanup.
                    if (!task.isFaulted()) {
                        return GarviDexModel.INSTANCE;
                    }
                    throw task.getError();
                case 11:
                    RestoreBackupUseCase restoreBackupUseCase3 = (RestoreBackupUseCase) this.target;
                    restoreBackupUseCase3.getClass();
                    // A failure is returned as a failed task, not thrown. On success the versions
                    // are marked as fetched before the Android entry is passed on.
                    if (task.isFaulted()) {
                        return Task2.forError(task.getError());
                    }
                    restoreBackupUseCase3.dataStore.markVersionsFetched();
                    return Task2.forResult(((Versions) task.getResult()).getAndroid());
                case 12:
                    CirclesRepositoryImpl circlesRepositoryImpl = (CirclesRepositoryImpl) this.target;
                    Optional<CirclesDiscoverConfigJson> config = circlesRepositoryImpl.discoverConfig.getConfig();
                    // A faulted task or a missing discover config gives an empty section list,
                    // reported through crashInDebug.
                    if (task.isFaulted() || !config.isPresent()) {
                        RuntimeAssert.crashInDebug(task.getError(), "No Circles Discover config available");
                        return new ArrayList();
                    }
                    List<CircleConfig> list2 = (List) task.getResult();
                    CirclesDiscoverConfigJson circlesDiscoverConfigJson = config.get();
                    List<String> joinedCircleIds = circlesRepositoryImpl.membershipSource.getIds();
                    ArrayList arrayList = new ArrayList(circlesDiscoverConfigJson.getSections().size());
                    for (CirclesDiscoverSectionJson next : circlesDiscoverConfigJson.getSections()) {
                        String version = circlesDiscoverConfigJson.getVersion();
                        ArrayList arrayList2 = new ArrayList(next.getCircleIds().size());
                        for (String str2 : next.getCircleIds()) {
                            CircleConfig obj = null;
                            // The scan does not stop at a match, so when ids repeat in the config
                            // list the last match wins.
                            for (CircleConfig circleConfig : list2) {
                                if (circleConfig.getId().equals(str2)) {
                                    obj = circleConfig;
                                }
                            }
                            // An id with no config is logged and skipped. Example: a section with
                            // ids a and b, where only b has a config, yields one item, b.
                            if (obj == null) {
                                Ln.wtf("CirclesDiscoverDataMapper", "Discover version=%s: Circle with id=%s is not available", version, str2);
                            } else {
                                // Each item records whether the user's membership ids contain this
                                // circle id.
                                arrayList2.add(new DiscoverCircleItem(obj, joinedCircleIds.contains(str2)));
                            }
                        }
                        // A section left with no items is logged and dropped, so the result keeps
                        // config order but may hold fewer sections.
                        if (arrayList2.isEmpty()) {
                            Ln.wtf("CirclesDiscoverDataMapper", "Discover version=%s: Not a single available circle in section title=%s", circlesDiscoverConfigJson.getVersion(), next.getTitle());
                        } else {
                            arrayList.add(new DiscoverCirclesSection(arrayList2, Optional.ofNullable(next.getTitle()), Optional.ofNullable(next.getSubtitle())));
                        }
                    }
                    return arrayList;
                case 13:
                    ((CircleFeedPresenter) this.target).getClass();
                    List list3 = (List) task.getResult();
                    // At least one post must pass PredicateFilter(5), or be a post with its menu
                    // actions (posts.ActionItem, as the feed's sort wraps each post). The full
                    // unfiltered list is returned, though. A null list also counts as nothing loaded.
                    if (list3 == null || ((List) list3.stream().filter(new PredicateFilter(5).or(posts.ActionItem.class::isInstance)).collect(Collectors.toList())).isEmpty()) {
                        throw new IllegalAccessException("No posts loaded from cache");
                    }
                    return list3;
                case 14:
                    LiveFeed liveFeed = (LiveFeed) this.target;
                    // On failure the error is logged at info level, and o2_2.f is passed on in
                    // place of the member list.
                    if (!task.isFaulted()) {
                        return ((CircleMembersResponse) task.getResult()).getPayload().getMembers();
                    }
                    Ln.i("LoadMembersUseCase", task.getError(), "Cannot load members from remote for feed: %s", liveFeed.getId());
                    return o2_2.f;
                case 15:
                    ValueSorter valueSorter = (ValueSorter) this.target;
                    valueSorter.getClass();
                    // The map's values are copied into a list and sorted ascending by the long key
                    // from ValueTimestampKey; the map keys are ignored.
                    return (List) new ArrayList(((Map) task.getResult()).values()).stream().sorted(Comparator.comparingLong(new ValueTimestampKey())).collect(Collectors.toList());
                case 16:
                    ItemSorter itemSorter = (ItemSorter) this.target;
                    itemSorter.getClass();
                    List arrayList3 = new ArrayList(((Map) task.getResult()).values());
                    // Same as case 15, but sorts the copied values in place with SortKeyComparator
                    // kind 8.
                    Collections.sort(arrayList3, new SortKeyComparator(8));
                    return arrayList3;
                case 17:
                    TrainingSyncTask trainingSyncTask = (TrainingSyncTask) this.target;
                    trainingSyncTask.getClass();
                    Training training = (Training) task.getResult();
                    // Refreshes the training with false as the second argument, then chains
                    // DispatchTask kind 21 on the same training through onSuccessTask.
                    return trainingSyncTask.trainingRepository.refresh(training, false).onSuccessTask(new DispatchTask(21, trainingSyncTask, training));
                case 18:
                    RitualPresenter ritualPresenter = (RitualPresenter) this.target;
                    ritualPresenter.getClass();
                    // The task is handed to withView for the view update, and the habit result is
                    // passed on to the next continuation.
                    ritualPresenter.withView(new SwitchTask(22, ritualPresenter, task));
                    return (HabitModel) task.getResult();
                case 19:
                    RoutinePresenter routinePresenter = (RoutinePresenter) this.target;
                    routinePresenter.getClass();
                    routinePresenter.withView(new ViewUpdateAction(2, task));
                    return null;
                case 20:
                    RitualBuilder ritualBuilder = (RitualBuilder) this.target;
                    ritualBuilder.getClass();
                    // A false result completes with null, so no skill goal is created.
                    if (!((Boolean) task.getResult()).booleanValue()) {
                        return Task2.forResult((Object) null);
                    }
                    // The habit is added to the ritual unless the ritual already holds it (then null).
                    return Task2.forResult(ritualBuilder.generator.createSkillGoal(ritualBuilder.ritual, ritualBuilder.userHabits, ritualBuilder.habit));
                case 21:
                    ((ResultHandler) this.target).handleTask(task);
                    return null;
                case 22:
                    Capture capture = (Capture) this.target;
                    Dravovio dravovio = (Dravovio) task.getResult();
                    // Standard-type items store their color in the capture, and all others store
                    // their CTA color. The item itself is passed on.
                    if (dravovio.isStandardType()) {
                        capture.setValue(dravovio.getColor());
                    } else {
                        capture.setValue(dravovio.getCtaColor());
                    }
                    return dravovio;
                case 23:
                    WeeklyChallengePresenter weeklyChallengePresenter = (WeeklyChallengePresenter) this.target;
                    weeklyChallengePresenter.getClass();
                    weeklyChallengePresenter.navigationState.trackEventWithProperties("Restart Journey Fresh Start", new AnalyticsEvent.EventParams("Screen", "MainActivity"));
                    weeklyChallengePresenter.withView(new StaticViewAction(7));
                    return null;
                case 24:
                    DownloadPresenterImpl downloadPresenterImpl = (DownloadPresenterImpl) this.target;
                    downloadPresenterImpl.getClass();
                    downloadPresenterImpl.withView(new RitualCallbackDispatcher(7, downloadPresenterImpl, task));
                    return null;
                case 25:
                    HabitNotePresenter habitNotePresenter = (HabitNotePresenter) this.target;
                    habitNotePresenter.getClass();
                    AnalyticsEvent.EventParams eventParams = AnalyticsEvent.EventParams.EMPTY;
                    // When a habit is loaded, the event carries its name as Value and its uid as
                    // Id; otherwise it is sent with empty params.
                    habitNotePresenter.analytics.trackEventWithProperties("Note Written", habitNotePresenter.loadedHabit.isPresent() ? new AnalyticsEvent.EventParams("Value", habitNotePresenter.loadedHabit.get().getName(), "Id", habitNotePresenter.loadedHabit.get().getUid()) : eventParams);
                    return null;
                case 26:
                    ChallengeTimerImpl challengeTimerImpl = (ChallengeTimerImpl) this.target;
                    challengeTimerImpl.getClass();
                    Ln.d("DownloadProgressTimerImpl", "Minimum Wait Time Countdown reached");
                    // Marks that the minimum wait countdown has finished; the task's result is not
                    // used.
                    challengeTimerImpl.warningReached = true;
                    return null;
                case 27:
                    FirstDravoVioSaver firstDravoVioSaver = (FirstDravoVioSaver) this.target;
                    firstDravoVioSaver.getClass();
                    RitualType ritualType = (RitualType) task.getResult();
                    UserStorage userStorage = firstDravoVioSaver.appData;
                    RitualType onboardingTargetRitual = userStorage.getOnboardingTargetRitual();
                    // Stores the ritual type only when it is non-null and differs from the stored
                    // target. The four onboarding hour and minute keys are then removed, so times
                    // saved for the old target are dropped.
                    if (!(ritualType == null || ritualType == onboardingTargetRitual)) {
                        userStorage.store.putString("onboardingTargetRitual", ritualType.toString());
                        Storage storage = userStorage.store;
                        storage.removeIfPresent("onboardingHour");
                        storage.removeIfPresent("onboardingMinute");
                        storage.removeIfPresent("onboardingHourWeekend");
                        storage.removeIfPresent("onboardingMinuteWeekend");
                    }
                    return null;
                case 28:
                    // Puts the task's string in place of the SUBSCRIPTION_STATUS placeholder and
                    // passes the result of withPlaceholder on.
                    return ((TextFormatter) this.target).withPlaceholder("{{SUBSCRIPTION_STATUS}}", (String) task.getResult());
                default:
                    // Any kind not matched above, including negative ones, lands here.
                    DefaultSettingsSyncPresenter defaultSettingsSyncPresenter = (DefaultSettingsSyncPresenter) this.target;
                    defaultSettingsSyncPresenter.getClass();
                    // showSettings is MultiCallback's unnamed kind (1 is the program screen's showProgram).
                    defaultSettingsSyncPresenter.withView(new MultiCallback(defaultSettingsSyncPresenter, 0));
                    return null;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw never completes normally. The original
            // throwable leaves unwrapped, checked exceptions included.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time. The call site infers T as
        // RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }
}
