/*
 * A single callback object that implements several callback interfaces and chooses its behaviour
 * by dispatchId, reading primary, secondary and tertiary as whatever objects that id needs.
 * onResult, apply and accept2 use the captured values without looking at the id. accept,
 * transform, invoke and apply3 each switch on it, and an id their cases don't list falls to that
 * method's default. apply3 sends the task-continuation ids into transform and id 7 into accept,
 * and it handles the event-store cursor reads itself. Every branch casts its captured values, so a
 * callback built with the wrong types for its id fails with ClassCastException only when that
 * branch runs.
 */
package app.camera2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;

import androidx.compose.ui.platform.b2_2;

import app.circles.create.TorsaBexCallbacks;
import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.billing.PurchaseState;
import app.callbacks4.LorviTroPresenterImpl;
import app.callbacks4.LorviTroView;
import app.camera3.PendingCircleUploads;
import tutorialsteps.BaseTutorialStep;
import app.content4.DispatchTask;
import app.challenges.Challenge;
import app.challenges.ChallengeDetailsPresenter;
import sharing.ShareChannel;
import circlemodel.CircleSetupConfig;
import app.circles2.CirclesRepository;
import circles3.CachedCircle;
import torsabex.TorsaBexRepository;
import app.coaching.presenter.CoachingPresenter;
import coaching2.ActionDispatcher;
import coaching2.CoachingPresenter2;
import app.garvidex.sync.GarviDexSyncTask;
import app.async.ResultContinuation;
import app.deferred.DeferredPostAction;
import app.dispatch.DispatchAction;
import app.download2.DownloadProgressReporter;
import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;
import app.editorial.ValueExtractor;
import app.encoding.CursorLogger;
import app.eventstore.CursorQuery;
import app.eventstore.EventRecord;
import app.eventstore.EventStoreConfig;
import app.feed.Feed;
import app.feed.FeedConfig;
import app.feed.PostAuthor;
import content.ContentItem;
import app.feed.PostOwner;
import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;
import app.geometry.Frame;
import app.challenge3.ChallengeIntroPresenter;
import editorial3.CaseMapper;
import app.journal.SaveViewAction;
import app.journal.StoreJournalEntryUseCase;
import app.journal2.JournalEditorPresenter;
import app.journal.JournalEntry;
import app.callables.IndexedCallable;
import functions.IndexedFunction;
import usecase.ChangeUserLanguageUseCase;
import app.listeners.ListenerList;
import app.logging.Logs;
import app.camera.impl.Measurement;
import app.camera.impl.ViewState;
import app.metrics.GlobalMetrics;
import app.metrics.Group;
import app.metrics.Record;
import app.metrics.Stats;
import app.metrics.StorageMetrics;
import app.metrics.Window;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import app.naming.Names;
import app.prefetch2.TransportType;
import app.prefetch2.FileSaver;
import app.prefetch2.ProcessorHolder;
import app.lorvitro.RitualPlan;
import app.postdetails.CommentResultHandler;
import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;
import app.postdetails.ResultHandler;
import app.profile2.ProfileTaskAdapter;
import app.progress.ProgressFormatter;
import app.purchase.BillingEnvironment;
import app.recipes.RecipePresenter;
import app.content.sync.ContentRemoteApi;
import app.repository.TrainingStepRepository;
import contentwrap.WrappedItem;
import storage.SettingsStore;
import app.share.ShareScreens;
import share.ui.GenericSharePresenter;
import app.sync3.SyncAllContentUseCase;
import app.sync.SyncMode;
import app.task.Capture;
import app.task.Task2;
import app.task.TaskCompletionSource2;
import app.camera.impl.Strings;
import app.threading.Threads;
import app.transport.Event;
import app.transport.Payload;
import app.transport.SessionHelper;
import app.today.StepExecutor;
import app.today.TutorialStepHandler;
import app.challenge.mapping.ChallengeGroupMapper;
import app.ui.tabs.FilterPredicate;
import app.viewactions.RecipeViewAction;
import app.wiring.CircleIdMatcher;
import app.wiring.SyncJoinedCirclesUseCase2;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.Purchase;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.TrainingStepApiMapper;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;
import co.sylavik.shared.feature.circles.createcircle.model.UpdateCircleResponseJson;
import co.sylavik.shared.feature.sydetor.config.data.SoldeRexConfigJson;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.operation.SyncAllContentOperation;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Multi-purpose callback: dispatchId selects the behaviour and the meaning of the three captured values.
 */
