/*
 * Groups many small callbacks from unrelated screens into one object: an integer kind picks the
 * behaviour, and two operands carry what that behaviour needs. It implements five interfaces: view
 * action, reducer, MVI action, callback and throwing function. The methods accept2, apply2, accept
 * and apply3 each switch on kind, while reduce2 ignores it and always rebuilds challenge state
 * from second. A kind must reach the method that handles it. Otherwise that method's default
 * branch casts the operands to types they may not have. accept rethrows every failure unchanged,
 * so checked exceptions reach callers without wrapping.
 */
package app.postdetails;

import co.sylavik.app.deeplink.handler.DeeplinkAvailabilityPredicate;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.SyncRequest;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.TrainingCategory;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.TrainingApiMapper;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.feature.sync.content.entities.solnezo.data.RemoteSolneZoConfigCollectionJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.ruleengine.data.congrat.layerscene.LayerScene;
import co.sylavik.shared.util.Action;
import co.sylavik.shared.util.CollectionUtils;
import co.sylavik.shared.util.RuntimeAssert;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

import actions.ActionDispatcher;

import app.ritual2.AddHabitsPresenter;
import app.ritual2.AddHabitsView;

import app.analytics.AnalyticsEvent;

import app.android.MappingFunction;

import app.auth.AuthProvider.AuthId;

import app.callbacks.SwitchCallback;

import tutorialsteps.BaseTutorialStep;

import app.challenge3.ChallengeIntroPresenter;
import app.challenge3.ChallengeRole;

import app.challenge2.ChallengeListPresenter;
import app.challenge2.ChallengeView;

import app.coaching3.GarviDexItem;

import app.congrats2.CongratsPresenterImpl;
import app.congrats.CongratsView;
import app.scene.SceneImageFileNameProvider;

import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.DailyCoachingPresenter;

import app.deferred.DeferredPostAction;
import app.deferred.DeferredPostView;

import dispatch.CallbackDispatcher;

import app.dispatch6.DispatchingCallback;

import app.download2.GarviDexDownloadManager;
import app.download2.DownloadProgressReporter;
import app.download2.DownloadManager;
import app.download2.TrainingDownloadManager;

import feed2.CurrentRitualItem;
import feed2.EmptyDataItem;

import app.content.sync.ContentRemoteApi;

import app.freshchat.FreshchatUserSession;
import chat.FreshchatSupport;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.functional.ThrowingFunction;

import app.goal.GoalStepViewModel;

import app.habit.HabitModel;
import app.habit.session.HabitSession;

import app.welvodex.ChallengesPresenter;
import app.welvodex.SydeTorState;
import app.welvodex.SydeTorStateBase;

import app.journal2.JournalEditorPresenter;

import app.sync.SolneZoSync;

import app.mvi2.Container;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;

import notifications2.CyvoNiaPresenter;
import notifications2.CyvoNiaView;

import app.operation.PredicateFilter;

import content.ContentItem;
import app.feed.model.ReportReason;

import app.prefetch.ImagePrefetcher;

import mapping.BaseRemoteMapper;

import app.repository.GarviDexDao;
import app.repository.TrainingRepository;
import app.repository.TrainingStepRepository;

import app.journal.model.DayItemsStatus;

import app.ritual3.RitualPresenter;
import app.ritual3.RitualView;

import dalritor.DalriTorPresenter;
import dalritor.DalriTorView;

import app.dravovio.DravoVioData;
import app.dravovio.DravoVioRepository;
import app.dravovio.sync.SkillLevelStrategy;

import streak.StreakViewModel;
import calendarmodel.CalendarMonth;

import app.sync.SyncMode;

import app.task.CancellationTokenSource;
import app.task.Capture;
import app.task.Task;

import org.joda.time.LocalDate;

import app.today2.SectionDisplayAction;
import today.TodayPresenter;
import app.today2.TodayView;

import app.training2.TrainingCategoryFetcher;

import app.trainingitem.data.TrainingItemDataSource;
import training.TrainingItem;
import app.trainingitem.model.TrainingItems;
import app.trainingitem.presentation.ItemState;
import app.trainingitem.presentation.TrainingItemResolver;

import app.today.TutorialStepHandler;
import app.tutorial.ui.RitualAlarm;

import app.update.StateUpdate;

import coaching.TaskCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CancellationException;

import cyvonia.CyvoNiaRepository;

import org.joda.time.DateTime;

import presenter.BasePresenter;
import presenter.ScreenNamed;

import sharing.ShareChannel;
import share.ui.ShareView;

public final class SwitchTask implements BasePresenter.ViewAction, Reducer, app.mvi2.Action, Callback, ThrowingFunction {
    /**
     * Picks the branch in each switching method. Each method handles its own set of values and
     * sends every other value to its default case.
     */
    public final int kind;
    /**
     * Its type depends on kind. Most branches put the owning presenter, manager or container here,
     * while kinds 9 and 23 store data such as share or report details.
     */
    public final Object first;
    /**
     * The per-kind argument. reduce2 reads only this operand, as the list of challenge groups.
     */
    public final Object second;

    /**
     * Nothing is checked here. A kind paired with operands of the wrong types only fails later,
     * when the branch casts them.
     */
    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs against the view the presenter supplies. Each branch casts the view to the screen type
     * its kind expects, so the action must be dispatched by the matching presenter.
     */
    @Override
    public final void accept2(ScreenNamed view) {
        String screenName;
        int i = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                PostDetailsPresenter postDetailsPresenter = (PostDetailsPresenter) obj2;
                ContentItem contentItem = (ContentItem) obj;
                PostDetailsView postDetailsView = (PostDetailsView) view;
                // The deferred action with mode 1 for the item is stored on the presenter before
                // the view is closed.
                postDetailsPresenter.setDeferredAction(new DeferredPostAction(1, contentItem, null));
                postDetailsView.close();
                return;
            case 4:
                CyvoNiaPresenter cyvoNiaPresenter = (CyvoNiaPresenter) obj2;
                List list = (List) obj;
                CyvoNiaView cyvoNiaView = (CyvoNiaView) view;
                CyvoNiaRepository cyvoNiaRepository = cyvoNiaPresenter.repository;
                // The repository is marked refreshed before the mark-all-as-seen request starts,
                // whatever that request's outcome turns out to be.
                cyvoNiaRepository.refreshed = true;
                // The list display below does not wait for this subscription or use its result.
                cyvoNiaRepository.prefs.markAllAsSeen().peek(new ActionDispatcher(cyvoNiaRepository, 14)).subscribe(new TaskCallback(15), new SwitchCallback(28));
                // An empty list shows the loading state rather than an empty notification list.
                if (list.isEmpty()) {
                    cyvoNiaView.showLoading();
                    return;
                } else {
                    cyvoNiaView.showNotifications(list);
                    return;
                }
            case 7:
                CongratsPresenterImpl congratsPresenterImpl = (CongratsPresenterImpl) obj2;
                LayerScene layerScene = (LayerScene) obj;
                app.congrats2.CongratsView congratsView = (app.congrats2.CongratsView) view;
                SceneImageFileNameProvider sceneImageFileNameProvider = congratsPresenterImpl.sceneTracker;
                // The file name is derived statically from the scene. It is then resolved inside
                // the generated_images folder of the tracker's file storage, and that path is what
                // the view receives.
                String fileName = SceneImageFileNameProvider.getFileName(layerScene);
                congratsView.showMessage(sceneImageFileNameProvider.fileStorage.resolvePathIn("generated_images", fileName));
                return;
            case 9:
                ((ShareView) view).showShareSheet((ShareData) obj2, (ShareChannel) obj);
                return;
            case 21:
                AddHabitsPresenter addHabitsPresenter = (AddHabitsPresenter) obj2;
                Habit habit = (Habit) obj;
                AddHabitsView addHabitsView = (AddHabitsView) view;
                // Looks up an existing record for this habit in the presenter's item list using
                // predicate mode 2.
                DeeplinkAvailabilityPredicate deeplinkAvailabilityPredicate = new DeeplinkAvailabilityPredicate(habit, 2);
                ArrayList<app.sync2.SyncRecord> arrayList = addHabitsPresenter.habitItems;
                app.sync2.SyncRecord habitItem = CollectionUtils.find(arrayList, deeplinkAvailabilityPredicate);
                // An existing item only needs a view update when it was not selected yet
                boolean found = habitItem != null;
                boolean newlySelected = true;
                // Three outcomes are possible. An existing clean record is marked dirty and
                // reported on its own. An already dirty one leaves the list view unchanged. A
                // missing one is created, appended and shown by redrawing the whole list.
                if (found) {
                    if (!habitItem.dirty) {
                        habitItem.dirty = true;
                    } else {
                        newlySelected = false;
                    }
                } else {
                    // The new record gets flag true, plus whether the habit has an order for the
                    // ritual's type.
                    habitItem = new app.sync2.SyncRecord(habit, true, habit.hasOrder(addHabitsPresenter.ritual.getType()));
                    arrayList.add(habitItem);
                    // Kept false so the found-only branch below is skipped. The new record reaches
                    // the view through showHabits instead.
                    newlySelected = false;
                }
                if (found) {
                    if (newlySelected) {
                        addHabitsView.showHabitAdded(habitItem);
                    }
                } else {
                    addHabitsView.showHabits(arrayList);
                }
                Ritual ritual = addHabitsPresenter.ritual;
                // Progress and analytics run in all three outcomes, including when nothing in the
                // list changed.
                addHabitsView.showRitualProgress(addHabitsPresenter.habits.size(), addHabitsPresenter.habitCount, ritual);
                addHabitsPresenter.analytics.trackHabitAdded(habit, addHabitsPresenter.currentScreenName());
                return;
            case 22:
                RitualPresenter ritualPresenter = (RitualPresenter) obj2;
                Task task = (Task) obj;
                RitualView ritualView = (RitualView) view;
                // The task must have completed with a HabitModel. Its result is read again for
                // each use below.
                ritualView.showSnoozeOptions((HabitModel) task.getResult());
                // Only an enabled reminder is tracked.
                if (((HabitModel) task.getResult()).enabled) {
                    String str2 = "Screen";
                    String str3 = "Name";
                    String str4 = "Id";
                    String str5 = "Value";
                    String str6 = "Type";
                    // Parameters are passed as alternating key/value pairs: Screen, Name, Type, Id
                    // and Value, the last being the habit position.
                    AnalyticsEvent.track("Ritual Reminder Show", new AnalyticsEvent.EventParams(str2, ritualPresenter.currentScreenName(), str3, ritualPresenter.ritual.getName(), str6, ritualPresenter.ritual.getType().toString(), str4, ((HabitModel) task.getResult()).category.getUid(), str5, Integer.valueOf(((HabitModel) task.getResult()).position)), true);
                }
                return;
            case 23:
                ((DeferredPostView) view).showShareSheet((ReportReason) obj2, (ContentItem) obj);
                return;
            case 24:
                ChallengeListPresenter challengeListPresenter = (ChallengeListPresenter) obj2;
                Exception exc = (Exception) obj;
                ChallengeView challengeView = (ChallengeView) view;
                // The empty state is shown for every error. The two missing-data exceptions also
                // open the paywall, and anything else is passed to Ln.e with the exception.
                challengeView.showEmptyState();
                if (exc instanceof GetChallengeListUseCase.MissingConfigException) {
                    challengeListPresenter.paywall.show();
                } else if (exc instanceof GetChallengeListUseCase.MissingChallengesException) {
                    challengeListPresenter.paywall.show();
                } else {
                    Ln.e("ChallengeListPresenter", exc, "Unexpected error while loading Challenge List screen");
                }
                return;
            case 27:
                DalriTorPresenter dalriTorPresenter = (DalriTorPresenter) obj2;
                Optional optional = (Optional) obj;
                DalriTorView dalriTorView = (DalriTorView) view;
                // A present session shows the ritual card together with the launch_ritual feature
                // flag. An empty Optional closes the screen.
                if (optional.isPresent()) {
                    dalriTorView.showRitualCard((HabitSession) optional.get(), dalriTorPresenter.feature.isEnabled("launch_ritual"));
                    return;
                } else {
                    dalriTorView.close();
                    return;
                }
            default:
                // Catches every other kind, including kinds meant for other methods, and assumes a
                // TodayPresenter and an EmptyDataItem.
                TodayPresenter todayPresenter = (TodayPresenter) obj2;
                EmptyDataItem emptyDataItem = (EmptyDataItem) obj;
                TodayView todayView = (TodayView) view;
                todayView.showEmptyDataItem(emptyDataItem);
                // The card is tracked with the view's current screen name and no other
                // arguments.
                CardType planType = CardType.INTERNET_REQUIRED;
                screenName = todayView.getScreenName();
                todayPresenter.analytics.trackPlanEvent(planType, null, null, screenName);
                return;
        }
    }

    /**
     * Cases 2 and 5 only forward a state update built from both operands. The default looks up the
     * content a SyncRequest asks for, relative to the item currently in the state.
     */
    @Override
    public final void apply2(MviContainer container) {
        int i = this.kind;
        Object obj = this.first;
        Object obj2 = this.second;
        switch (i) {
            case 2:
                JournalEditorPresenter journalEditorPresenter = (JournalEditorPresenter) obj;
                DateTime dateTime = (DateTime) obj2;
                container.updateState(new StateUpdate(27, journalEditorPresenter, dateTime));
                return;
            case 5:
                GoalStepViewModel goalStepViewModel = (GoalStepViewModel) obj;
                String str = (String) obj2;
                container.updateState(new DispatchingCallback(5, goalStepViewModel, str));
                return;
            default:
                TrainingItemResolver trainingItemResolver = (TrainingItemResolver) obj;
                SyncRequest syncRequest = (SyncRequest) obj2;
                // The state must be an ItemState. With no current item, nothing is updated.
                GarviDexItem currentItem = ((ItemState) container.state).currentItem();
                if (currentItem != null) {
                    TrainingItemDataSource dataSource = trainingItemResolver.dataSource;
                    SyncRequest current = currentItem.track;
                    // The content type of the request selects where the requested content is looked up
                    int ordinal = syncRequest.type.ordinal();
                    TrainingItem result = null;
                    TrainingItem data;
                    // Ordinal 0 resolves a training within the current item's category and ordinal
                    // 1 a coaching series. Other ordinals crash in debug and yield no data.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            RuntimeAssert.crashInDebug("Unhandled content type: %s", syncRequest.type);
                            data = null;
                        } else {
                            String id = syncRequest.id;
                            GarviDexDao garviDexDao = dataSource.garviDexDao;
                            GarviDex garviDex = garviDexDao.find(id);
                            // A series is used only when the request really is for a coaching
                            // series and the requested id exists.
                            if (syncRequest.type == SyncRequest.Type.COACHING_SERIES && garviDex != null) {
                                data = TrainingItems.fromGarviDex(garviDex, garviDexDao.seriesSource.findByTag(garviDex.getUid()));
                            } else {
                                data = null;
                            }
                        }
                    } else {
                        // The training is accepted only when the category of the shown item lists
                        // the requested id. A request outside that category yields null.
                        TrainingCategory trainingCategory = dataSource.categoryRepository.find(current.id);
                        if (trainingCategory != null && trainingCategory.getTrainingIds().contains(syncRequest.id)) {
                            TrainingRepository trainingRepository = dataSource.trainingRepository;
                            Training training = trainingRepository.findByUid(syncRequest.id);
                            String uid = training.getUid();
                            TrainingStepRepository stepRepository = dataSource.stepRepository;
                            // Built from the training, its steps, whether it is fully downloaded,
                            // and true when the step repository has no files for it.
                            data = TrainingItems.fromTraining(training, stepRepository.findByTrainingUid(uid), trainingRepository.isFullyDownloaded(training), !stepRepository.hasFiles(training.getUid()));
                        } else {
                            data = null;
                        }
                    }
                    // Unavailable data is dropped just like missing data, so the state changes
                    // only for content that is available.
                    if (data != null && data.available) {
                        result = data;
                    }
                    // With no usable result, the state is left as it was and no update is posted.
                    if (result != null) {
                        container.updateState(new RitualAlarm(result));
                    }
                }
                return;
        }
    }

    /**
     * Every Throwable, checked ones included, goes through sneakyThrow and is rethrown as is, so
     * callers see the original exception type.
     */
    @Override
    public final void accept(Object obj) {
        try {
            Object obj2 = obj;
            Object obj3 = this.second;
            Object obj4 = this.first;
            switch (this.kind) {
                case 3:
                    Container container = (Container) obj4;
                    LocalDate dayValue = (LocalDate) obj3;
                    DayItemsStatus result = (DayItemsStatus) obj2;
                    ((MviContainer) container).updateState(new DispatchingCallback(dayValue, result, 2));
                    return;
                case 10:
                    StreakViewModel streakViewModel = (StreakViewModel) obj4;
                    Container container2 = (Container) obj3;
                    CalendarMonth event = (CalendarMonth) obj2;
                    ((MviContainer) container2).updateState(new DispatchingCallback(14, streakViewModel, event));
                    return;
                case 11:
                    FreshchatUserSession freshchatUserSession = (FreshchatUserSession) obj4;
                    AuthId authId = (AuthId) obj3;
                    // The email is set only when an auth id with a user id exists. User properties
                    // are sent in every case.
                    if (authId != null && authId.userId != null) {
                        String email = authId.userId;
                        // The chat user is read, given the email and written back with setUser.
                        Freshchat instance = Freshchat.getInstance(((FreshchatSupport) freshchatUserSession).context);
                        FreshchatUser user = instance.getUser();
                        user.setEmail(email);
                        instance.setUser(user);
                    }
                    HashMap buildUserProperties = freshchatUserSession.buildUserProperties();
                    Freshchat.getInstance(((FreshchatSupport) freshchatUserSession).context).setUserProperties(buildUserProperties);
                    return;
                case 15:
                    TutorialStepHandler tutorialStepHandler = (TutorialStepHandler) obj4;
                    Action action = (Action) obj3;
                    Integer num2 = TutorialStepHandler.DELAY_MS;
                    // The queued action runs first. The pending token source is then cancelled and
                    // replaced with a fresh one, so later steps get a new token, and the delay
                    // flag is cleared.
                    action.invoke();
                    tutorialStepHandler.taskQueue.cancel();
                    tutorialStepHandler.taskQueue = new CancellationTokenSource();
                    tutorialStepHandler.isDelaying = false;
                    return;
                case 16:
                    app.today.CongratsView tutorialView = (app.today.CongratsView) obj4;
                    BaseTutorialStep cardFilterCriteria = (BaseTutorialStep) obj3;
                    Integer num = TutorialStepHandler.DELAY_MS;
                    Ln.i("TutorialStepHandler", "error while trying to check if there is another step for the same host so ui will be unlocked");
                    // Even after the failed check, the card is shown with true as the second
                    // argument.
                    tutorialView.showCard(cardFilterCriteria, true);
                    return;
                case 17:
                    GarviDexDownloadManager garviDexDownloadManager = (GarviDexDownloadManager) obj4;
                    GarviDexEntry garviDexEntry = (GarviDexEntry) obj3;
                    // Reports the entry's uid as finished, with false as the flag.
                    garviDexDownloadManager.onDownloadFinished(garviDexEntry.getUid(), false);
                    return;
                case 18:
                    TrainingDownloadManager trainingDownloadManager = (TrainingDownloadManager) obj4;
                    String str5 = (String) obj3;
                    // Reports the training id from second as finished, with true as the flag.
                    trainingDownloadManager.onTrainingDownloadFinished(str5, true);
                    return;
                case 20:
                    MviContainer mviContainer = (MviContainer) obj4;
                    Task task = (Task) obj3;
                    Exception exc3 = (Exception) obj2;
                    // Passes the error, a fixed message and the task's name to the static
                    // handleError.
                    MviContainer.handleError(exc3, "Error posting side effect", task.name);
                    return;
                case 25:
                    BasePresenter basePresenter = (ChallengeIntroPresenter) obj4;
                    ChallengeRole challengeRole = (ChallengeRole) obj3;
                    Optional optional = (Optional) obj2;
                    // Forwards the incoming Optional and the role to the view through a
                    // CallbackDispatcher of mode 22.
                    basePresenter.withView(new CallbackDispatcher(22, basePresenter, optional, challengeRole));
                    return;
                case 26:
                    ((DailyCoachingPresenter) obj4).startCoachingIfPresent((CoachingPresenter.EntryPoint) obj3, (Optional) obj2);
                    return;
                default:
                    // Catches every other kind. It treats first as a TodayPresenter and shows the
                    // ritual item through a SectionDisplayAction of mode 2.
                    BasePresenter basePresenter2 = (TodayPresenter) obj4;
                    CurrentRitualItem currentRitualItem = (CurrentRitualItem) obj3;
                    basePresenter2.withView(new SectionDisplayAction(currentRitualItem, 2));
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. The throw keyword here only satisfies Java's rule that
            // the block must end in a return or a throw.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Maps one value to the next and may throw ApiException. The two sync branches return
     * GarviDexModel.INSTANCE rather than data.
     */
    @Override
    public final Object apply3(Object obj) throws ApiException {
        int i = this.kind;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 6:
                ImagePrefetcher imagePrefetcher = (ImagePrefetcher) obj3;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) obj2;
                String url = (String) obj;
                // A cancelled source short-circuits into a failed task holding a
                // CancellationException. Otherwise the URL is resolved through imageUrls.
                return cancellationTokenSource.isCancellationRequested() ? Task.forError(new CancellationException("Prefetching was cancelled")) : imagePrefetcher.imageUrls.resolve(url);
            case 12:
                SolneZoSync solneZoSync = (SolneZoSync) obj3;
                SyncMode syncMode = (SyncMode) obj2;
                RemoteSolneZoConfigCollectionJson remoteSolneZoConfigCollectionJson = (RemoteSolneZoConfigCollectionJson) obj;
                // Only the collection's manual live challenges are synced, with the given mode and
                // null as the third argument.
                solneZoSync.updater.sync(remoteSolneZoConfigCollectionJson.getManualLiveChallenges(), syncMode, null);
                return GarviDexModel.INSTANCE;
            case 13:
                SkillLevelStrategy dravoVioLimit = (SkillLevelStrategy) obj2;
                RemoteDravoVio remoteDravoVio = (RemoteDravoVio) obj;
                // The flag is true for LIMIT_TO_FIRST_SKILL or LIMIT_TO_FIRST_GOAL and false for
                // any other strategy, null included. This case never reads first.
                return new DravoVioData(remoteDravoVio, dravoVioLimit == SkillLevelStrategy.LIMIT_TO_FIRST_SKILL || dravoVioLimit == SkillLevelStrategy.LIMIT_TO_FIRST_GOAL);
            case 14:
                TrainingCategoryFetcher trainingCategoryFetcher = (TrainingCategoryFetcher) obj3;
                SyncMode syncMode2 = (SyncMode) obj2;
                List list = (List) obj;
                // Syncs the received list with the given mode and null as the third argument.
                trainingCategoryFetcher.mapper.sync(list, syncMode2, null);
                return GarviDexModel.INSTANCE;
            default:
                // The default downloads one remote training's files and maps it onto the local
                // training with the same object id.
                TrainingDownloadManager trainingDownloadManager = (TrainingDownloadManager) obj3;
                Capture capture = (Capture) obj2;
                RemoteTraining remoteTraining = (RemoteTraining) obj;
                String objectId = remoteTraining.getObjectId();
                Training localTraining = trainingDownloadManager.remoteFileApi.findByUid(objectId);
                // The captured entry's counters are reset before any file is fetched: downloaded
                // bytes go to 0 and the total to the remote training's summed file sizes, so
                // progress for this training starts from zero.
                DownloadManager.DownloadEntry downloadEntry = (DownloadManager.DownloadEntry) capture.getValue();
                downloadEntry.downloadedBytes = 0L;
                downloadEntry.totalBytes = remoteTraining.getTotalFileSizes();
                TrainingApiMapper remoteApiMapper = trainingDownloadManager.localStorage;
                RemoteFile imageFile = remoteTraining.getImageFile();
                String typeName = BaseRemoteMapper.folderFor(Training.class);
                ContentRemoteApi fileDownloader = remoteApiMapper.remoteApi;
                DownloadProgressReporter progressReporter = downloadEntry.progressReporter;
                // The image, big image and sound track are fetched in that order into the Training
                // folder, all reporting to the same progress reporter.
                fileDownloader.updateFile(imageFile, progressReporter, typeName);
                fileDownloader.updateFile(remoteTraining.getBigImageFile(), progressReporter, BaseRemoteMapper.folderFor(Training.class));
                fileDownloader.updateFile(remoteTraining.getSoundTrackFile(), progressReporter, BaseRemoteMapper.folderFor(Training.class));
                // The mapper combines the local training found above with the remote one to
                // produce the result.
                return remoteApiMapper.mapToObject(localTraining, remoteTraining);
        }
    }

    /**
     * Builds a new state from the previous one with second as the challenge groups.
     * showRandomChallengeAction is true when any element, after flat-mapping the groups with
     * MappingFunction 23, passes PredicateFilter 8.
     */
    @Override
    public final Object reduce2(Object obj) {
        List list = (List) this.second;
        SydeTorStateBase sydeTorStateBase = (SydeTorStateBase) obj;
        SydeTorState.SydeTorStateBuilder builder = sydeTorStateBase.toBuilder();
        if (list != null) {
            builder.challengeGroups = list;
            builder.showRandomChallengeAction = list.stream().flatMap(new MappingFunction(23)).anyMatch(new PredicateFilter(8));
            return builder.build();
        }
        // A null list produces no state and fails with a NullPointerException naming
        // challengeGroups.
        throw new NullPointerException("Null challengeGroups");
    }

    /**
     * Shortcut for kind 23: first holds the report reason and second the content item, both passed
     * to showShareSheet.
     */
    public SwitchTask(ReportReason ritualItem, ContentItem contentItem) {
        this.kind = 23;
        this.second = contentItem;
        this.first = ritualItem;
    }

    // Rethrows checked exceptions from the callbacks without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged, checked or not.
        throw (T) thrown;
    }
}