public final class DispatchingCallback implements Measurement.Listener, Callback, ThrowingFunction, BasePresenter.ViewAction, app.function.Callback, com.applovin.exoplayer2.l.p_2.a_2, CursorQuery.Function, ListenerList.Event {
    /**
     * The three captured values are untyped; each dispatchId branch casts them to the types it
     * needs, so their meaning changes from id to id.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Set once, at construction, and never changed; it picks the switch branch in accept,
     * transform, invoke and apply3.
     */
    public final int dispatchId;

    /**
     * Stores the id and the three values as given, with no checks, so a null or mistyped value
     * shows up only when the matching branch casts or dereferences it.
     */
    public DispatchingCallback(int dispatchId, Object primary, Object secondary, Object tertiary) {
        this.dispatchId = dispatchId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Keeps the camera view's rotation in step with a measurement: the measured rotation minus the
     * view state's base rotation, wrapped into the range 0 to 359.
     */
    @Override
    public final void onResult(Measurement.Result result) {
        final ViewState state = (ViewState) this.primary;
        final RotatingSurface this_cameraView = (RotatingSurface) this.tertiary;
        // E.g. a measured 90 minus a base of 180 gives -90; -90 % 360 is -90, adding 360 gives
        // 270, and 270 % 360 stays 270.
        int rotation = result.getRotationDegrees() - state.getBaseRotation();
        RectF rectF = Frame.BOUNDS;
        // normalize into [0, 360)
        int normalizedRotation = ((rotation % 360) + 360) % 360;
        // The main-thread check comes before the view's rotation field is written.
        Threads.checkMainThread();
        // The field is written only when the value differs, so a repeated measurement leaves it as
        // it is.
        if (this_cameraView.rotation != normalizedRotation) {
            this_cameraView.rotation = normalizedRotation;
        }
    }

    @Override
    public final Object apply() {
        // The captured values are, in order, the manager, the rule key and the triggered event.
        PendingNotificationManager manager = (PendingNotificationManager) this.primary;
        String key = (String) this.secondary;
        TriggeredEvent event = (TriggeredEvent) this.tertiary;
        // Ignores dispatchId: evaluates the rule with this id for the event (the evaluation
        // PendingNotificationManager.isEligible wraps in an Attempt).
        return manager.ruleEngine.evaluateEvent(key, event);
    }

    /**
     * Acts on a finished task for a LorviTroPresenterImpl: primary is the presenter, secondary the
     * habit event and tertiary the task whose result decides what the view shows.
     */
    @Override
    public final void accept2(ScreenNamed presenterView) {
        LorviTroPresenterImpl lorviTroPresenter2 = (LorviTroPresenterImpl) this.primary;
        HabitEventType habitEvent = (HabitEventType) this.secondary;
        Task2 task = (Task2) this.tertiary;
        LorviTroView view = (LorviTroView) presenterView;
        AnalyticsTracker analytics = lorviTroPresenter2.analyticsLogger;
        // The current screen name is the id in the tracked content event.
        String ritualId = lorviTroPresenter2.currentScreenName();
        // The presenter's pending delays are cancelled and the finish tracked for every task
        // result, before the view is chosen.
        lorviTroPresenter2.cancelSource.cancel();
        analytics.trackContentEvent(ritualId, Boolean.FALSE, lorviTroPresenter2.currentRitual, habitEvent);
        // A RitualPlan result and a Screen result both show full progress before their own screen;
        // a null result dismisses the view, and any other result leaves the view unchanged.
        boolean isRitualPlan = task.getResult() instanceof RitualPlan;
        ProgressFormatter progressFormatter = lorviTroPresenter2.progressFormatter;
        if (isRitualPlan) {
            // Progress is the ritual with its habit count, e.g. 5 of 5 habits.
            view.showProgress(progressFormatter.format(new WrappedItem(lorviTroPresenter2.currentRitual, lorviTroPresenter2.habitList.size())), true);
            view.showRitualResult((RitualPlan) task.getResult(), habitEvent);
        } else if (task.getResult() instanceof Screen) {
            view.showProgress(progressFormatter.format(new WrappedItem(lorviTroPresenter2.currentRitual, lorviTroPresenter2.habitList.size())), true);
            view.showCongratScreen((Screen) task.getResult());
        } else {
            if (task.getResult() == null) {
                view.dismissView();
            }
        }
    }

    /**
     * Consumer-style handler chosen by dispatchId; the type of the delivered obj depends on the
     * id: a PurchaseState for 2, a circle response for 3, a GarviDexEntry for 6, a Boolean for 7
     * and a String for the default.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.dispatchId) {
            case 1:
                BaseTransientBottomBar snackBar = (BaseTransientBottomBar) this.primary;
                BaseActivity sourceActivity = (BaseActivity) this.tertiary;
                // The snackbar call comes before the source activity is finished, and this happens
                // whatever value was delivered.
                snackBar.b(3);
                ShareScreens.finish(sourceActivity, true);
                break;

            case 2:
                PurchaseManager purchaseManager = (PurchaseManager) this.primary;
                Purchase purchase = (Purchase) this.secondary;
                BillingEnvironment billingEnvironment = (BillingEnvironment) this.tertiary;
                PurchaseState billingState = (PurchaseState) obj;
                // The purchase is tracked with a flag that is true for every billing state except
                // NOT_USED; the last argument is always false here.
                purchaseManager.trackPurchase2(purchase, billingEnvironment, billingState != PurchaseState.NOT_USED, false);
                break;

            case 3:
                PendingCircleUploads this_joinCircle = (PendingCircleUploads) this.primary;
                String localId = (String) this.secondary;
                CirclesRepository circlesRepository = (CirclesRepository) this.tertiary;
                UpdateCircleResponseJson result = (UpdateCircleResponseJson) obj;
                SettingsStore settingsStore = this_joinCircle.settingsStore;
                // The local selection flag is cleared only when localId is selected and the
                // repository has a current user id.
                boolean selected = settingsStore.isSelected(localId);
                Optional<String> currentUserId = circlesRepository.getCurrentUserId();
                // hasUserId needs a present id for which b2_2.v0 returns false; because of the
                // short-circuit, get is never called on an empty Optional.
                boolean hasUserId = currentUserId.isPresent() && !b2_2.v0(currentUserId.get());
                if (selected && hasUserId) {
                    settingsStore.setSelected(localId, false);
                }
                // The returned circle is mapped and saved before the pending entry is deleted, so
                // a failing save leaves localId pending.
                // (as UpdateSuccessCallback 3 caches an updated circle)
                List remoteCircles = Collections.singletonList(result.circle);
                // mapCircleEntries and cacheCircles take lists, so the one returned circle is
                // passed as a one-element list.
                List<CachedCircle> localCircles = this_joinCircle.circleMapper.mapCircleEntries(remoteCircles);
                this_joinCircle.circleStore.cacheCircles(localCircles);
                this_joinCircle.pendingCircles.delete(localId);
                break;

            case 6:
                // coaching2.CoachingPresenter.loadEntry: the loaded entry is downloaded through the
                // presenter's GarviDexDownloadManager.
                coaching2.CoachingPresenter this_downloadSeries = (coaching2.CoachingPresenter) this.primary;
                String garviDexId = (String) this.secondary;
                CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint) this.tertiary;
                GarviDexEntry seriesEntry = (GarviDexEntry) obj;
                this_downloadSeries.downloadManager.startDownload(seriesEntry);
                break;

            case 7:
                final PostDetailsPresenter this_insertPost = (PostDetailsPresenter) this.primary;
                ContentItem params = (ContentItem) this.secondary;
                final String parentId = (String) this.tertiary;
                Boolean postSaved = (Boolean) obj;
                // A true answer stores DeferredPostAction 2 with these params and this parent id,
                // then dispatches ActionDispatcher 4 to the view; false runs the task chain below.
                // A null obj throws NullPointerException when it is unboxed here.
                if (postSaved) {
                    this_insertPost.setDeferredAction(new DeferredPostAction(2, params, parentId));
                    this_insertPost.onView(new ActionDispatcher(4));
                } else {
                    // The chain starts from IndexedCallable 13 and passes the presenter, parentId
                    // and params through numbered handlers. The two continueWithTask steps are
                    // given Task2.UI_THREAD_EXECUTOR; the onSuccess and onSuccessTask steps get no
                    // executor.
                    Task2.call(new IndexedCallable(13, this_insertPost, null))
                            .onSuccess(new CommentResultHandler(this_insertPost, parentId, 1))
                            .onSuccess(new ResultHandler(this_insertPost, 0))
                            .onSuccessTask(new ResultContinuation(8, this_insertPost, params, parentId))
                            .continueWithTask(new CommentResultHandler(this_insertPost, parentId, 0), Task2.UI_THREAD_EXECUTOR, null)
                            .onSuccessTask(new DispatchTask(15, this_insertPost, params))
                            .continueWithTask(new ResultHandler(this_insertPost, 1), Task2.UI_THREAD_EXECUTOR);
                }
                break;

            case 8:
                PostDetailsPresenter this_reportPost = (PostDetailsPresenter) this.primary;
                PostAuthor author = (PostAuthor) this.secondary;
                PostOwner reportedUser = (PostOwner) this.tertiary;
                // The reported comment's confirmation.
                this_reportPost.onView(PostDetailsView::showReportedMessage);
                // The event carries the author's type under Type and the reported user's id under
                // Id.
                AnalyticsEvent.EventParams params2 = new AnalyticsEvent.EventParams("Type", author.type, "Id", reportedUser.getId());
                this_reportPost.eventTracker.trackEventWithProperties("Feed Comment Reported", params2);
                break;

            case 10:
                StoreJournalEntryUseCase storeJournalEntryUseCase = (StoreJournalEntryUseCase) this.primary;
                String oldFilePath = (String) this.secondary;
                Optional newFilePath = (Optional) this.tertiary;
                // The old file is deleted only when b2_2.v0 and b2_2.z0 are both false for
                // oldFilePath and it differs from the new path, where an empty Optional counts as
                // an empty string. A failed delete is only logged. E.g. old a.jpg with new a.jpg
                // keeps the file; old a.jpg with an empty new path deletes it.
                if (!b2_2.v0(oldFilePath) && !b2_2.z0(oldFilePath) && !((String) newFilePath.orElse("")).equals(oldFilePath) && !storeJournalEntryUseCase.fileStorage.deletePath(oldFilePath)) {
                    Ln.e("StoreJournalEntryUseCase", "Could not delete file at path: %s", new Object[]{oldFilePath});
                }
                break;

            case 11:
                JournalEditorPresenter this_trackEntryAdded = (JournalEditorPresenter) this.primary;
                JournalEntry journalEntry = (JournalEntry) this.secondary;
                String entryFormat = (String) this.tertiary;
                // The event pairs the entry id with the format string captured in tertiary.
                AnalyticsEvent.EventParams params3 = new AnalyticsEvent.EventParams("Id", journalEntry.getId(), "Type", entryFormat);
                this_trackEntryAdded.analytics.trackEventWithProperties("Journal Entry Added", params3);
                break;

            case 13:
                BasePresenter sharePresenter = (GenericSharePresenter) this.primary;
                ShareData shareData = (ShareData) this.secondary;
                ShareChannel shareChannel = (ShareChannel) this.tertiary;
                // The share data and channel reach the view through DispatchAction 10, whatever
                // value was delivered.
                sharePresenter.onView(new DispatchAction(10, shareData, shareChannel));
                break;

            case 15:
                final TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) this.primary;
                BaseTutorialStep handler = (BaseTutorialStep) this.secondary;
                final StepExecutor step = (StepExecutor) this.tertiary;
                Integer initialStep = TutorialStepHandler.DELAY_MS;
                // The step's element and the executor go to the handler's dispatchStep, whatever
                // value was delivered.
                tutorialStepHandler.dispatchStep(handler.element, step);
                break;

            case 20:
                final BasePresenter this_downloadRecipe = (RecipePresenter) this.primary;
                Capture mediaType = (Capture) this.secondary;
                Capture book = (Capture) this.tertiary;
                // RecipeViewAction 27 gets the presenter itself plus both captures, and it runs
                // against the presenter's view.
                this_downloadRecipe.onView(new RecipeViewAction(27, this_downloadRecipe, mediaType, book));
                break;

            default:
                // Reached for every unlisted id (FileSaver's id 22); primary must also be a
                // FileSaver.SourceCallback for the cast below.
                ProcessorHolder.Callback this_mapWithStatus = (ProcessorHolder.Callback) this.primary;
                Capture status = (Capture) this.secondary;
                final String playlistUrl = (String) obj;
                // The status capture must hold a non-null TransportType; otherwise requireNonNull
                // throws NullPointerException.
                TransportType it = (TransportType) status.getValue();
                Objects.requireNonNull(it);
                FileSaver.SourceCallback cacheListener = (FileSaver.SourceCallback) this_mapWithStatus;
                // Only CACHE sends TorsaBexCallbacks 12 with the playlist url to the source
                // presenter's view; any other transport type does nothing.
                if (it == TransportType.CACHE) {
                    TorsaBexCallbacks textAction = new TorsaBexCallbacks(playlistUrl, 12);
                    cacheListener.getPresenter().onView(textAction);
                }
                break;
        }
    }

    /**
     * The continuation steps of ThrowingFunction.apply3 (which hands the ids below here) and of
     * ChangeUserLanguageUseCase's direct call.
     */
    public final Object transform(Object obj) throws ApiException {
        // obj is the result of the preceding step, and the id decides how that result is read and
        // what is returned for the next step.
        switch (this.dispatchId) {
            case 4:
                SyncJoinedCirclesUseCase2 this_syncJoinedCirclesInternal = (SyncJoinedCirclesUseCase2) this.primary;
                Capture joinedCircleIds = (Capture) this.secondary;
                List syncedIds = (List) this.tertiary;
                List pagedCircles = (List) obj;
                // The joined circles that CircleIdMatcher keeps are left before the remote circles are
                // joined.
                List<String> leftCircleIds = (List<String>) ((List) joinedCircleIds.getValue()).stream().filter(new CircleIdMatcher(pagedCircles, 0)).collect(Collectors.toList());
                // Each matched id is left one at a time before joinFromRemote runs, so a leave
                // that throws stops the remote join.
                for (String circleId : leftCircleIds) {
                    this_syncJoinedCirclesInternal.joinedState.leave(circleId);
                }
                // The result is whatever joinFromRemote returns for this page and the synced ids.
                return this_syncJoinedCirclesInternal.joinFromRemote(pagedCircles, syncedIds);

            case 5:
                // Only secondary and tertiary are read here; secondary must also be a Feed.Builder
                // for the cast below.
                FeedConfig.Builder feedConfigBuilder = (FeedConfig.Builder) this.secondary;
                Optional onboardingSetup = (Optional) this.tertiary;
                List posts = (List) obj;
                // The welcome post is shown only when the post list is empty and the onboarding
                // setup has the WELCOME_POST step.
                boolean showWelcomePost = posts.isEmpty() && TorsaBexRepository.hasStep(onboardingSetup, CircleSetupConfig.TorsaBexStep.WELCOME_POST);
                Feed.Builder feedBuilder = (Feed.Builder) feedConfigBuilder;
                feedBuilder.shouldShowWelcomePost = showWelcomePost;
                // missing collects the names of unset builder fields, each with a leading space.
                // E.g. with coverPhoto and shouldShowDescription unset it becomes " coverPhoto
                // shouldShowDescription", and the message reads "Missing required properties:
                // coverPhoto shouldShowDescription".
                String missing;
                if (feedBuilder.coverPhoto == null) {
                    missing = " coverPhoto";
                } else {
                    missing = "";
                }
                if (feedBuilder.shouldShowCoverPhoto == null) {
                    missing = missing.concat(" shouldShowCoverPhoto");
                }
                if (feedBuilder.shouldShowDescription == null) {
                    missing = Strings.concat(missing, " shouldShowDescription");
                }
                // shouldShowWelcomePost was just set from a primitive boolean, so this check
                // cannot add its name.
                if (feedBuilder.shouldShowWelcomePost == null) {
                    missing = Strings.concat(missing, " shouldShowWelcomePost");
                }
                if (feedBuilder.shouldShowCircleJourney == null) {
                    missing = Strings.concat(missing, " shouldShowCircleJourney");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }
                // Every field is non-null by this point, because any null field threw above.
                return new Feed(feedBuilder.coverPhoto, feedBuilder.shouldShowCoverPhoto, feedBuilder.shouldShowDescription, feedBuilder.shouldShowWelcomePost, feedBuilder.shouldShowCircleJourney);

            case 9:
                GetHostableChallengesUseCase this_getChallenges = (GetHostableChallengesUseCase) this.primary;
                SoldeRexConfigJson hostConfig = (SoldeRexConfigJson) this.secondary;
                Set challengeIdNotAvailable = (Set) this.tertiary;
                List challenges = (List) obj;
                Ln.d("GetChallengeListUseCase", "getChallenges() finished. %d elements", new Object[]{Integer.valueOf(challenges.size())});
                // An empty challenge list throws MissingChallengesException instead of returning
                // an empty result.
                if (challenges.isEmpty()) {
                    throw new GetHostableChallengesUseCase.MissingChallengesException();
                }
                // Challenges are keyed by ValueExtractor 4, with values from IndexedFunction 24;
                // Collectors.toMap throws IllegalStateException when two challenges give the same
                // key.
                Map challengesBySlug = (Map) challenges.stream().collect(Collectors.toMap(new ValueExtractor(4), new IndexedFunction(24)));
                // Each group of the host config is mapped by ChallengeGroupMapper 1, which gets
                // the challenge map and the unavailable ids; the mapped stream goes through f_2.g
                // with 18 before it is collected.
                return (List) android.support.v4.media.session.f_2.g(18,
                        hostConfig.getGroups().stream().map(new ChallengeGroupMapper(this_getChallenges, challengesBySlug, challengeIdNotAvailable, 1))).collect(Collectors.toList());

            case 12:
                ChangeUserLanguageUseCase this_fetchConfig = (ChangeUserLanguageUseCase) this.primary;
                final SyncAllContentUseCase.ProgressCallback progressBroadcaster = (SyncAllContentUseCase.ProgressCallback) this.secondary;
                TaskCompletionSource2 sync = (TaskCompletionSource2) this.tertiary;
                Ln.i("ChangeUserLanguageUseCase", "force sync");
                // The progress callback is added to the notifier's listeners before the operation
                // is queued and content sync is started.
                this_fetchConfig.progressNotifier.listeners.add(progressBroadcaster);
                SyncAllContentOperation operation = new SyncAllContentOperation();
                this_fetchConfig.operationQueue.enqueue(operation);
                this_fetchConfig.contentSync.start();
                // Returns the task of the completion source in tertiary right away, not a sync
                // result; that task finishes only when the source is set.
                return sync.task;

            case 14:
                GarviDexSyncTask garviDexSyncTask = (GarviDexSyncTask) this.primary;
                final GarviDexJson garviDexJson = (GarviDexJson) this.secondary;
                final SyncMode syncMode = (SyncMode) this.tertiary;
                List coachingEntryList = (List) obj;
                // The series JSON is applied first, then its entries from obj, both with the same
                // sync mode; only then is a COACHING_SERIES request for the series object id
                // submitted.
                garviDexSyncTask.mapper.update(garviDexJson, syncMode, null);
                garviDexSyncTask.entryMapper.sync(coachingEntryList, syncMode, null);
                SyncRequest syncRequest = new SyncRequest(garviDexJson.getObjectId(), SyncRequest.Type.COACHING_SERIES);
                garviDexSyncTask.syncHelper.submit(syncRequest);
                // GarviDexModel.INSTANCE is the result once all three steps have run.
                return GarviDexModel.INSTANCE;

            case 16:
                TrainingDownloadManager this_applyRemoteUpdate = (TrainingDownloadManager) this.primary;
                final Training training = (Training) this.secondary;
                final Capture entryCapture = (Capture) this.tertiary;
                final List remoteUpdateSteps = (List) obj;
                String trainingId = training.getUid();
                TrainingStepRepository trainingStepRepository = this_applyRemoteUpdate.remoteTrainingApi;
                // The training's stored steps are loaded once, and each remote step's stored
                // counterpart is found among them with FilterPredicate 12.
                Collection oldArea = trainingStepRepository.findByTrainingUid(trainingId);
                List oldTrainingSteps = new ArrayList();
                List removedFiles = new ArrayList();
                // The download entry in the capture supplies the progress reporter for every file
                // update below.
                DownloadManager.DownloadEntry entry = (DownloadManager.DownloadEntry) entryCapture.getValue();
                Iterator iterator = remoteUpdateSteps.iterator();
                // A deleted remote step only queues its stored counterpart for removal, if there
                // is one. Any other step has its image and sound files updated and is mapped over
                // its stored counterpart, or over null when it is new, before database.J stores
                // it.
                while (iterator.hasNext()) {
                    RemoteTrainingStep remoteStep = (RemoteTrainingStep) iterator.next();
                    Optional past = oldArea.stream().filter(new FilterPredicate(remoteStep, 12)).findFirst();
                    if (remoteStep.isDeleted()) {
                        if (past.isPresent()) {
                            oldTrainingSteps.add((TrainingStep) past.get());
                        }
                    } else {
                        DownloadProgressReporter downloadProgressReporter = entry.progressReporter;
                        TrainingStepApiMapper trainingStepApiMapper = this_applyRemoteUpdate.fileDownloader;
                        RemoteFile remoteFile = remoteStep.getImageFile();
                        String tableName = Names.simpleName(TrainingStep.class);
                        ContentRemoteApi contentRemoteApi = trainingStepApiMapper.remoteApi;
                        contentRemoteApi.updateFile(remoteFile, downloadProgressReporter, tableName);
                        contentRemoteApi.updateFile(remoteStep.getSoundFile(), downloadProgressReporter, Names.simpleName(TrainingStep.class));
                        trainingStepRepository.database.J(trainingStepApiMapper.mapToObject((TrainingStep) past.orElse(null), remoteStep), 0);
                    }
                }
                Iterator removedIterator = oldTrainingSteps.iterator();
                while (removedIterator.hasNext()) {
                    TrainingStep removedStep = (TrainingStep) removedIterator.next();
                    // Each removed step's row is deleted by UID and its files are collected, so
                    // all files go in one deleteAll call after every row.
                    trainingStepRepository.database.m(TrainingStep.class, TrainingStep.uidColumn.i(removedStep.getUid()));
                    removedFiles.addAll(TrainingStepRepository.collectFiles(removedStep, null));
                }
                this_applyRemoteUpdate.fileStorage.deleteAll(removedFiles);
                return GarviDexModel.INSTANCE;

            case 17:
                // ChallengeIntroPresenter.setRole: for a free challenge the last joined live feed
                // is loaded and its hosting user captured (DispatchAction 26).
                final ChallengeIntroPresenter this_checkHabitExists = (ChallengeIntroPresenter) this.primary;
                Capture habitCapture = (Capture) this.secondary;
                final Capture entryIdCapture = (Capture) this.tertiary;
                final GarviDexModel entryResult = (GarviDexModel) obj;
                // An empty capture or a null mapped value gives FALSE, which yields
                // Task2.empty() without loading the feed.
                return ((Boolean) habitCapture.getOptional().map(new CaseMapper(16)).orElse(Boolean.FALSE)).booleanValue()
                        ? this_checkHabitExists.solneZoRepository.getLastJoinedFeed().continueWithTask(new DispatchAction(26, entryIdCapture, entryResult))
                        : Task2.empty();

            default:
                final BasePresenter this_saveToChallenges = (ChallengeDetailsPresenter) this.primary;
                final Challenge challenge = (Challenge) this.secondary;
                final Challenge source = (Challenge) this.tertiary;
                final Habit habit = (Habit) obj;
                // The view action gets the presenter, the habit from obj and both captured
                // challenges; this branch then returns null.
                this_saveToChallenges.onView(new SaveViewAction(this_saveToChallenges, habit, challenge, source, 3));
                return null;
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Only id 23 does anything: it passes the three captured values and obj to a_2.J, and
        // every other id returns with no effect.
        switch (this.dispatchId) {
            case 23:
                com.applovin.exoplayer2.a.a_2.J((com.applovin.exoplayer2.a.b_2.a_2) this.primary,
                        (com.applovin.exoplayer2.h.j_2) this.secondary, (com.applovin.exoplayer2.h.m_2) this.tertiary,
                        (com.applovin.exoplayer2.a.b_2) obj);
                break;
            default:
                break;
        }
    }

    @Override
    public final Object apply3(Object obj) {
        // Ids 4, 5, 9, 12, 14, 16 and 17 are task continuations (transform); id 24 reads events;
        // id 7 follows PostDetailsPresenter.onBlockSubmitted's sign-in check (its answer goes to
        // accept, the comment's branch); every other id builds the dropped-event Stats.
        switch (this.dispatchId) {
            case 7:
                accept(obj);
                return null;
            case 4:
            case 5:
            case 9:
            case 12:
            case 14:
            case 16:
            case 17:
                try {
                    return transform(obj);
                } catch (ApiException e) {
                    // rethrowUnchecked never returns, so the ApiException leaves this method as
                    // itself rather than wrapped.
                    throw rethrowUnchecked(e);
                }

            case 24:
                // Each cursor row becomes an EventRecord for the captured session, appended to the
                // list in secondary. Columns: 0 id, 1 name, 2 timestamp, 3 uptime, 4 encoding, 5
                // inline payload, 6 code, 7 inline flag.
                CursorQuery this_getEvents = (CursorQuery) this.primary;
                List events = (List) this.secondary;
                SessionHelper session = (SessionHelper) this.tertiary;
                Cursor cursor3 = (Cursor) obj;
                CursorLogger defaultEncoding = CursorQuery.DEFAULT_ENCODING;
                while (cursor3.moveToNext()) {
                    long eventId = cursor3.getLong(0);
                    // column 7 marks payloads stored inline rather than in event_payloads
                    boolean inlinePayload = cursor3.getInt(7) != 0;
                    Event.Builder builder = new Event.Builder();
                    builder.metadata = new HashMap<>();
                    builder.setName(cursor3.getString(1));
                    builder.timestamp = cursor3.getLong(2);
                    builder.uptime = cursor3.getLong(3);
                    if (inlinePayload) {
                        String payloadEncoding = cursor3.getString(4);
                        // A NULL encoding column falls back to DEFAULT_ENCODING; the same holds
                        // for the separately stored payloads below.
                        CursorLogger decodedPayload = payloadEncoding == null ? CursorQuery.DEFAULT_ENCODING : new CursorLogger(payloadEncoding);
                        byte[] payload = cursor3.getBlob(5);
                        builder.setPayload(new Payload(decodedPayload, payload));
                    } else {
                        String string2 = cursor3.getString(4);
                        CursorLogger cursorLogger = string2 == null ? CursorQuery.DEFAULT_ENCODING : new CursorLogger(string2);
                        SQLiteDatabase db = this_getEvents.getDatabase();
                        String[] summaryColumns = {"bytes"};
                        // The bytes come from this event's event_payloads rows in sequence_num
                        // order, and ProfileTaskAdapter 28 turns that cursor into one byte array.
                        byte[] bytes = (byte[]) CursorQuery.readCursor(db.query("event_payloads", summaryColumns, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num"), new ProfileTaskAdapter(28));
                        builder.setPayload(new Payload(cursorLogger, bytes));
                    }
                    // The code stays unset when column 6 is NULL.
                    if (!cursor3.isNull(6)) {
                        builder.code = Integer.valueOf(cursor3.getInt(6));
                    }
                    Event event = builder.build();
                    events.add(new EventRecord(eventId, session, event));
                }
                // The useful result is the filled events list, not the return value.
                return null;

            default:
                // Builds drop statistics: rows of log source, reason code and dropped count are
                // grouped by source in the accumulator map, then combined with a time window,
                // storage metrics and the app name into Stats.
                CursorQuery this_getEventsInternal = (CursorQuery) this.primary;
                Map accumulator = (Map) this.secondary;
                Stats.Builder stats = (Stats.Builder) this.tertiary;
                Cursor cursor = (Cursor) obj;
                CursorLogger fallbackEncoding = CursorQuery.DEFAULT_ENCODING;
                while (cursor.moveToNext()) {
                    String string = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    // Codes 1 to 6 map to named reasons; 0 and any other code give REASON_UNKNOWN,
                    // and only those other codes are logged. E.g. code 7 is logged and stored as
                    // REASON_UNKNOWN.
                    Record.Reason reason = Record.Reason.REASON_UNKNOWN;
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = Record.Reason.MESSAGE_TOO_OLD;
                        } else if (reasonCode == 2) {
                            reason = Record.Reason.CACHE_FULL;
                        } else if (reasonCode == 3) {
                            reason = Record.Reason.PAYLOAD_TOO_BIG;
                        } else if (reasonCode == 4) {
                            reason = Record.Reason.MAX_RETRIES_REACHED;
                        } else if (reasonCode == 5) {
                            reason = Record.Reason.INVALID_PAYLOD;
                        } else if (reasonCode == 6) {
                            reason = Record.Reason.SERVER_ERROR;
                        } else {
                            Logs.debug("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonCode));
                        }
                    }
                    long droppedCount = cursor.getLong(2);
                    // A source seen for the first time gets a new list, so all rows for one source
                    // end up in a single group, in cursor order.
                    if (!accumulator.containsKey(string)) {
                        accumulator.put(string, new ArrayList());
                    }
                    ((List) accumulator.get(string)).add(new Record(droppedCount, reason));
                }
                for (Map.Entry logEventDropped : (Set<Map.Entry>) accumulator.entrySet()) {
                    int defaultSize = Group.DEFAULT_SIZE;
                    new ArrayList<>();
                    // Each map entry becomes one Group holding an unmodifiable view of its record
                    // list.
                    Group group = new Group((String) logEventDropped.getKey(), Collections.unmodifiableList((List) logEventDropped.getValue()));
                    stats.groups.add(group);
                }
                // The window runs from the stored last upload time to the current clock time, and
                // the stored time is read inside a transaction.
                long epochTimeMs = this_getEventsInternal.clock.getTime();
                SQLiteDatabase database = this_getEventsInternal.getDatabase();
                database.beginTransaction();
                Window logEventDroppedMetricsWindow;
                try {
                    Cursor cursor2 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        cursor2.moveToNext();
                        long lastUploadMs = cursor2.getLong(0);
                        logEventDroppedMetricsWindow = new Window(lastUploadMs, epochTimeMs);
                    } finally {
                        cursor2.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                stats.window = logEventDroppedMetricsWindow;
                // Used storage is page_size times page_count, e.g. 1000 pages of 4096 bytes give
                // 4096000 bytes, measured against the default config's maxStorageBytes.
                long pageCount = this_getEventsInternal.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long pageSize = this_getEventsInternal.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                long maxStorageBytes = EventStoreConfig.DEFAULT.maxStorageBytes;
                StorageMetrics storageMetrics = new StorageMetrics(pageSize * pageCount, maxStorageBytes);
                stats.globalMetrics = new GlobalMetrics(storageMetrics);
                stats.appName = this_getEventsInternal.appNameProvider.get();
                // The returned Stats wraps the builder's groups list as unmodifiable.
                return new Stats(stats.window, Collections.unmodifiableList(stats.groups), stats.globalMetrics, stats.appName);
        }
    }

    /** Lets a checked exception of transform leave apply3 unwrapped, as the task records it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast goes unchecked and the
        // original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
